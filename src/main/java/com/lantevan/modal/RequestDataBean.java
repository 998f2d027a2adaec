package com.lantevan.modal;

/**
 * Envelope of every RequestUtils response. data is kept as its JSON text;
 * callers parse it themselves.
 */
public class RequestDataBean {

    private boolean success;
    private int code;
    private String message;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

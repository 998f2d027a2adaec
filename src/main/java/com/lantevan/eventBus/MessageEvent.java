package com.lantevan.eventBus;

/**
 * EventBus message: a code (see EventBusCode) and an optional value.
 */
public class MessageEvent {

    private String recode;
    private Object result;

    public MessageEvent(String recode) {
        this.recode = recode;
    }

    public MessageEvent(String recode, Object result) {
        this.recode = recode;
        this.result = result;
    }

    public String getRecode() {
        return recode;
    }

    public Object getResult() {
        return result;
    }
}

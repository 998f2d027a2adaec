package com.lantevan.modal;

/**
 * Token handed over by the Weex bind-phone page.
 */
public class BindPhoneBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

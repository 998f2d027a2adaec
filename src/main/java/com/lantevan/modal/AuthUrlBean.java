/*
 * Holds a bind flag and an authorization URL string. The flag is a boxed Boolean field exposed
 * through primitive-boolean accessors, which name the JavaBean property bindRid.
 */
package com.lantevan.modal;

/**
 * 淘宝授权
 */

public class AuthUrlBean {


    /**
     * isBindRid : true
     * oauthUrl : http://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&state=&view=wap
     */

    private Boolean isBindRid;
    private String oauthUrl;

    public boolean isBindRid() {
        return isBindRid;
    }

    public void setBindRid(boolean bindRid) {
        isBindRid = bindRid;
    }

    public String getOauthUrl() {
        return oauthUrl;
    }

    public void setOauthUrl(String oauthUrl) {
        this.oauthUrl = oauthUrl;
    }
}

package com.lantevan.modal;

/**
 * Share text of an affiliate goods: model is the token, wenan the copy text and
 * copyTklurl the link put in the QR code.
 */
public class TkCopyText {

    private String model;
    private String wenan;
    private String copyTklurl;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getWenan() {
        return wenan;
    }

    public void setWenan(String wenan) {
        this.wenan = wenan;
    }

    public String getCopyTklurl() {
        return copyTklurl;
    }

    public void setCopyTklurl(String copyTklurl) {
        this.copyTklurl = copyTklurl;
    }
}

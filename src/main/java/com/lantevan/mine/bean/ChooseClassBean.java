/*
 * Serializable pair of an int type code and a display title. Both are set together by the only
 * constructor and can be changed later through the setters.
 */
package com.lantevan.mine.bean;

import java.io.Serializable;

public class ChooseClassBean implements Serializable {
    private int type;
    private String classTitle;

    public ChooseClassBean(int type,String classTitle) {
        this.type = type;
        this.classTitle = classTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }
}

/*
 * Holds the input for an evaluation upload: a help id, a level and text content.
 */
package com.zalrivo.jawy.bean;

public class UploadHelpEvaluateIn {

    /**
     * The fields are boxed Integers, so they stay null until set, and an omitted id or level is
     * distinguishable from 0; no range check is made.
     */
    private Integer helpId;
    private Integer level;
    private String evaContent;

    public Integer getHelpId() {
        return helpId;
    }

    public void setHelpId(Integer helpId) {
        this.helpId = helpId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getEvaContent() {
        return evaContent;
    }

    public void setEvaContent(String evaContent) {
        this.evaContent = evaContent;
    }
}

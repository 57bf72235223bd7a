package com.zalrivo.jawy.bean;

/**
 * Request of 203: a booking's fields as 201 sends them, with the booking's id and its service's
 * name.
 */
public class ModifyHelpServiceIn extends UploadHelpServiceIn {

    private Integer id;
    private String typeName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

/*
 * Plain event holder pairing the int possion, 0 by default, with the String msg, null by default.
 */
package com.zalrivo.jawy.bean;

public class AnyEventType  {



    public int getPossion() {
        return possion;
    }

    public void setPossion(int possion) {
        this.possion = possion;
    }

    private int possion;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;
}

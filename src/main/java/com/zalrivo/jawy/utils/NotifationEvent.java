package com.zalrivo.jawy.utils;

/**
 * EventBus event carrying a short message, such as "refund" or "完成".
 */
public class NotifationEvent {

    private String msg;

    public NotifationEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

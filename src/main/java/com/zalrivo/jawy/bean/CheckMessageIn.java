/*
 * Sends only the messageId, an Integer that stays null until it is set.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 015 (delete a message).
 */
public class CheckMessageIn {

    private Integer messageId;

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }
}

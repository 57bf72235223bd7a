/*
 * Carries a comment: the commenting user's id, the post's id and the comment text. supplyId is an
 * Integer, while SupplyBeanB holds a post id as a String.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 107 (comment).
 */
public class UploadSupplyReplyIn {

    private Integer userId;
    private Integer supplyId;
    private String content;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Integer supplyId) {
        this.supplyId = supplyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Collects a new post: author id, type, kind, title, description, address id and photos.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 102 (new post).
 */
public class UploadSupplyIn {

    private Integer userId;
    /**
     * type and kind are two separate boxed Integers whose meanings are not defined in this class;
     * each stays null until set.
     */
    private Integer type;
    private Integer kind;
    private String title;
    private String desc;
    private Integer addressId;
    /**
     * photos is one string, matching the photos string that SupplyBeanB carries when a post is
     * read back.
     */
    private String photos;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }
}

/*
 * Carries one work-order update for request 2019: the acting user, the order id, its kind and num,
 * the new status, and description, photos and progress text. All fields are nullable objects
 * stored as given.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 2019; status 0 to do, 1 in hand, 2 done, 3 closed.
 */
public class SubmitSupplyIn implements Serializable {

    private Integer userId;
    private Integer supplyId;
    private Integer kind;
    private Integer num;
    /**
     * Any Integer or null is accepted here. Only the codes 0 to 3 above carry a meaning; for
     * example, setStatus(2) marks the order done.
     */
    private Integer status;
    private String desc;
    /**
     * photos and progress are plain Strings; no format is imposed or checked.
     */
    private String photos;
    private String progress;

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

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}

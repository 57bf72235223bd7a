/*
 * Describes one post as it is read back: id, title, content, neighbourhood name, photos and
 * creation time.
 */
package com.zalrivo.jawy.bean;

/**
 * Post of GetMySupplyOut (301_1).
 */
public class SupplyBeanB {

    /**
     * The id is a String here, while SupplySupportIn and UploadSupplyReplyIn take supplyId as an
     * Integer, so it has to be converted before it can be passed there.
     */
    private String id;
    private String title;
    private String content;
    private String neighborName;
    private String photos;
    /**
     * Primitive long, so a missing creation time reads as 0.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNeighborName() {
        return neighborName;
    }

    public void setNeighborName(String neighborName) {
        this.neighborName = neighborName;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

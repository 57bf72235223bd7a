/*
 * Data holder for one group-buy product: ids, texts, picture and description links, current and
 * previous price, remaining amount, a status code and an end time. It stores values only; there
 * are no checks between fields and nothing computed.
 */
package com.zalrivo.jawy.bean;

import java.util.Date;

/**
 * Group-buy product (111_1, 540).
 */
public class GroupPurchaseBean {

    private int id;
    private String title;
    private String titlePic;
    /**
     * titlePic and pic are separate String fields; nothing here parses or checks either.
     */
    private String pic;
    private String describe;
    private String goodsDescribeUrl;
    /**
     * Prices are floats, which cannot hold every decimal cent exactly, for example 0.1f is stored
     * as about 0.100000001; round when showing or summing them.
     */
    private float newPrice;
    private float oldPrice;
    /**
     * Plain int with no lower bound; nothing here stops it going negative.
     */
    private int surplusAmount;
    /**
     * Raw int code; its meaning is not defined in this class.
     */
    private int status;
    /**
     * A java.util.Date, unlike the raw long timestamps in the other beans; null until set, and the
     * setter stores the given object itself, so later changes to that Date show up here.
     */
    private Date endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getGoodsDescribeUrl() {
        return goodsDescribeUrl;
    }

    public void setGoodsDescribeUrl(String goodsDescribeUrl) {
        this.goodsDescribeUrl = goodsDescribeUrl;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(float newPrice) {
        this.newPrice = newPrice;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(int surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}

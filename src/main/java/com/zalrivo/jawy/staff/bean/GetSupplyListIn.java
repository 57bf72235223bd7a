/*
 * Builds the work-order list query 2009 from the user, neighborhood and paging values plus
 * optional kind, num, status and title filters. Every field is a nullable object stored as given.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 2009 (work orders); unset filters mean all.
 */
public class GetSupplyListIn implements Serializable {

    private Integer userId;
    private Integer neighborId;
    /**
     * pageIndex and pageSize are passed through as given. With pageSize 10, each index selects one
     * block of 10 work orders.
     */
    private Integer pageIndex;
    private Integer pageSize;
    /**
     * Filters are Integers rather than ints so that an unset filter is null and stays distinct
     * from a real 0. For example, num 0 selects posts, so an int could not also express no num
     * filter.
     */
    private Integer kind;
    /**
     * 0 posts, 1 help-service bookings.
     */
    private Integer num;
    private Integer status;
    /**
     * title is free text stored as given; null leaves the title filter unset.
     */
    private String title;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(Integer neighborId) {
        this.neighborId = neighborId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

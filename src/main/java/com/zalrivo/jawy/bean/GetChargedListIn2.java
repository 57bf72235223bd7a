/*
 * Same three-field paged shape as GetChargedListIn, but for paid property bills: userId, pageIndex
 * and pageSize, all nullable Integers.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 502_2 (paid property bills).
 */
public class GetChargedListIn2 {

    private Integer userId;
    private Integer pageIndex;
    private Integer pageSize;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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
}

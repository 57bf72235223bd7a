/*
 * Paging request holding user id, neighborhood id, page index and page size, all boxed so any can
 * be left null. It is a plain holder with no checks on ranges or on how the page numbers count.
 */
package com.zalrivo.jawy.bean;

/**
 * Paging request shared by several lists (200, 113, 301_1 and others).
 */
public class GetPhoneListIn {

    private Integer userId;
    private Integer neighborId;
    /**
     * No bounds are enforced here; zero, negative or null values are passed through as given.
     */
    private Integer pageIndex;
    private Integer pageSize;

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
}

/*
 * Pages through request 2010 by neighborhood alone: unlike the other paged requests here, it has
 * no userId. Its three fields are nullable Integers.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 2010.
 */
public class GetWorkersIn implements Serializable {

    private Integer neighborId;
    private Integer pageIndex;
    private Integer pageSize;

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

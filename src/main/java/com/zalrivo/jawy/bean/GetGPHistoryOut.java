/*
 * Wraps a list of VWGPHistory entries behind plain accessors; the list is null until set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

public class GetGPHistoryOut {

    private List<VWGPHistory> vwgpHistories;

    public List<VWGPHistory> getVwgpHistories() {
        return vwgpHistories;
    }

    public void setVwgpHistories(List<VWGPHistory> vwgpHistories) {
        this.vwgpHistories = vwgpHistories;
    }

}

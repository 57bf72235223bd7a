package com.zalrivo.jawy.bean;

/**
 * Banner image (016); also the element of GetFarmOut.bannerBeans.
 */
public class BannerBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

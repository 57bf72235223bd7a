/*
 * Holds a BannerBean and a GetHouseKeepingOut.HouseKeepingBeansBean side by side. Both start null
 * and are set independently, so a reader must check each one before use.
 */
package com.zalrivo.jawy.bean;

public class BannerModel {

    private BannerBean bannerBean;
    private GetHouseKeepingOut.HouseKeepingBeansBean houseKeepingBean;

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public GetHouseKeepingOut.HouseKeepingBeansBean getHouseKeepingBean() {
        return houseKeepingBean;
    }

    public void setHouseKeepingBean(GetHouseKeepingOut.HouseKeepingBeansBean houseKeepingBean) {
        this.houseKeepingBean = houseKeepingBean;
    }
}

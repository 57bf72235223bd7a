/*
 * Wraps the user's activity orders in certificateBeans. Each CertificateBeansBean carries an order
 * number, a goods name, an amount string, a creation time and a numeric status. The list stays
 * null, not empty, when it is never set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 303: the user's activity orders.
 */
public class GetActivityJoinCostOut {

    private List<CertificateBeansBean> certificateBeans;

    public List<CertificateBeansBean> getCertificateBeans() {
        return certificateBeans;
    }

    public void setCertificateBeans(List<CertificateBeansBean> certificateBeans) {
        this.certificateBeans = certificateBeans;
    }

    /**
     * One order row. money_order is a string, so the amount keeps the exact text it arrived with.
     */
    public static class CertificateBeansBean {

        private String no_order;
        private String goodsName;
        private String money_order;
        /**
         * Shown as sent, so the server sends it formatted.
         */
        private String createTime;
        /**
         * 1 unpaid, 2 paid, 3 closed, 4 refunding, 5 refunded.
         */
        private int status;

        public String getNo_order() {
            return no_order;
        }

        public void setNo_order(String no_order) {
            this.no_order = no_order;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getMoney_order() {
            return money_order;
        }

        public void setMoney_order(String money_order) {
            this.money_order = money_order;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns 0 when status was never set, and 0 is none of the codes 1 to 5.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

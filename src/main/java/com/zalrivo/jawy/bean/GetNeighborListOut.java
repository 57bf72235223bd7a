/*
 * Holds a list of NeighborBeansBean entries, each a neighbor record with name and location strings
 * and a set of int flags. The nested class is not Parcelable. Its equals and hashCode use only id
 * and name, so two entries that differ only in other fields count as the same in sets, map keys
 * and list lookups such as contains or indexOf.
 */
package com.zalrivo.jawy.bean;

import java.util.List;
import java.util.Objects;

public class GetNeighborListOut {

    private List<NeighborBeansBean> neighborBeans;

    public List<NeighborBeansBean> getNeighborBeans() {
        return neighborBeans;
    }

    public void setNeighborBeans(List<NeighborBeansBean> neighborBeans) {
        this.neighborBeans = neighborBeans;
    }

    public static class NeighborBeansBean {
        /**
         * electricityPay : 1
         * gasPay : 1
         * heatingPay : 1
         * helpServer : 1
         * id : 1
         * jaManage : 0
         * tenementPay : 1
         * waterPay : 1
         */

        private String areaName;
        /**
         * The pay and service fields are primitive ints, so an unset value reads as 0, the same as
         * the sample's jaManage 0; they take no part in equality.
         */
        private int electricityPay;
        private int gasPay;
        private int heatingPay;
        private int helpServer;
        private int id;
        private int jaManage;

        private String name;
        private String noName;
        private String roadName;
        private int tenementPay;
        private int waterPay;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getElectricityPay() {
            return electricityPay;
        }

        public void setElectricityPay(int electricityPay) {
            this.electricityPay = electricityPay;
        }

        public int getGasPay() {
            return gasPay;
        }

        public void setGasPay(int gasPay) {
            this.gasPay = gasPay;
        }

        public int getHeatingPay() {
            return heatingPay;
        }

        public void setHeatingPay(int heatingPay) {
            this.heatingPay = heatingPay;
        }

        public int getHelpServer() {
            return helpServer;
        }

        public void setHelpServer(int helpServer) {
            this.helpServer = helpServer;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJaManage() {
            return jaManage;
        }

        public void setJaManage(int jaManage) {
            this.jaManage = jaManage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNoName() {
            return noName;
        }

        public void setNoName(String noName) {
            this.noName = noName;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public int getTenementPay() {
            return tenementPay;
        }

        public void setTenementPay(int tenementPay) {
            this.tenementPay = tenementPay;
        }

        public int getWaterPay() {
            return waterPay;
        }

        public void setWaterPay(int waterPay) {
            this.waterPay = waterPay;
        }

        @Override
        public boolean equals(Object o) {
            // Identity short-cut, then getClass rather than instanceof, so an instance of a
            // subclass never equals a plain NeighborBeansBean.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NeighborBeansBean that = (NeighborBeansBean) o;
            // Two entries with id 1 and the same name are equal even if one has waterPay 1 and the
            // other 0. Objects.equals treats two null names as equal, so two id 3 entries without
            // names also match.
            return id == that.id &&
                    Objects.equals(name, that.name);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the two fields equals compares, which keeps equal entries in the same
            // hash bucket; a change to the fields in equals needs the same change here.
            return Objects.hash(id, name);
        }
    }
}

/*
 * Response for the post list: each entry bundles one post (SupplyBeanNewBean) with two flags, its
 * reply list and a list of SupplyHandleRecordBean records from the staff bean package. The nested
 * SupplyBeanNewBean and SupplyReplyBeansBean are also used by GetSupplyOut, so changing their
 * fields changes both responses. All classes here are plain holders with no logic.
 */
package com.zalrivo.jawy.bean;

import com.zalrivo.jawy.staff.bean.SupplyHandleRecordBean;

import java.util.List;

/**
 * Result of 100_1.
 */
public class GetSupplyListOut {

    /**
     * The field name starts with get, so bean naming yields the doubled getter and setter names
     * getGetSupplyListOuts and setGetSupplyListOuts below.
     */
    private List<GetSupplyListOutsBean> getSupplyListOuts;

    public List<GetSupplyListOutsBean> getGetSupplyListOuts() {
        return getSupplyListOuts;
    }

    public void setGetSupplyListOuts(List<GetSupplyListOutsBean> getSupplyListOuts) {
        this.getSupplyListOuts = getSupplyListOuts;
    }

    /**
     * Static nested wrapper for one list entry; all nested levels are static, so each can be
     * created without an outer instance.
     */
    public static class GetSupplyListOutsBean {

        /**
         * Null until set; the post data itself lives in this nested object, not in the entry.
         */
        private SupplyBeanNewBean supplyBeanNew;
        /**
         * 1 own post (deletable), 2 not.
         */
        private int isDel;
        /**
         * 1 not liked yet.
         */
        private int isSupport;
        /**
         * Replies and handle records are two separate lists, each null until set.
         */
        private List<SupplyReplyBeansBean> supplyReplyBeans;
        /**
         * Element type comes from the staff bean package.
         */
        private List<SupplyHandleRecordBean> supplyHandleBeans;

        public SupplyBeanNewBean getSupplyBeanNew() {
            return supplyBeanNew;
        }

        public void setSupplyBeanNew(SupplyBeanNewBean supplyBeanNew) {
            this.supplyBeanNew = supplyBeanNew;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getIsSupport() {
            return isSupport;
        }

        public void setIsSupport(int isSupport) {
            this.isSupport = isSupport;
        }

        public List<SupplyReplyBeansBean> getSupplyReplyBeans() {
            return supplyReplyBeans;
        }

        public void setSupplyReplyBeans(List<SupplyReplyBeansBean> supplyReplyBeans) {
            this.supplyReplyBeans = supplyReplyBeans;
        }

        public List<SupplyHandleRecordBean> getSupplyHandleBeans() {
            return supplyHandleBeans;
        }

        public void setSupplyHandleBeans(List<SupplyHandleRecordBean> supplyHandleBeans) {
            this.supplyHandleBeans = supplyHandleBeans;
        }

        /**
         * Holder for one reply; GetSupplyOut.SupplyReplyBeansBean extends it without adding
         * fields, so a field added here shows up in both.
         */
        public static class SupplyReplyBeansBean {

            private String name;
            private String content;
            /**
             * Raw long, not converted in this class.
             */
            private long createTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Holder for one post's data; GetSupplyOut reuses this exact type for its single post.
         */
        public static class SupplyBeanNewBean {

            /**
             * id is a String here, while the other beans in this package hold ids as int.
             */
            private String id;
            private String title;
            private String content;
            private String neighborName;
            private long createTime;
            /**
             * lookCount and supportCount are plain ints, stored as given with no bounds checks.
             */
            private int lookCount;
            private int supportCount;
            private int type;
            /**
             * All photos are held in a single String; this class does not split or parse it.
             */
            private String photos;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNeighborName() {
                return neighborName;
            }

            public void setNeighborName(String neighborName) {
                this.neighborName = neighborName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getLookCount() {
                return lookCount;
            }

            public void setLookCount(int lookCount) {
                this.lookCount = lookCount;
            }

            public int getSupportCount() {
                return supportCount;
            }

            public void setSupportCount(int supportCount) {
                this.supportCount = supportCount;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPhotos() {
                return photos;
            }

            public void setPhotos(String photos) {
                this.photos = photos;
            }
        }
    }
}

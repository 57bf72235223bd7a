/*
 * Response holding a list of notice rows, each a Parcelable holder of id, text, links, names,
 * creation time and read count. Rows write themselves to a Parcel and are rebuilt by the protected
 * constructor in the same order, with CREATOR as the entry point Android uses for that. The outer
 * class is not Parcelable; only single rows can be passed that way.
 */
package com.zalrivo.jawy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Result of 113 (resident notices); the staff side has its own GetNoticeOut.
 */
public class GetNoticeOut {

    /**
     * Null until set; callers iterating it must allow for null.
     */
    private List<NoticeBeansBean> noticeBeans;

    public List<NoticeBeansBean> getNoticeBeans() {
        return noticeBeans;
    }

    public void setNoticeBeans(List<NoticeBeansBean> noticeBeans) {
        this.noticeBeans = noticeBeans;
    }

    /**
     * Static nested and Parcelable, so one notice can be passed through an Intent or Bundle
     * without its enclosing response.
     */
    public static class NoticeBeansBean implements Parcelable {

        private int id;
        private String title;
        private String content;
        /**
         * contentUrl and picUrl are kept as plain Strings; nothing here checks or parses them.
         */
        private String contentUrl;
        private String picUrl;
        private String typeName;
        private String neighborName;
        /**
         * Raw long with no conversion in this class.
         */
        private long createTime;
        private int readCount;

        /**
         * Public no-argument constructor next to the protected Parcel one, so notices can still be
         * built empty and filled by setters.
         */
        public NoticeBeansBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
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

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        @Override
        public int describeContents() {
            // Returns 0 since the notice holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nine values in this order: int, six Strings, long, int. The Parcel
            // constructor reads them back in the same order and types; changing one side only
            // misaligns every later field.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.contentUrl);
            dest.writeString(this.picUrl);
            dest.writeString(this.typeName);
            dest.writeString(this.neighborName);
            dest.writeLong(this.createTime);
            dest.writeInt(this.readCount);
        }

        protected NoticeBeansBean(Parcel in) {
            // Reads must stay in step with writeToParcel, field for field.
            this.id = in.readInt();
            this.title = in.readString();
            this.content = in.readString();
            this.contentUrl = in.readString();
            this.picUrl = in.readString();
            this.typeName = in.readString();
            this.neighborName = in.readString();
            this.createTime = in.readLong();
            this.readCount = in.readInt();
        }

        /**
         * Android finds this static CREATOR by name; createFromParcel hands the Parcel to the
         * protected constructor and newArray returns an empty array of the given size.
         */
        public static final Parcelable.Creator<NoticeBeansBean> CREATOR = new Parcelable.Creator<NoticeBeansBean>() {
            @Override
            public NoticeBeansBean createFromParcel(Parcel source) {
                return new NoticeBeansBean(source);
            }

            @Override
            public NoticeBeansBean[] newArray(int size) {
                return new NoticeBeansBean[size];
            }
        };
    }
}

/*
 * Response holding the message list as a single list of nested MessageBeansBean rows, each a plain
 * holder of id, title, content, creation time and type. Nothing here is computed or checked;
 * values are only stored and returned.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 011.
 */
public class GetMessageListOut {

    /**
     * Stays null until setMessageBeans is called, so callers that iterate it must allow for null
     * as well as an empty list.
     */
    private List<MessageBeansBean> messageBeans;

    public List<MessageBeansBean> getMessageBeans() {
        return messageBeans;
    }

    public void setMessageBeans(List<MessageBeansBean> messageBeans) {
        this.messageBeans = messageBeans;
    }

    /**
     * Static nested class, so rows can be built without an outer GetMessageListOut instance.
     */
    public static class MessageBeansBean {

        private int id;
        private String title;
        private String content;
        /**
         * Held as a raw long with no conversion here; any formatting into a date happens wherever
         * it is read.
         */
        private long createMessageDate;
        private int type;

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

        public long getCreateMessageDate() {
            return createMessageDate;
        }

        public void setCreateMessageDate(long createMessageDate) {
            this.createMessageDate = createMessageDate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

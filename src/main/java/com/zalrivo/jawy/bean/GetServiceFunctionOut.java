/*
 * Response holding a flat list of service rows, with categories and their items in the same list
 * and told apart by the type field. Each row carries its own id and name plus a classId and
 * className; nothing here groups the rows, so any nesting has to be built by the reader.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 204: type "1" rows are categories, type "2" rows their items.
 */
public class GetServiceFunctionOut {

    /**
     * Null until set; categories and items arrive mixed in this one list, in whatever order they
     * are given.
     */
    private List<ServiceFunctionBeansBean> serviceFunctionBeans;

    public List<ServiceFunctionBeansBean> getServiceFunctionBeans() {
        return serviceFunctionBeans;
    }

    public void setServiceFunctionBeans(List<ServiceFunctionBeansBean> serviceFunctionBeans) {
        this.serviceFunctionBeans = serviceFunctionBeans;
    }

    public static class ServiceFunctionBeansBean {

        private int id;
        private String name;
        /**
         * type is a String, so checks must compare it as text ("1".equals(type)), not as a number;
         * a null type matches neither value.
         */
        private String type;
        /**
         * classId is an int, so a missing value reads as 0 rather than null.
         */
        private int classId;
        private String className;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}

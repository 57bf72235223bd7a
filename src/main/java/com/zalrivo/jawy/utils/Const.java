/*
 * Holds the service base URL and its path names, plus mutable static fields that screens write and
 * read to pass user, address and activity data between them.
 */
package com.zalrivo.jawy.utils;

/**
 * 常量
 *
 */
public class Const {

    public static final String jawyUrl = "http://service.example/";

    public static final String jawyUrlDomain = "service";
    public static final String jawyUrlImg = "upload";

    /**
     * These static fields live only for the process and start as null or 0 until some screen sets
     * them.
     */
    public static String username;
    public static String userphone;
    public static int type;

    public static int joinAmount;//报名人数

    public static int addrId;
    public static int neighborId;
    public static int activeId;

    public static String downloadUrl;//APK的下载地址
    public static String contactPeople;//联系人
    public static String contactPhone;//联系电话
    public static String remark;

    public static String splUrl;
    public static int neighborId2;
}

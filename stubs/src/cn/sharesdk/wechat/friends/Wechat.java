package cn.sharesdk.wechat.friends;

/**
 * Stand-in for the WeChat platform of ShareSDK (cn.sharesdk): only its name.
 */
public class Wechat {

    public static final String NAME = "WeChat";
}

package cn.sharesdk.framework;

/**
 * Stand-in for PlatformDb of ShareSDK (cn.sharesdk): what a platform knows of its signed-in
 * user. No sign-in ever completes here, so there is no user id.
 */
public class PlatformDb {

    public String getUserId() {
        return null;
    }
}

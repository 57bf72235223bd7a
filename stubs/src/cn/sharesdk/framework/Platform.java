package cn.sharesdk.framework;

/**
 * Stand-in for Platform of ShareSDK (cn.sharesdk): a sign-in platform that is not available
 * here, so asking it for the user reports an error to the listener.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        mListener.onError(this, ACTION_USER_INFOR,
                new UnsupportedOperationException(mName + " sign-in is not available here"));
    }
}

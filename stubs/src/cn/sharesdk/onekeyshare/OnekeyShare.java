package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for OnekeyShare of ShareSDK (cn.sharesdk): there is no sharing service here, so
 * showing it only says that sharing can't be had.
 */
public class OnekeyShare {

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void show(Context context) {
        Toast.makeText(context, "Sharing is not available here", Toast.LENGTH_SHORT).show();
    }
}

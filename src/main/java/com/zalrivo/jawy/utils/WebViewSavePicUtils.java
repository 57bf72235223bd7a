package com.zalrivo.jawy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;

/**
 * Saves what a WebView shows as a picture in the gallery.
 */
public class WebViewSavePicUtils {

    /**
     * Draws the WebView into a new bitmap of the given size.
     *
     * @param visibleArea true draws the part scrolled into view; false draws from the top of the
     *                    page.
     */
    public static Bitmap capture(WebView webView, int width, int height, boolean visibleArea, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        if (visibleArea) {
            canvas.translate(-webView.getScrollX(), -webView.getScrollY());
        }
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG into the folder dirName of external storage, has the media
     * scanner add it to the gallery and returns the file's path, or null when it was not written.
     */
    public static String screenshot(Context context, Bitmap bitmap, String dirName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        String path = SaveImage.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg", dir.getPath());
        if (path != null) MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        return path;
    }
}

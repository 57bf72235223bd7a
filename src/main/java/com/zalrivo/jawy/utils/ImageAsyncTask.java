/*
 * Compresses an image off the main thread with BitmapUtil and hands the resulting path back to a
 * callback on the main thread.
 */
package com.zalrivo.jawy.utils;

import android.os.AsyncTask;

public class ImageAsyncTask extends AsyncTask<String, Void, String> {

    private ImageCallBack mCallBack;

    public ImageAsyncTask(ImageCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // Only the first path argument is used. Calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException.
        return BitmapUtil.compressImage(params[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null result skips the callback, so callers hear only about successful compressions.
        if (result != null) {
            mCallBack.getImagePath(result);
        }
    }

    public interface ImageCallBack {

        void getImagePath(String imgpath);
    }
}

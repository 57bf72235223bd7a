package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Stand-in for ImageSelector of the donkingliang ImageSelector library: opens the system image
 * picker (with the camera offered if asked) through ImageSelectorActivity, whose result carries
 * the picked images' file paths as an ArrayList&lt;String&gt; under SELECT_RESULT. Cropping is not
 * offered here.
 */
public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private boolean single;
        private boolean camera;

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            return this;
        }

        public ImageSelectorBuilder useCamera(boolean camera) {
            this.camera = camera;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
            intent.putExtra(ImageSelectorActivity.EXTRA_CAMERA, camera);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

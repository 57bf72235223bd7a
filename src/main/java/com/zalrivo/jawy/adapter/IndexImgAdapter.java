package com.zalrivo.jawy.adapter;

import android.content.Context;

import com.zalrivo.jawy.adapter.housekee.ItemImageAdapter;

import java.util.List;

/**
 * Photo strip of a home-page post; a tap opens PictureActivity like ItemImageAdapter.
 */
public class IndexImgAdapter extends ItemImageAdapter {

    public IndexImgAdapter(Context context, List<String> list) {
        super(list, context);
    }
}

/*
 * Callback reporting which view was clicked and at what position.
 */
package com.zalrivo.jawy.api;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

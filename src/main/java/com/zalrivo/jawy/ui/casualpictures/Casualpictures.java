/*
 * Title-bar screen "随手拍" that only supplies its layout and title; its data and logic hooks are
 * left empty.
 */
package com.zalrivo.jawy.ui.casualpictures;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;

/**
 * 随手拍界面
 */

public class Casualpictures extends BaseTitleActivity {
    @Override
    public int bindLayout() {
        return R.layout.casual_pictures;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void iniLogic() {

    }

    @Override
    public String setTitle() {
        return "随手拍";
    }
}

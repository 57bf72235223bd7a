/*
 * Shows the about screen's layout under the title 关于; it loads no data and runs no logic, since
 * both hooks are empty.
 */
package com.zalrivo.jawy.ui.mine;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;

/**
 * 关于
 */
public class AboutActivity extends BaseTitleActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void iniLogic() {

    }

    @Override
    public String setTitle() {
        return "关于";
    }

    @Override
    protected void initData() {

    }
}

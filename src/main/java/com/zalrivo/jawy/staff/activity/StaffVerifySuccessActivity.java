/*
 * Confirmation screen shown after staff verification; it ignores the back press, and goBack
 * returns RESULT_OK, which StaffVerifyActivity uses to close itself.
 */
package com.zalrivo.jawy.staff.activity;

import android.view.View;

import com.zalrivo.jawy.R;

public class StaffVerifySuccessActivity extends StaffBaseActivity {

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addViewLayout() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_verify_sucess;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void goBack(View v) {
        setResult(RESULT_OK);
        finish();
    }
}

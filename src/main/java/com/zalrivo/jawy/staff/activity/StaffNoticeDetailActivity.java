/*
 * Shows one notice passed in through the "notice" intent extra, filling in its title, content and
 * formatted creation time, then records on a background thread that the notice was read.
 */
package com.zalrivo.jawy.staff.activity;

import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.AddNoticeReadIn;
import com.zalrivo.jawy.dao.MainDao;
import com.zalrivo.jawy.staff.bean.VWNotice;
import com.zalrivo.jawy.staff.utils.CommonUtils;

import java.text.SimpleDateFormat;

import org.xutils.view.annotation.ViewInject;

public class StaffNoticeDetailActivity extends StaffBaseActivity {

    @ViewInject(R.id.tv_notice_content)
    private TextView mNoticeContentTv;
    @ViewInject(R.id.tv_notice_title)
    private TextView mNoticeTitleTv;
    @ViewInject(R.id.tv_create_time)
    private TextView mCreateTimeTv;
    private VWNotice mNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_notice_detail;
    }

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        // Without the extra the screen stays blank and no read record is sent.
        mNotice = (VWNotice) getIntent().getSerializableExtra("notice");
        if (mNotice == null) {
            return;
        }
        mNoticeContentTv.setText(mNotice.getContent());
        mNoticeTitleTv.setText(mNotice.getTitle());
        if (mNotice.getCreateTime() != null) {
            // Formats as year-month-day and 24-hour time to the second, using the device's default
            // time zone; a null time leaves the field unchanged.
            mCreateTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mNotice.getCreateTime()));
        }
        // 添加通知读取信息
        new Thread(addNoticeRead).start();
    }

    @Override
    protected void addViewLayout() {

    }

    /**
     * Runs off the main thread because the DAO call is a network request; its result is ignored,
     * and nothing is sent when checkStaffLogin reports no staff login.
     */
    private Runnable addNoticeRead  = new Runnable() {
        @Override
        public void run() {
            if (!CommonUtils.checkStaffLogin()) {
                return;
            }

            AddNoticeReadIn in = new AddNoticeReadIn();
            in.setNoticeId(mNotice.getId());
            new MainDao(StaffNoticeDetailActivity.this).addNoticeRead(in);
        }
    };
}

/*
 * Shows one help booking passed in through the intent extra service_details and offers the action
 * that fits its status. iniLogic fills the text views and the horizontal photo list, then branches
 * on status: 0 adds a delete entry in the title bar, 1 disables the submit button, and 2 opens the
 * rating area, read-only if a level is already stored. The button's onClick opens
 * OrderAlterActivity for statuses 0 and 1, or sends the star rating and text for status 2. After a
 * successful rating or delete, the callbacks return result code 212 and close the screen.
 */
package com.zalrivo.jawy.ui.leifeng;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.housekee.ItemImageAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.DelHelperOrderIn;
import com.zalrivo.jawy.bean.HelperBeansBean;
import com.zalrivo.jawy.bean.UploadHelpEvaluateIn;
import com.zalrivo.jawy.handler.DeleteAppointmentHandler;
import com.zalrivo.jawy.handler.UploadEvaluateHandler;
import com.zalrivo.jawy.ui.honourenjoy.AnnounceActivity;
import com.zalrivo.jawy.widget.StarBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both handler callbacks, so the delete and rating handlers report back through delBack
 * and onUpdateSuccess.
 */
public class OrderDetailsActivity extends BaseTitleActivity implements DeleteAppointmentHandler.IDelAppoint ,UploadEvaluateHandler.IUpdateHelpEvaluateCallback {
    RecyclerView mRecycleview;
    TextView status;
    TextView text_repairtype;
    TextView text_community_address;
    TextView text_contactPeople;
    TextView text_contact_phone;
    TextView text_data;
    TextView text_problem;
    Button btn_submit4_details;
    LinearLayout ll_appraise;
    TextView text_p;
    StarBar starBar;
    EditText edit_content;
    LinearLayout ll_morePro;
    private List<String> list;
    private ItemImageAdapter itemImageAdapter;
    private HelperBeansBean helperBeansBean;
    /**
     * Star count picked on the rating bar, truncated to int; it stays 0 until the listener fires,
     * and onClick treats 0 as no rating.
     */
    private int num;
    /**
     * Both names end up pointing at the same title-bar view tv_right; which one is assigned
     * depends on the status branch taken.
     */
    private TextView tv_right,shared;


    @Override
    protected void initData() {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleview.setLayoutManager(manager);//图片横向排列
    }

    @Override
    protected void iniLogic() {
        // If the extra is missing, the whole setup below is skipped and the views keep their
        // layout defaults.
        helperBeansBean = (HelperBeansBean) getIntent().getParcelableExtra("service_details");
        if (helperBeansBean != null) {
            // Photo URLs are joined by a double comma, so splitting on ",," turns "a.jpg,,b.jpg"
            // into two items; a string without that separator yields one item.
            List<String> pics = Arrays.asList(helperBeansBean.getPhotos().split(",,"));
            itemImageAdapter = new ItemImageAdapter(pics, OrderDetailsActivity.this);
            mRecycleview.setAdapter(itemImageAdapter);
            // createTime holds a millisecond timestamp as a string; Long.valueOf throws
            // NumberFormatException if it is not numeric, and the result is shown in the device's
            // time zone as year-month-day hour:minute.
            String create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(helperBeansBean.getCreateTime()));
            text_community_address.setText(helperBeansBean.getUserAddress());//用户地址
            text_contactPeople.setText(helperBeansBean.getName());//联系人
            text_repairtype.setText(helperBeansBean.getTypeName());//帮助类型
            text_contact_phone.setText(helperBeansBean.getPhone());//联系人电话
            text_data.setText(create_time);//创建时间
            text_problem.setText(helperBeansBean.getContent());//详细内容
            // Only statuses 0, 1 and 2 are handled; any other value leaves the status label and
            // the button as the layout defines them.
            if (helperBeansBean.getStatus() == 0){
                status.setText("\u9884\u7ea6\u4e2d");
                status.setTextColor(Color.parseColor("#fbb200"));
                // A booking not yet served can be deleted from the title bar.
                tv_right = (TextView) findViewById(R.id.tv_right);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("\u5220\u9664");
                listener();
            }else if (helperBeansBean.getStatus() == 1) {
                status.setText("\u670d\u52a1\u4e2d");
                status.setTextColor(Color.parseColor("#46d87b"));
                // Disabled here, so taps on the button do nothing while the booking is in service;
                // the swapped drawable shows that state.
                btn_submit4_details.setEnabled(false);
                btn_submit4_details.setBackground(ContextCompat.getDrawable(OrderDetailsActivity.this, R.drawable.bg_button_enable));
            } else if (helperBeansBean.getStatus() == 2) {
                status.setText("\u5df2\u5b8c\u6210");
                status.setTextColor(Color.parseColor("#46d87b"));
                // The cast drops the fraction, so a mark of 3.5 becomes 3 and any mark below 1
                // becomes 0, which onClick rejects.
                starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        num = (int) mark;
                    }
                });
                ll_appraise.setVisibility(View.VISIBLE);
                ll_morePro.setVisibility(View.VISIBLE);
                btn_submit4_details.setText("\u63d0\u4ea4\u8bc4\u4ef7");
                // A stored level above 0 means a rating was already sent: the bar and text become
                // read-only and the submit button is hidden, so no second rating can be sent from
                // it.
                if (helperBeansBean.getLevel() > 0) {//判断是否提交评星
                    int level = helperBeansBean.getLevel();
                    starBar.setStarMark(level);
                    starBar.setOnClickCan(false);
                    if(helperBeansBean.getEvaContent()!=null) {
                        edit_content.setText(helperBeansBean.getEvaContent());
                    }
                    edit_content.setEnabled(false);
                    text_p.setText("\u5df2\u8bc4\u4ef7");
                    btn_submit4_details.setVisibility(View.GONE);
                    // Reuses the title-bar view for a share action that opens AnnounceActivity
                    // with the same booking.
                    shared=(TextView) findViewById(R.id.tv_right);
                    shared.setVisibility(View.VISIBLE);
                    shared.setText("\u6269\u6563");
                    shared.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(OrderDetailsActivity.this,AnnounceActivity.class);
                            intent.putExtra("title","\u6269\u6563");
                            intent.putExtra("service_details",helperBeansBean);
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    public void onClick() {
        // Dispatches on the same status as iniLogic; statuses outside 0 to 2 do nothing.
        switch (helperBeansBean.getStatus()) {
            case 0:
                Intent intent = new Intent(OrderDetailsActivity.this, OrderAlterActivity.class);
                intent.putExtra("service_details", helperBeansBean);
                startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(OrderDetailsActivity.this, OrderAlterActivity.class);
                intent2.putExtra("service_details", helperBeansBean);
                startActivity(intent2);
                break;
            case 2:
                UploadEvaluateHandler evaluateHandler=new UploadEvaluateHandler(OrderDetailsActivity.this,this);
                UploadHelpEvaluateIn in = new UploadHelpEvaluateIn();
                // The text may be empty; only the star count is required before sending.
                in.setHelpId(helperBeansBean.getId());
                in.setEvaContent(edit_content.getText().toString());
                // num is still 0 if the bar was never touched, so the request goes out only after
                // a star is picked; otherwise a toast asks for one.
                if(num>0) {
                    in.setLevel(num);
                    evaluateHandler.uploadEvaluate(in);
                }else{
                    Toast.makeText(this,"\u8bf7\u9009\u62e9\u8bc4\u4ef7\u661f\u7ea7",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 提交评价回调
     * @param success
     * @param message
     */
    @Override
    public void onUpdateSuccess(boolean success, String message) {
        if (success) {
            Toast.makeText(this,"\u611f\u8c22\u60a8\u7684\u8bc4\u4ef7,\u6211\u4eec\u4f1a\u7ee7\u7eed\u52aa\u529b\u7684~", Toast.LENGTH_LONG).show();
            // 212 is the result that the record list checks, together with its request code 212,
            // to reload from page one.
            setResult(212, new Intent());
            finish();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除预约详情
     */
    private void listener(){
        // Runs for status 0, after tv_right is assigned.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Asks for confirmation first; the negative button has a null listener, so it only
                // closes the dialog.
                new AlertDialog.Builder(OrderDetailsActivity.this).setTitle("\u662f\u5426\u5220\u9664").setNegativeButton("\u53d6\u6d88", null)
                        .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A new handler is made for each confirmation, and its answer
                                // arrives in delBack.
                                DeleteAppointmentHandler handler=new DeleteAppointmentHandler(OrderDetailsActivity.this);
                                DelHelperOrderIn in=new DelHelperOrderIn();
                                in.setHelperId(helperBeansBean.getId());
                                handler.delAppointment(in);
                            }
                        }).show();

            }
        });
    }
    @Override
    public void delBack(boolean success, String message) {
        // On success the record list reloads as after a rating; on failure the screen stays open.
        if(success){
            Toast.makeText(this,"\u5220\u9664\u6210\u529f",Toast.LENGTH_SHORT).show();
            setResult(212, new Intent());
            finish();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    public String setTitle() {
        return "\u9884\u7ea6\u8be6\u60c5";
    }
}

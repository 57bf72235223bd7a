/*
 * Shows a wedding booking form. On start it asks GetMarryConfigHandler for a config; the config's
 * photo fills the banner and its URL loads into the WebView. The date picker writes the chosen day
 * into the shared Calendar and into the time field as yyyy-MM-dd text, and submit parses that text
 * back into a Date. Submit checks that the required fields are filled and that the phone passes
 * IDCard.checkMobilPhone. It then builds a MarryBean and hands it to UploadMarryOrderHandler,
 * whose callback reports the result and closes the screen on success.
 */
package com.zalrivo.jawy.ui.housekee;

import android.app.DatePickerDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.MarryBean;
import com.zalrivo.jawy.bean.MarryConfigBean;
import com.zalrivo.jawy.handler.GetMarryConfigHandler;
import com.zalrivo.jawy.handler.UploadMarryOrderHandler;
import com.zalrivo.jawy.utils.IDCard;
import com.zalrivo.jawy.utils.SharedpfTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;

public class WeddingOrderActivity extends BaseTitleActivity implements GetMarryConfigHandler.IMarryConfigCallBack, View.OnClickListener, UploadMarryOrderHandler.IUpdateMarryOrderCallback {

    private String TAG = "WeddingOrderActivity";

    @BindView(R.id.wenView_describe)
    WebView wenViewDescribe;
    @BindView(R.id.activity_wedding_order)
    RelativeLayout activityWeddingOrder;
    @BindView(R.id.banner_wedd)
    ImageView banner;
    @BindView(R.id.serviceRange)
    TextView serviceRange;
    @BindView(R.id.serviceNotice)
    TextView serviceNotice;
    @BindView(R.id.serviceSecurity)
    TextView serviceSecurity;
    @BindView(R.id.edit_contactPeople_wedd)
    EditText edit_contactPeople;
    @BindView(R.id.edit_contact_phone_wedd)
    EditText edit_contact_phone;
    @BindView(R.id.edit_husband)
    EditText edit_husband;
    @BindView(R.id.edit_wife)
    EditText edit_wife;
    @BindView(R.id.edit_address_wedd)
    EditText edit_address;
    @BindView(R.id.edit_time_wedd)
    TextView edit_time;
    @BindView(R.id.edit_other)
    EditText edit_other;
    @BindView(R.id.btn_submit_wedd)
    Button btn_submit;

    /**
     * The same pattern formats the picked date into edit_time and parses that text again on
     * submit. Changing only one side would make the parse on submit fail.
     */
    SimpleDateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the last picked date and seeds the dialog, so reopening it starts at the previous
     * choice. Before any pick it holds the current date.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged. Picking
     * day 5 of the third month gives monthOfYear 2, and the text ends in "-03-05".
     */
    DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edit_time.setText(fmtDate.format(dateAndTime.getTime()));
        }
    };


    @Override
    public int bindLayout() {
        return R.layout.activity_wedding_order;
    }

    @Override
    public String setTitle() {
        return "婚礼预约";
    }

    /**
     * Only configures the WebView; the page itself is loaded later, in onConfigSuccess. A wide
     * viewport with overview mode scales the page to fit the view's width.
     */
    @Override
    protected void initData() {
        wenViewDescribe.getSettings().setJavaScriptEnabled(true);
        wenViewDescribe.getSettings().setUseWideViewPort(true);
        wenViewDescribe.getSettings().setLoadWithOverviewMode(true);
        // Links tapped inside the page are loaded into this same WebView.
        wenViewDescribe.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void iniLogic() {
        // Starts the config request; its reply arrives in onConfigSuccess. The two click listeners
        // are registered right after it.
        new GetMarryConfigHandler(this, this).getMarryConfig();
        edit_time.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    /**
     * The banner image is loaded through Glide from the config's photo value, and the description
     * page from its range URL.
     */
    @Override
    public void onConfigSuccess(MarryConfigBean config) {
        Glide.with(this).load(config.getPhotos()).into(banner);
        wenViewDescribe.loadUrl(config.getRangeUrl());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_time_wedd:
                // Opens on the date held in dateAndTime and reports the choice through d.
                new DatePickerDialog(this, d, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_submit_wedd:
                UploadMarryOrderHandler handler = new UploadMarryOrderHandler(WeddingOrderActivity.this, this);
                String cont = edit_contactPeople.getText().toString();
                String con_man = edit_contact_phone.getText().toString();
                String husband = edit_husband.getText().toString();
                String wife = edit_wife.getText().toString();
                String address = edit_address.getText().toString();
                String time = edit_time.getText().toString();
                String rema = edit_other.getText().toString();
                // The remark field is optional. Every other field, including the date text, must
                // be non-empty before the phone number is checked.
                if (cont.isEmpty() || con_man.isEmpty() || husband.isEmpty() || wife.isEmpty() || address.isEmpty() || time.isEmpty()) {
                    Toast.makeText(WeddingOrderActivity.this, "请正确填写手机号", Toast.LENGTH_LONG).show();
                } else if (!IDCard.checkMobilPhone(con_man)) {
                    Toast.makeText(WeddingOrderActivity.this, "请正确填写手机号", Toast.LENGTH_LONG).show();
                } else {
                    MarryBean params = new MarryBean();
                    // The user id comes from the value stored through SharedpfTools.
                    params.setUserId(SharedpfTools.getInstance(WeddingOrderActivity.this).getUid());
                    params.setName(cont);
                    params.setPhone(con_man);
                    params.setMan(husband);
                    params.setWoman(wife);
                    params.setAddress(address);
                    params.setRemark(rema);
                    // If the time text cannot be parsed, the stack trace is printed and the bean
                    // is sent without a marriage date.
                    try {
                        params.setMarryDate(fmtDate.parse(time));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    handler.updateUserInfo(params);
                }
                break;
        }
    }

    /**
     * On success the activity finishes. On failure it stays open, so the same form can be
     * submitted again.
     */
    @Override
    public void onUpdateSuccess(boolean isSuccess) {
        if (isSuccess) {
            Toast.makeText(this, "预约成功", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, "预约失败", Toast.LENGTH_LONG).show();
        }
    }
}

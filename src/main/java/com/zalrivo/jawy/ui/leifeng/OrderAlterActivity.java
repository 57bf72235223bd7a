/*
 * Edits an existing service appointment inside the Leifeng service layout. The order passed in the
 * "service_details" extra pre-fills the address, contact, problem, time and photos, while the
 * appointment and intro sections are hidden. On start it requests the user's community addresses
 * through LeifengServiceHandler, and onAddrs turns the reply into the list shown by a
 * number-picker dialog. Photos are picked with ImageSelector after a runtime permission check and
 * uploaded through YoniClient; the returned URLs are appended to path, which backs the gallery
 * adapter. Submit joins path with ",,", checks that every field is filled, and sends a
 * ModifyHelpServiceIn; onSubmit then returns to MainActivity or shows the error.
 */
package com.zalrivo.jawy.ui.leifeng;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.adapter.GalleryAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHelperStatusOut;
import com.zalrivo.jawy.bean.GetHelperTypeOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.HelperBeansBean;
import com.zalrivo.jawy.bean.HelperConfigBean;
import com.zalrivo.jawy.bean.ImgModel;
import com.zalrivo.jawy.bean.ModifyHelpServiceIn;
import com.zalrivo.jawy.bean.UserAddressModels;
import com.zalrivo.jawy.handler.LeifengServiceHandler;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderAlterActivity extends BaseTitleActivity implements LeifengServiceHandler.ILeiFengBack {

    @BindView(R.id.activity_lei_feng_service)
    LinearLayout activityLeiFengService;
    @BindView(R.id.image_leifeng)
    ImageView image_leifeng;
    @BindView(R.id.text_leifeng_introduce)
    TextView text_leifeng_introduce;
    @BindView(R.id.ll_leifeng)
    LinearLayout ll_leifeng;
    @BindView(R.id.image_orderIcon)
    ImageView image_orderIcon;
    @BindView(R.id.text_recodesTitle)
    TextView text_recodesTitle;
    @BindView(R.id.text_recodesTime)
    TextView text_recodesTime;
    @BindView(R.id.ll_appointment)
    LinearLayout ll_appointment;
    @BindView(R.id.serviceMore)
    ImageView serviceMore;
    @BindView(R.id.edit_community_address)
    TextView edit_community_address;
    @BindView(R.id.edit_contactPeople)
    EditText edit_contactPeople;
    @BindView(R.id.edit_contact_phone)
    EditText edit_contact_phone;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.textData_details)
    TextView textDataDetails;

    @BindView(R.id.edit_repairtype)
    TextView edit_repairtype;
    @BindView(R.id.edit_problem)
    EditText edit_problem;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.btn_submit3)
    Button btn_submit3;
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;
    String[] strs;
    /**
     * Address labels in the same order as the list in userAddressModels, so one picker index
     * selects both the label and its ids. Stays null until onAddrs succeeds.
     */
    String[] addrs;
    private LeifengServiceHandler handler;
    private UserAddressModels userAddressModels;//修改地址请求返回的类
    private HelperBeansBean helperBeansBean;//预约列表携带的数据
    private GetHelperStatusOut getHelperStatusOut;//我的预约返回的类
    /**
     * Service type taken from the passed order. It is also copied into Const.type, which submit
     * reads.
     */
    private int serviceId;
    private GetHelperTypeOut getHelperTypeOut;
    /**
     * Built once in initData, so its allowed range runs from screen creation to ten years after
     * it.
     */
    private TimePickerDialog mDialogAll;
    private int neighborId;//下单请求需要提供的参数
    private int addrId;//下单请求需要提供的参数

    private String warrantyType = "";//报修类型
    private String addr = "";//社区地址
    private String name = "";//联系人姓名
    private String phone = "";//电话号码
    /**
     * Photo URLs joined with ",,"; rebuilt from path on every submit.
     */
    private String photos = "";
    private String desc = "";//维修描述
    private GalleryAdapter galleryAdapter;
    /**
     * Uploaded photo URLs shown by galleryAdapter, which reads this same list. Every change must
     * be followed by notifyDataSetChanged.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ArrayList<String> imgUrl = new ArrayList<>();
    /**
     * Footer added after the photos. Its adapter position equals path.size(), which is how taps on
     * it are recognised.
     */
    private View layout;
    /**
     * Matches the ImageSelector result in onActivityResult.
     */
    private static final int REQUEST_CODE = 100;

    private ProgressDialog progressDialog;
    /**
     * Only the time picker callback sets this. The time shown from the order's createTime is not
     * copied into it, so submit sends the time picked on this screen, or null if none was picked.
     */
    private Date mDate;
    private List<String> postImage;


    /**
     * Ten years in milliseconds, leap days not counted. The 1000L switches the product to long
     * arithmetic, giving 315,360,000,000, which would overflow an int.
     */
    long tenYears = 60 * 60 * 1000L * 24 * 365 * 10;
    /**
     * Minute-precision format, used both for the picked time and for the order's creation time.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public int bindLayout() {
        return R.layout.activity_lei_feng_service;
    }

    @Override
    public String setTitle() {
        return "预约修改";
    }

    @Override
    protected void initData() {
        // Shown while a photo uploads; both upload callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");

        postImage = new ArrayList<>();

        // Hides the appointment and intro sections of the shared layout while editing.
        ll_appointment.setVisibility(View.GONE);
        ll_leifeng.setVisibility(View.GONE);
        // Lays the photo thumbnails out as a horizontal strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleview.setLayoutManager(linearLayoutManager);

        galleryAdapter = new GalleryAdapter(this, path);
        mRecycleview.setAdapter(galleryAdapter);

        // Inflated with no parent, so the footer's root layout_ attributes from XML are not
        // applied.
        layout = LayoutInflater.from(this).inflate(R.layout.gallery_item, null);
        galleryAdapter.addFooterView(layout);
        // listener uses galleryAdapter, so it must run after the adapter is created.
        listener();

        // The callback stores the chosen instant in mDate for submit and shows it formatted with
        // sf.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        Date date = new Date(millseconds);
                        mDate = date;
                        String dateTime = sf.format(date);
                        textDataDetails.setText(dateTime);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("服务时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())//设置当前时间
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)//设置十年时间
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.jawy_green))
                .setWheelItemTextSize(16)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.jawy_green))
                .build();
    }

    @Override
    protected void iniLogic() {
        //初始化数据
        helperBeansBean = getIntent().getParcelableExtra("service_details");
        // Without the extra, the form stays empty and only the address list is requested.
        if (helperBeansBean != null) {
            serviceId = helperBeansBean.getType();
            neighborId = helperBeansBean.getNeighborId();
            addrId = helperBeansBean.getUserAddressId();
            // Const.type is static; submit sends it as the service type, so it is set here from
            // the passed order.
            Const.type = serviceId;
            edit_community_address.setText(helperBeansBean.getUserAddress());
            edit_contactPeople.setText(helperBeansBean.getName());
            edit_contact_phone.setText(helperBeansBean.getPhone());
            edit_problem.setText(helperBeansBean.getContent());
            // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds, so the
            // creation time is shown to the minute.
            long l = helperBeansBean.getCreateTime();
            String date = sf.format(l);
            textDataDetails.setText(date);
            String photos = helperBeansBean.getPhotos();
            // Stored photos are separated by ",,"; "a,,b" gives ["a","b"]. An empty string gives
            // an empty list rather than one blank entry. addAll copies into path, so path stays
            // modifiable.
            List<String> list = photos.isEmpty() ? new ArrayList<String>() : Arrays.asList(photos.split(",,"));
            path.addAll(list);
            galleryAdapter.notifyDataSetChanged();
            serviceMore.setVisibility(View.GONE);
            edit_repairtype.setText(helperBeansBean.getTypeName());
        }


        //获取小区地址
        GetUserAddressIn userAddressIn = new GetUserAddressIn();
        userAddressIn.setUserId(SharedpfTools.getInstance(this).getUid());
        userAddressIn.setType(0);
        // This handler serves both the address request and submit. Both replies come back to this
        // activity through ILeiFengBack.
        handler = new LeifengServiceHandler(this);
        // The reply arrives in onAddrs and fills the address picker.
        handler.getUserHouseListString(userAddressIn);
    }

    /**
     * Handles the three clickable rows bound by Butter Knife.
     */
    @OnClick({R.id.ll_addr, R.id.btn_submit3, R.id.ll_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addr://选择小区地址
                // addrs is null until the address request succeeds, so the picker cannot open
                // before then.
                if (addrs == null) {
                    Toast.makeText(this, "暂无小区地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The listener reads mNp, which numberPicker sets before showing the dialog, so
                // its value is the index chosen in this dialog.
                numberPicker("选择小区", addrs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edit_community_address.setText(addrs[mNp.getValue()]);
                        // Index i in addrs came from index i of this same list in onAddrs, so
                        // these ids belong to the label just shown. The Const fields are static
                        // and keep the choice beyond this activity.
                        addrId = userAddressModels.getUserAddressModels().get(mNp.getValue()).getAddressId();
                        neighborId = userAddressModels.getUserAddressModels().get(mNp.getValue()).getNeighborId();
                        Const.addrId = addrId;
                        Const.neighborId = neighborId;
                    }
                });
                break;
            case R.id.btn_submit3://提交，下单请求
                warrantyType = edit_repairtype.getText().toString();
                addr = edit_community_address.getText().toString();
                name = edit_contactPeople.getText().toString();
                phone = edit_contact_phone.getText().toString();
                desc = edit_problem.getText().toString();

                // Reset first, so repeated submits do not append to the previous string.
                photos = "";
                if (path.size() > 0) {//图片
                    for (int i = 0; i < path.size(); i++) {
                        photos = photos + path.get(i) + ",,";
                    }
                    // Drops the trailing ",,". For path ["a","b"] the loop builds "a,,b,," and
                    // this yields "a,,b", the same format split in iniLogic.
                    photos = photos.substring(0, photos.length() - 2);
                }

                // At least one photo is required, because an empty path leaves photos empty.
                if (!warrantyType.isEmpty() && !addr.isEmpty() && !name.isEmpty() && !phone.isEmpty() && !photos.isEmpty() && !desc.isEmpty()) {
                    ModifyHelpServiceIn modifyHelpServiceIn = new ModifyHelpServiceIn();
                    modifyHelpServiceIn.setTypeName(warrantyType);
                    // The id of the order received in the extra identifies which appointment is
                    // modified.
                    modifyHelpServiceIn.setId(helperBeansBean.getId());
                    modifyHelpServiceIn.setType(Const.type);//类型，也就是服务Id
                    modifyHelpServiceIn.setAddressId(addrId);
                    modifyHelpServiceIn.setNeighborId(neighborId);
                    modifyHelpServiceIn.setAddress(edit_community_address.getText().toString());//用户地址
                    modifyHelpServiceIn.setName(name);//用户名
                    modifyHelpServiceIn.setPhone(phone);//用户电话
                    modifyHelpServiceIn.setPhotos(photos);
                    modifyHelpServiceIn.setDesc(desc);
                    modifyHelpServiceIn.setOrderDate(mDate);
                    handler.modifyHelpService(modifyHelpServiceIn);
                } else {
                    Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_time:
                // "all" is the tag of the dialog fragment.
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
        }
    }

    @Override
    public void onAddrs(boolean isSuccess, UserAddressModels userAddressModels, String errorMsg) {
        if (isSuccess) {
            this.userAddressModels = userAddressModels;
            addrs = new String[userAddressModels.getUserAddressModels().size()];
            for (int i = 0; i < userAddressModels.getUserAddressModels().size(); i++) {
                addrs[i] = userAddressModels.getUserAddressModels().get(i).getAddress();
            }
        }
    }

    /**
     * Set by each numberPicker call and read by that dialog's confirm listener.
     */
    private NumberPicker mNp;

    /**
     * 数字选择器
     */
    private void numberPicker(String title, String[] num, DialogInterface.OnClickListener sureListener) {
        // Inflated with no parent because it becomes the dialog's content view.
        View picker = getLayoutInflater().inflate(R.layout.roll_selector, null);
        mNp = (NumberPicker) picker.findViewById(R.id.mNp);
        mNp.setDisplayedValues(num);
        // Values run from 0 to length-1, matching indexes into num; the displayed strings replace
        // the numbers.
        mNp.setMaxValue(num.length - 1);
        mNp.setMinValue(0);
        mNp.setWrapSelectorWheel(true);
        // Stops the picker's inner text field from taking focus, so no keyboard appears and values
        // can only be scrolled.
        mNp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(this).setTitle(title).setView(picker).setPositiveButton("确定", sureListener).setNegativeButton("取消", null).show();
    }

    @Override
    public void onSubmit(boolean isSuccess, String errorMsg) {
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity and brings
        // it to the front; finish then closes this screen too.
        if (isSuccess) {
            Toast.makeText(this, "修改预约成功", Toast.LENGTH_SHORT).show();
            Intent mIntent = new Intent(this, MainActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            finish();
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAppointment(boolean isSuccess, GetHelperStatusOut getHelperStatusOut, String errorMsg) {
    }

    @Override
    public void onConfigBack(boolean isSucess, HelperConfigBean helperConfigBean, String errorMsg) {

    }


    private void listener() {
        galleryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The footer sits after the photos, so position path.size() means the add button
                // was tapped.
                if (position == path.size()) {
                    //说明点击+号,选择拍照
                    checkPermissionForNormal();
                }
            }
        });

        galleryAdapter.setOnLongItemClickListener(new GalleryAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int position) {
                // A long press does not delete at once. It installs a click handler on that item,
                // and the next tap on it removes the photo at the captured position.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        path.remove(position);
                        galleryAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void checkPermissionForNormal() {
        // Emits true only when all three permissions are granted; if any is denied, nothing
        // happens.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        selectPhoto();
                    }
                });
    }

    public void selectPhoto() {
        // Single-image mode with cropping and a camera option. The result returns to
        // onActivityResult with REQUEST_CODE.
        ImageSelector.builder()
                .setSingle(true)
                .setCrop(true)
                .useCamera(true)
                .start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                progressDialog.show();

                // In single-selection mode, the first entry is the chosen file path.
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                String imagePath = select_result.get(0);

                // The upload runs on the io scheduler and its result is observed on the main
                // thread, so path and the adapter are only touched there. A successful upload
                // parses the body with fastjson into ImgModel and emits its url.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        YoniClient.getInstance().uploadFile(imagePath, "other", new YoniClient.ResultCallBack() {
                            @Override
                            public void onComplate(String msg, String body) {
                                ImgModel imgModel = JSON.parseObject(body, ImgModel.class);
                                String photoUrl = imgModel.getUrl();
                                e.onNext(photoUrl);
                            }

                            @Override
                            public void onFailure(String message) {
                                e.onError(new Exception(message));
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String photoUrl) throws Exception {
                                // Stores the server URL, not the local file path, so submit sends
                                // URLs.
                                path.add(photoUrl);
                                galleryAdapter.notifyDataSetChanged();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure no photo is added, and a toast reports the failed
                                // upload.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(OrderAlterActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from leaking when the activity closes during
        // an upload.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}

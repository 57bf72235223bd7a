/*
 * A booking screen for a help service. It loads a header config, the list of service types and the
 * user's addresses, then asks whether the chosen service and address already have an appointment
 * and shows that order instead of allowing a new one. The user picks a type, an address and a
 * time, and attaches photos that are uploaded one by one, their returned URLs kept in a list.
 * Server replies come back through the handler's ILeiFengBack callbacks. Those callbacks and the
 * click handlers share the current serviceId, addrId, neighborId and isOpen fields, and the submit
 * step reads those fields.
 */
package com.zalrivo.jawy.ui.main;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.bumptech.glide.Glide;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.GalleryAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHelperStatusIn;
import com.zalrivo.jawy.bean.GetHelperStatusOut;
import com.zalrivo.jawy.bean.GetHelperTypeOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.HelperBeansBean;
import com.zalrivo.jawy.bean.HelperConfigBean;
import com.zalrivo.jawy.bean.HttpResultModel;
import com.zalrivo.jawy.bean.ImgModel;
import com.zalrivo.jawy.bean.UploadHelpServiceIn;
import com.zalrivo.jawy.bean.UserAddressModels;
import com.zalrivo.jawy.handler.LeifengServiceHandler;
import com.zalrivo.jawy.ui.leifeng.OrderDetailsActivity;
import com.zalrivo.jawy.ui.leifeng.ServiceRecordActivity;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.Tools;
import com.zalrivo.jawy.utils.http.RetrofitUtil;
import com.zalrivo.jawy.widget.CustomNumberPicker;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the handler's callback target: every LeifengServiceHandler request started here reports
 * back through onAddrs, onSubmit, onConfigBack or onAppointment.
 */
public class LeiFengServiceActivity extends BaseTitleActivity implements LeifengServiceHandler.ILeiFengBack{

    @BindView(R.id.text_leifeng_introduce)
    TextView text_leifeng_introduce;
    @BindView(R.id.edit_repairtype)
    TextView edit_repairtype;
    @BindView(R.id.image_leifeng)
    ImageView image_leifeng;
    @BindView(R.id.edit_community_address)
    TextView edit_community_address;
    @BindView(R.id.edit_contactPeople)
    EditText edit_contactPeople;
    @BindView(R.id.edit_contact_phone)
    EditText edit_contact_phone;
    @BindView(R.id.textDataDetails)
    TextView textDataDetails;
    @BindView(R.id.edit_problem)
    EditText edit_problem;
    @BindView(R.id.btn_submit3)
    Button btn_submit3;
    @BindView(R.id.mRecycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.ll_appointment)
    LinearLayout ll_appointment;
    @BindView(R.id.text_recodesMoney)
    TextView text_recodesMoney;
    @BindView(R.id.image_orderIcon)
    ImageView image_orderIcon;
    @BindView(R.id.text_recodesTime)
    TextView text_recodesTime;
    @BindView(R.id.text_recodesTitle)
    TextView text_recodesTitle;
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    /**
     * Built in iniLogic with this activity as its callback target; initData and listener do not
     * touch it.
     */
    private LeifengServiceHandler handler;

    private TextView tv_right;

    private TimePickerDialog mDialogAll;
    private Date mDate;
    /**
     * Replaced by every numberPicker call, so a dialog's confirm listener reads the value of the
     * picker built most recently.
     */
    private CustomNumberPicker mNp;
    /**
     * Service type names, in the same order as getServiceFunctionBeans(), so a picker index also
     * selects the matching bean. The array starts empty, and while it is empty the type picker
     * does not open.
     */
    String[] strs;
    /**
     * Address texts, in the same order as userAddressModels' list, so a picker index maps back to
     * the addressId, neighborId and isOpen of that entry.
     */
    String[] addrs;
    /**
     * Ten years in milliseconds, 10 × 365 × 24 × 60 × 60 × 1000 = 315,360,000,000. The leading 10L
     * keeps the whole product in long arithmetic, so it does not overflow int. It caps the latest
     * time the picker offers.
     */
    long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

    private String warrantyType = "";
    private String addr ="";
    private String name ="";
    private String phone= "";
    private String photos ="";
    private String desc ="";


    private UserAddressModels userAddressModels;
    private GetHelperTypeOut getHelperTypeOut;
    private GetHelperStatusOut getHelperStatusOut;
    /**
     * Starts from the "service_id" extra, or 0 when the extra is absent. It changes when a type is
     * picked, and it is sent both as the appointment type and in the status query.
     */
    private int serviceId;
    private String user_name;
    private String user_phone;
    private int addrId;
    private int neighborId;
    /**
     * Taken from the selected address. Submitting is allowed only when it equals 1, and it stays
     * at 0 until an address with that flag is loaded or picked.
     */
    private int isOpen;
    private View layout;
    private GalleryAdapter galleryAdapter;

    /**
     * URLs of the uploaded photos. The gallery adapter shares this list, so each add or remove
     * here must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> path;
    private static final int REQUEST_CODE = 100;

    private ProgressDialog progressDialog;

    private List<String> imgUrl;
    private File mFile;

    /**
     * Gives year-month-day hour:minute text for the time label.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String time;

    private String address;
    private ArrayList<String> pathList;



    @Override
    protected void initData() {
        // The empty lists and arrays are created before the adapter and the pickers use them, so a
        // click that arrives before any server reply finds zero items rather than null.
        path = new ArrayList<>();
        strs = new String[]{};
        addrs = new String[]{};
        pathList = new ArrayList<>();
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("服务记录");
        tv_right.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleview.setLayoutManager(layoutManager);
        galleryAdapter = new GalleryAdapter(this, path);
        mRecycleview.setAdapter(galleryAdapter);
        // The inflated gallery_item view becomes the footer and sits at position path.size(). The
        // item click listener treats that position as the "add photo" tile.
        layout = LayoutInflater.from(this).inflate(R.layout.gallery_item, null);
        galleryAdapter.addFooterView(layout);
        listener();

        //时间选择器
        mDate = new Date();
        // The picker's range runs from the current moment to ten years ahead. On confirm it stores
        // the chosen instant in mDate and writes the formatted text into the time label.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        Date date = new Date(millseconds);
                        mDate = date;
                        String time = sf.format(date);
                        textDataDetails.setText(time);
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
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.jawy_green))
                .setWheelItemTextSize(16)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.jawy_green)).build();

    }

    @Override
    protected void iniLogic() {

        // The extras seed the form. A missing "service_id" leaves serviceId at 0 until a type is
        // picked from the list.
        edit_repairtype.setText(getIntent().getStringExtra("service_name"));
        serviceId = getIntent().getIntExtra("service_id",0);
        user_name = getIntent().getStringExtra("user_name");
        user_phone = getIntent().getStringExtra("user_phone");

        edit_contactPeople.setText(user_name);
        edit_contact_phone.setText(user_phone);

        // This dialog is kept and shown again later for each photo upload in onActivityResult.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        progressDialog.show();

        handler = new LeifengServiceHandler(this);

        // 查询帮助中心配置
        handler.getHelperConfig();

        // The type list is fetched straight through RetrofitUtil with function code "013"
        // serialized as JSON, not through the handler.
        RequestParams params = new RequestParams();
        params.setFunc("013");
        String body = JSON.toJSONString(params);
        RetrofitUtil.getInstance().getHelperType(new Observer<HttpResultModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResultModel t) {

                // This is the dialog shown in iniLogic. Only the type response (or its failure)
                // dismisses it, not the address or config responses.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                getHelperTypeOut =(GetHelperTypeOut)t.getResult();
                // When the list is empty, strs keeps its previous value, which starts as the empty
                // array, so the type picker stays closed.
                if(getHelperTypeOut.getServiceFunctionBeans().size()>0) {
                    strs = new String[getHelperTypeOut.getServiceFunctionBeans().size()];
                    for (int i = 0; i < getHelperTypeOut.getServiceFunctionBeans().size(); i++) {
                        strs[i] = getHelperTypeOut.getServiceFunctionBeans().get(i).getName();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(LeiFengServiceActivity.this, "网络异常，请检查网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        },body);

        //查询用户住址
        GetUserAddressIn userAddressIn = new GetUserAddressIn();
        // Type 0 is the value this screen sends for its address query; the result comes back in
        // onAddrs.
        userAddressIn.setUserId(SharedpfTools.getInstance(this).getUid());
        userAddressIn.setType(0);
        handler.getUserHouseListString(userAddressIn);

    }


    @OnClick({R.id.btn_submit3,R.id.ll_time,R.id.ll_appointment,R.id.edit_repairtype,R.id.ll_type
            ,R.id.ll_addr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit3:    // 提交服务预约
                // Every form value is read fresh at submit time, so edits made after an earlier
                // failed attempt are picked up.
                warrantyType = edit_repairtype.getText().toString();
                addr = edit_community_address.getText().toString();
                name = edit_contactPeople.getText().toString();
                phone = edit_contact_phone.getText().toString();
                desc = edit_problem.getText().toString();

                // The emptiness check below uses this label text, while the time actually sent is
                // mDate, which starts at creation time and changes on each picker confirm.
                time = textDataDetails.getText().toString();
                address = edit_community_address.getText().toString();

                // Joins the photo URLs with ",," and then drops the trailing pair. For example
                // ["a","b"] becomes "a,,b,," and then "a,,b". With no photos the string stays ""
                // and fails the check below.
                photos = "";
                if (path.size()>0){
                    for (int i = 0; i<path.size();i++){
                        photos = photos + path.get(i) + ",,";
                    }
                    photos =photos.substring(0,photos.length()-2);
                    Log.e("mmm--photos---1:",photos);
                }

                // Only an address whose isOpen is 1 can be submitted; any other value shows the
                // "not opened" toast and sends nothing.
                if (isOpen==1) {

                    // All eight fields must be non-empty, photos included, so at least one
                    // uploaded image is required.
                    if (warrantyType.isEmpty() || addr.isEmpty() || name.isEmpty() || phone.isEmpty() ||
                            photos.isEmpty() || time.isEmpty() || address.isEmpty() || desc.isEmpty()) {
                        Toast.makeText(this,"请填写完整信息",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UploadHelpServiceIn in = new UploadHelpServiceIn();
                    in.setUserId(SharedpfTools.getInstance(this).getUid());
                    // The type sent is the numeric serviceId; warrantyType is only checked for
                    // emptiness and is not sent.
                    in.setType(serviceId);
                    in.setAddressId(addrId);
                    in.setNeighborId(neighborId);
                    in.setAddress(address);
                    in.setName(name);
                    in.setPhone(phone);
                    in.setPhotos(photos);
                    in.setDesc(desc);
                    in.setOrderDate(mDate);
                    handler.submit(in);
                }else {
                    Toast.makeText(this,"此小区没有开通雷锋服务",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.edit_repairtype:
            case R.id.ll_type:
                // Stays closed until the type response has filled strs.
                if (strs.length>0) {
                    numberPicker("选择服务", strs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // mNp.getValue() indexes both strs and the bean list, which share
                            // their order, so the label and serviceId stay in step.
                            // judgeAppointment then checks the new pair.
                            edit_repairtype.setText(strs[mNp.getValue()]);
                            serviceId = getHelperTypeOut.getServiceFunctionBeans().get(mNp.getValue()).getId();
                            judgeAppointment();
                        }
                    });
                }

                break;
            case R.id.ll_addr:
                if (addrs.length>0) {
                    numberPicker("选择小区", addrs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            edit_community_address.setText(addrs[mNp.getValue()]);
                            // The same index selects addressId, neighborId and isOpen from one
                            // entry, so those three fields always come from the same address.
                            addrId = userAddressModels.getUserAddressModels().get(mNp.getValue()).getAddressId();
                            neighborId = userAddressModels.getUserAddressModels().get(mNp.getValue()).getNeighborId();
                            isOpen = userAddressModels.getUserAddressModels().get(mNp.getValue()).getIsOpen();
                            judgeAppointment();
                        }
                    });
                }
                break;
            case R.id.ll_appointment:
                // Passes the first bean of the most recent status response, the same order shown
                // in the appointment panel.
                Intent  intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("service_details",getHelperStatusOut.getHelperBeans().get(0));
                startActivity(intent);
                break;
            case R.id.ll_time: //时间选择器
                // The picker's callback fills mDate and the label; cancelling leaves both
                // unchanged.
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
        }
    }

    @Override
    public void onAddrs(boolean isSuccess, UserAddressModels usrList, String msg) {

        // On failure the previous address data and selection are kept, and only the message is
        // shown.
        if (isSuccess) {
            userAddressModels = usrList;
            // The array is rebuilt with exactly as many slots as there are addresses, so an empty
            // list gives an empty array and the address picker stays closed.
            addrs = new String[usrList.getUserAddressModels().size()];
            for (int i = 0;i<usrList.getUserAddressModels().size();i++){
                addrs[i] = usrList.getUserAddressModels().get(i).getAddress();
            }

            // The first address is preselected, and its flags then control submitting and the
            // appointment check. With no addresses, addrId, neighborId and isOpen keep their
            // defaults of 0.
            if(usrList.getUserAddressModels().size()>0){
                edit_community_address.setText(usrList.getUserAddressModels().get(0).getAddress());
                addrId = usrList.getUserAddressModels().get(0).getAddressId();
                neighborId = usrList.getUserAddressModels().get(0).getNeighborId();
                isOpen = usrList.getUserAddressModels().get(0).getIsOpen();
                judgeAppointment();
            }


        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubmit(boolean isSuccess, String msg) {
        if (isSuccess) {
            // finish() only schedules closing the screen, so the toast after it still shows on
            // success.
            finish();
            Toast.makeText(this,"提交预约成功",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfigBack(boolean isSuccess, HelperConfigBean config, String msg) {
        // The response can arrive after the screen is gone, and Glide must not be given a
        // destroyed activity, so the reply is dropped in that case.
        if (isDestroyed()){
            return;
        }
        if (isSuccess) {
            //加载url
            Glide.with(this).load(config.getImgsrc()).into(image_leifeng);
            //设置描述文字
            text_leifeng_introduce.setText(config.getDescribe());
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks whether this user already has an order for the current serviceId and addrId. It runs
     * after the first address loads and after every type or address pick, and the answer arrives
     * in onAppointment.
     */
    private void judgeAppointment(){
        GetHelperStatusIn helperStatusIn = new GetHelperStatusIn();
        helperStatusIn.setUserId(SharedpfTools.getInstance(this).getUid());
        helperStatusIn.setServiceId(serviceId);
        helperStatusIn.setUserAddressId(addrId);
        handler.getAppointmented(helperStatusIn);

    }

    @Override
    public void onAppointment(boolean isSuccess, GetHelperStatusOut statusOut, String msg) {

        if (isSuccess) {
            getHelperStatusOut = statusOut;
            // A non-empty list means an order already exists. The panel then shows the first order
            // and the submit button is disabled; an empty list hides the panel and enables the
            // button again. When the request fails, nothing on screen changes.
            if(statusOut.getHelperBeans().size()>0){
                Toast.makeText(this,"预约中，请勿重复提交",Toast.LENGTH_SHORT).show();
                ll_appointment.startAnimation(Tools.showAnimation());
                ll_appointment.setVisibility(View.VISIBLE);
                String  name = statusOut.getHelperBeans().get(0).getTypeName();

                // The icon is chosen by the exact type name. A name outside these five leaves
                // whatever icon was set before.
                if (name.equals("疏通马桶")) {
                    image_orderIcon.setImageResource(R.drawable.ico_01_lf);
                } else if (name.equals("换水龙头")) {
                    image_orderIcon.setImageResource(R.drawable.ico_04_lf);
                } else if (name.equals("挂件安装")) {
                    image_orderIcon.setImageResource(R.drawable.ico_02_lf);
                } else if (name.equals("更换插座")) {
                    image_orderIcon.setImageResource(R.drawable.ico_05_lf);
                } else if (name.equals("更换灯泡")) {
                    image_orderIcon.setImageResource(R.drawable.ico_03_lf);
                }
                text_recodesTitle.setText(name);
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // createTime is turned into a Long of epoch milliseconds and formatted with the
                // same pattern as the time label.
                String time = sf.format(Long.valueOf(statusOut.getHelperBeans().get(0).getCreateTime()));
                text_recodesTime.setText(time);


                //0预约中、1服务中、3已完成
                int i = statusOut.getHelperBeans().get(0).getStatus();
                // Only statuses 0, 1 and 3 change the label; any other value leaves the previous
                // text and colour.
                switch (i) {
                    case 0:
                        text_recodesMoney.setText("预约中  ");
                        text_recodesMoney.setTextColor(Color.parseColor("#fbb200"));
                        break;
                    case 1:
                        text_recodesMoney.setText("服务中  ");
                        text_recodesMoney.setTextColor(Color.parseColor("#46d87b"));
                        break;
                    case 3:
                        text_recodesMoney.setText("已完成  ");
                        text_recodesMoney.setTextColor(Color.parseColor("#46d87b"));
                        break;

                }
                // setClickable(false) stops the submit click while the order is shown; the other
                // branch turns clicking back on.
                btn_submit3.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_enable));
                btn_submit3.setClickable(false);
            }else {
                ll_appointment.startAnimation(Tools.hideAnimation());
                ll_appointment.setVisibility(View.GONE);
                btn_submit3.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_login));
                btn_submit3.setClickable(true);
            }

        }

    }

    private void listener() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.GoActivity(LeiFengServiceActivity.this, ServiceRecordActivity.class);
            }
        });

        galleryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the footer tile, at index path.size(), starts the photo flow; clicks on
                // existing photos do nothing here. For example, with two photos the footer is at
                // index 2.
                if (position == path.size()) {
                    setMapAndList();
                    checkPermissionForNormal();
                }
            }
        });

        //长按监听
        galleryAdapter.setOnLongItemClickListener(new GalleryAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final int position) {
                // A long press does not remove anything by itself. It installs a click listener on
                // that item view, so the next tap removes the photo at the position captured at
                // long-press time.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter shares this list, so removing here and then notifying
                        // redraws the gallery without that photo.
                        path.remove(position);
                        galleryAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * 汇集数据
     */
    private void setMapAndList() {
        // Copies the current selection into Const before the image selector opens.
        Const.type = serviceId;
        // Const is static, so these values persist after this screen closes until something
        // overwrites them.
        Const.addrId = addrId;
        Const.neighborId = neighborId;
    }

    //滚轮选择器
    private void numberPicker(String title, String[] items, DialogInterface.OnClickListener listener) {
        // A new picker view is inflated on every call and assigned to mNp, replacing the earlier
        // one.
        View view = getLayoutInflater().inflate(R.layout.roll_selector, null);
        mNp = (CustomNumberPicker) view.findViewById(R.id.mNp);
        // The picker is passed to its own method, which presumably styles its dividers.
        mNp.setNumberPickerDividerColor(mNp);
        mNp.setDisplayedValues(items);
        // Callers open this only with a non-empty array, so the maximum index is at least 0. For
        // three items the range is 0 to 2.
        mNp.setMaxValue(items.length - 1);
        mNp.setMinValue(0);
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        mNp.setWrapSelectorWheel(true);
        mNp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(this).setTitle(title).setView(view).setPositiveButton("确定", listener)
                .setNegativeButton("取消", null).show();
    }

    /**
     * Requests camera and storage permissions, then opens the image selector.
     */
    private void checkPermissionForNormal() {
        // The request yields one boolean that is true only when all three permissions are granted,
        // so a single refusal takes the toast path.
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {  //同意权限申请
                        selectPhoto();
                    } else {
                        // 只要有一个权限禁止，那么就会进入这里
                        showToast("请先开启相机和读写权限");
                    }
                });
    }

    /**
     * 选择图片
     */
    public void selectPhoto() {
        // Single mode means the result list holds one path, which onActivityResult reads at index
        // 0. The crop step runs before the result returns.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)  //设置是否单选
                .setCrop(true)
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other request code leaves the gallery and the dialog untouched.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // Shown for the upload and dismissed when its URL or its failure arrives.
                progressDialog.show();
                // This local list hides the field of the same name, which is why the success
                // handler below must write through LeiFengServiceActivity.this.path.
                List<String> path = data.getStringArrayListExtra("select_result");
                String filePath = path.get(0);
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                        // The upload starts on an io thread. Its callback emits either the
                        // returned URL or an error, and observeOn brings the result back to the
                        // main thread before the UI is touched.
                        YoniClient.getInstance().uploadFile(filePath, "other",
                                new YoniClient.ResultCallBack() {
                                    @Override
                                    public void onComplate(String paramString1, String paramString2) {
                                        // The second callback string is parsed as JSON into
                                        // ImgModel, and only its url field is used.
                                        ImgModel imgModel = JSON.parseObject(paramString2, ImgModel.class);
                                        emitter.onNext(imgModel.getUrl());
                                    }

                                    @Override
                                    public void onFailure(String paramString) {
                                        emitter.onError(new Exception(paramString));
                                    }
                                });

                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // The new URL goes at the end of the list, just before the footer
                                // tile, and both dialog paths then close the progress dialog.
                                LeiFengServiceActivity.this.path.add(s);
                                galleryAdapter.notifyDataSetChanged();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                showToast("图片上传失败");
                            }
                        });
            }
        }
    }

    /**
     * 显示自定义的toast
     *
     * @param str toast内容
     */
    private void showToast(String str) {
        // Inflates toast_view and sets its message before showing it, for a long duration.
        View toastView = LayoutInflater.from(this).inflate(R.layout.toast_view, null);
        TextView textView = (TextView) toastView.findViewById(R.id.tv_toast_message);
        Toast toast = new Toast(this);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_LONG);
        textView.setText(str);
        toast.show();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lei_feng_service;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from staying attached to the window
        // after the activity is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public String setTitle() {
        return "雷锋服务";
    }
}

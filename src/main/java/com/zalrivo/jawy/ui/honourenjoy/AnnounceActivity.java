/*
 * Screen for publishing a problem report, or for re-posting ("扩散") an existing service record
 * passed in as the "service_details" extra. initData wires the public/private toggles, the
 * category and house pickers, and a horizontal photo strip whose footer tile asks for permissions,
 * opens the image selector and uploads the chosen picture, adding the returned URL to path.
 * iniLogic requests the user's houses, answered in onAddrs, and in re-post mode fills the fields
 * from the record. Submitting joins the photos, checks that the fields are filled and sends an
 * UploadSupplyIn through UploadSupplyHandler, which answers in onUpdateSuccess. Visibility and
 * address are mirrored into the static Const.type and Const.addrId.
 */
package com.zalrivo.jawy.ui.honourenjoy;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.GalleryAdapter;
import com.zalrivo.jawy.adapter.housekee.ItemImageAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHelperStatusOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.HelperBeansBean;
import com.zalrivo.jawy.bean.HelperConfigBean;
import com.zalrivo.jawy.bean.ImgModel;
import com.zalrivo.jawy.bean.UploadSupplyIn;
import com.zalrivo.jawy.bean.UserAddressModels;
import com.zalrivo.jawy.handler.LeifengServiceHandler;
import com.zalrivo.jawy.handler.UploadSupplyHandler;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.widget.CustomNumberPicker;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnnounceActivity extends BaseTitleActivity implements View.OnClickListener, UploadSupplyHandler.IUpdatSupplyCallback, LeifengServiceHandler.ILeiFengBack {

    @BindView(R.id.RL_priase)
    RelativeLayout RL_priase;  //公开布局
    @BindView(R.id.RL_nopriase)
    RelativeLayout RL_nopriase; //非公开布局
    @BindView(R.id.image_seleteStatus_praise)
    ImageView image_seleteStatus_praise; //（公开）勾子的图片
    @BindView(R.id.image_seleteStatus_nopraise)
    ImageView image_seleteStatus_nopraise; //（非公开）勾子的图片
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.edit_house_ann)
    EditText edit_house; //地址
    @BindView(R.id.image_moreHouse_announce)
    LinearLayout ll_moreHousel; //选择房屋
    @BindView(R.id.ll_house_ann)
    LinearLayout ll_house_ann;
    @BindView(R.id.edit_title_ann)
    EditText edit_title; //问题标题
    @BindView(R.id.house)
    TextView house; //房屋
    @BindView(R.id.image_moretitle__announce)
    LinearLayout ll_moretitle;
    @BindView(R.id.edit_problem_announce)
    EditText edit_proble; //问题描述
    @BindView(R.id.recycleView_annocunce)
    RecyclerView mRecycleview;  //图片的展示
    @BindView(R.id.btn_submit3_announce)
    Button btn_announce; //发布按钮
    @BindView(R.id.edit_type)
    EditText edit_type;
    @BindView(R.id.iv_more_type)
    ImageView iv_more_type;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    // 滚轴选择器
    private CustomNumberPicker mNp;
    // 相册选取图片的请求码
    private int REQUEST_CODE = 100;
    // 1代表公开；2代表非公开
    int type = 1;
    // 图片列表的适配器
    private GalleryAdapter galleryAdapter;
    // 图片路径的集合
    private ArrayList<String> path;
    // 上传图片时的等待框
    private ProgressDialog progressDialog;
    // 传入的服务详情，非空时为扩散
    private HelperBeansBean helperBeansBean;
    /**
     * photos is rebuilt on every submit; onAddrs picks the first house as the default address only
     * while mapJson equals "0".
     */
    private String photos = "", mapJson = "0";
    /**
     * addrId is the address sent for a new post, first from onAddrs and then from the house
     * dialog; res is the caller's "res" extra.
     */
    private int addrId, neighborId, res;
    // 选中的问题分类下标
    private int typeIndex;
    private List<String> list;
    /**
     * Kept so the house picker can map a picked index back to its addressId.
     */
    private UserAddressModels userAddressModels;

    @Override
    public int bindLayout() {
        return R.layout.activity_announce;
    }

    @Override
    public String setTitle() {
        // The only place helperBeansBean is assigned, so the mode checks elsewhere depend on this
        // having run first.
        helperBeansBean = getIntent().getParcelableExtra("service_details");
        return helperBeansBean != null ? "扩散" : "发布";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // With the default 502, a caller that passes no "res" extra still gets result code 502 on
        // success.
        res = getIntent().getIntExtra("res", 502);
        Log.e("mmmm", res + "-----------");
        // 上传耗时等待
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");

        // Resets the shared static to public each time the screen opens, matching type's initial
        // value of 1.
        Const.type = 1;

        // 添加图片的实现过程
        path = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleview.setLayoutManager(manager); //布局管理器
        //设置适配器
        galleryAdapter = new GalleryAdapter(this, path);
        mRecycleview.setAdapter(galleryAdapter);
        //多引入一个图片进行点击添加图片
        View view = LayoutInflater.from(this).inflate(R.layout.gallery_item, null);
        // This extra tile is the add-photo button that the item click listener below recognises by
        // position.
        galleryAdapter.addFooterView(view);

        RL_priase.setOnClickListener(this);
        RL_nopriase.setOnClickListener(this);
        btn_announce.setOnClickListener(this);
        ll_moreHousel.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        // 点击添加图片时，首先请求相机和存储权限
        galleryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to path.size() is one past the last photo, e.g. with two photos
                // the tile at position 2, and only that tile starts the permission and selection
                // flow.
                if (position == path.size()) {
                    checkPermissionForNormal();
                }
            }
        });
        //长按后再点击将item删除
        galleryAdapter.setOnLongItemClickListener(new GalleryAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final int position) {
                // A long press does not delete by itself; it installs a click listener so the next
                // tap on that view removes the entry at the position captured during the long
                // press.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        path.remove(position);
                        galleryAdapter.notifyDataSetChanged();

                    }
                });
            }
        });

    }

    @Override
    protected void iniLogic() {
        GetUserAddressIn MyAddressIn = new GetUserAddressIn();
        MyAddressIn.setUserId(SharedpfTools.getInstance(this).getUid());
        MyAddressIn.setType(0);
        // The reply arrives asynchronously in onAddrs, so addrs stays null and the house picker
        // does nothing until it succeeds.
        new LeifengServiceHandler(this).getUserHouseListString(MyAddressIn);


        if (helperBeansBean != null) {
            house.setText("地     址:");
            iv_more.setVisibility(View.GONE);
            edit_house.setText(helperBeansBean.getUserAddress());
            edit_title.setText("我使用了雷锋服务(" + helperBeansBean.getTypeName() + ")");
            edit_proble.setText(helperBeansBean.getEvaContent());
            // The record's photos are one string joined with ",,", the same separator submit
            // builds, e.g. "a,,b" becomes [a, b].
            list = Arrays.asList(helperBeansBean.getPhotos().split(",,"));
            // Replaces galleryAdapter on the strip, so in this mode the add-photo tile is not
            // shown and submit uses the record's photo string instead of path.
            mRecycleview.setAdapter(new ItemImageAdapter(list, this));
            // Re-post submit reads the address from Const.addrId, so it is set here from the
            // record.
            Const.addrId = helperBeansBean.getUserAddressId();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.RL_priase:
                image_seleteStatus_praise.setVisibility(View.VISIBLE);
                image_seleteStatus_nopraise.setVisibility(View.GONE);
                // The local field and the shared static are updated together; the request later
                // reads the static.
                type = 1;
                Const.type = 1;
                break;
            case R.id.RL_nopriase:
                image_seleteStatus_praise.setVisibility(View.GONE);
                image_seleteStatus_nopraise.setVisibility(View.VISIBLE);
                type = 2;
                Const.type = 2;
                break;
            case R.id.btn_submit3_announce:
                // Re-post mode reuses the record's joined photo string as it is.
                if (helperBeansBean != null) {
                    photos = helperBeansBean.getPhotos();
                } else {
                    photos = "";
                    // Joins URLs with ",," and trims the trailing separator, e.g. [a, b] gives
                    // "a,,b,," then "a,,b"; an empty path leaves photos empty.
                    if (path.size() > 0) {
                        for (int i = 0; i < path.size(); i++) {
                            photos += path.get(i) + ",,";
                        }
                        photos = photos.substring(0, photos.length() - 2);
                    }
                }
                // All four must be non-empty, so a new post needs at least one uploaded photo; the
                // category is not checked, and with no pick typeIndex stays 0.
                if (edit_title.getText().toString().isEmpty() || edit_proble.getText().toString().isEmpty()
                        || edit_house.getText().toString().isEmpty() || photos.isEmpty()) {
                    Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                } else {
                    UploadSupplyHandler handler = new UploadSupplyHandler(this, this);
                    UploadSupplyIn in = new UploadSupplyIn();
                    in.setUserId(SharedpfTools.getInstance(this).getUid());
                    in.setType(Const.type); //1公开 2非公开
                    // Kind is the 1-based position in types, e.g. "房屋问题" at index 0 sends 1 and
                    // "其他问题" at index 4 sends 5.
                    in.setKind(typeIndex + 1);
                    in.setTitle(edit_title.getText().toString());
                    in.setDesc(edit_proble.getText().toString());
                    // Spread mode sends the service's address (kept in Const.addrId); a new post
                    // sends addrId, the picked house or the default one from onAddrs.
                    in.setAddressId(helperBeansBean != null ? Const.addrId : addrId);
                    in.setPhotos(photos);
                    // The outcome comes back through onUpdateSuccess.
                    handler.updateUserInfo(in);
                }
                break;
            case R.id.image_moreHouse_announce:
                // addrs is null until onAddrs has succeeded, so a tap before then is ignored.
                if (addrs != null) {
                    numberPicker("选择房屋", addrs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            edit_house.setText(addrs[mNp.getValue()]);
                            // The picker index equals the list index because onAddrs built addrs
                            // from userAddressModels in the same order.
                            addrId = userAddressModels.getUserAddressModels().get(mNp.getValue()).getAddressId();
                            Const.addrId = addrId;
                        }
                    });
                }
                break;
            case R.id.ll_type:
                // types has five fixed entries, so this dialog always opens.
                numberPicker("问题分类", types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edit_type.setText(types[mNp.getValue()]);
                        typeIndex = mNp.getValue();
                    }
                });
                break;
        }
    }

    @Override
    public void onUpdateSuccess(boolean isSuccess) {
        if (isSuccess) {
            // Result 502 is set only when the caller asked for it through the "res" extra or
            // passed none.
            if (res == 502) {
                setResult(502, new Intent());
            }
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            finish();
        } else
            Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show();
    }

    String[] addrs;
    String[] strs;
    /**
     * The order of this array defines the kind numbers sent on submit.
     */
    private String[] types = {"房屋问题", "水电暖问题", "环境卫生问题", "安保问题", "其他问题"};

    /**
     * 请求我的房屋的数据
     *
     * @param b      判断标志true代表的成功，false代表失败
     * @param models 返回的房屋数据
     * @param msg    提示的内容
     */
    @Override
    public void onAddrs(boolean b, UserAddressModels models, String msg) {
        if (b) {
            this.userAddressModels = models;
            // One label per house in list order, so picker value i maps to
            // getUserAddressModels().get(i); with no houses addrs is empty and numberPicker shows
            // a toast instead of a dialog.
            addrs = new String[models.getUserAddressModels().size()];
            for (int i = 0; i < models.getUserAddressModels().size(); i++) {
                addrs[i] = models.getUserAddressModels().get(i).getAddress();
            }
            if (models.getUserAddressModels().size() > 0) {
                // The first house becomes the default address until the user picks another one.
                if (mapJson.equals("0")) {
                    addrId = models.getUserAddressModels().get(0).getAddressId();
                    neighborId = models.getUserAddressModels().get(0).getNeighborId();
                }
            }


        }

    }

    /**
     * 滚轴选择的对话框
     *
     * @param title    对话框标题
     * @param arr      要展示的内容
     * @param listener 点击事件
     */
    private void numberPicker(String title, String[] arr, DialogInterface.OnClickListener listener) {
        // An empty array cannot back a picker whose range is 0 to length - 1, so only a toast is
        // shown.
        if (arr.length == 0) {
            Toast.makeText(this, "请先添加小区", Toast.LENGTH_SHORT).show();
        } else {
            View loctionView = getLayoutInflater().inflate(R.layout.roll_selector, null);
            mNp = (CustomNumberPicker) loctionView.findViewById(R.id.mNp);
            mNp.setNumberPickerDividerColor(mNp);
            // With three entries the range is 0 to 2, and each value indexes arr directly in the
            // listeners.
            mNp.setDisplayedValues(arr); //一个String类型
            mNp.setMaxValue(arr.length - 1); //一个int类型
            mNp.setMinValue(0);
            mNp.setWrapSelectorWheel(true); //设置循环滚动
            // Blocks focus on the picker's inner text field so values can only be scrolled, not
            // typed.
            mNp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁用EditText
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setView(loctionView)
                    .setPositiveButton("确定", listener)
                    .setNegativeButton("取消", null)
                    .show();
        }

    }


    /**
     * 检测相机和存储权限
     */
    private void checkPermissionForNormal() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one boolean that is true only when all three permissions are
        // granted; on refusal nothing happens.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                .permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        selectPhoto();
                    }
                });
    }

    //选择图片
    public void selectPhoto() {
        // Single selection with cropping, so onActivityResult reads only the first entry of the
        // result list.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)  //设置是否单选
                .setCrop(true)
                .start(this, REQUEST_CODE); // 打开相册
    }

    //将选择后的图片上传并添加到集合中,集合是展示
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled selections.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // 显示进度框
                progressDialog.show();
                String selectedPath = data.getStringArrayListExtra("select_result").get(0);//选择后的图片路径
                //上传图片并返回地址
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                        // uploadFile reports through this callback; each outcome emits one value
                        // or one error to the subscriber below.
                        YoniClient.getInstance().uploadFile(selectedPath, "other", new YoniClient.ResultCallBack() {
                            @Override
                            public void onComplate(String method, String result) {
                                ImgModel model;
                                try {
                                    // A reply that is not valid ImgModel JSON becomes null and is
                                    // reported as an error carrying the raw result.
                                    model = JSON.parseObject(result, ImgModel.class);
                                } catch (Exception e) {
                                    model = null;
                                }
                                if (model == null || model.getUrl() == null) {
                                    emitter.onError(new Exception(String.valueOf(result)));
                                    return;
                                }
                                emitter.onNext(model.getUrl());
                            }

                            @Override
                            public void onFailure(String result) {
                                emitter.onError(new Exception(String.valueOf(result)));
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String imgUrl) throws Exception {
                                // 把取得的图片地址保存到集合
                                path.add(imgUrl); //将图片地址放到集合中展示
                                // 刷新适配器
                                galleryAdapter.notifyDataSetChanged();
                                // 去掉加载框
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Dismisses the dialog and only shows a toast; path is left
                                // unchanged.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(AnnounceActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 界面销毁后，去除进度框
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * Required by the implemented callback interfaces; this screen acts on none of these three.
     */
    @Override
    public void onSubmit(boolean isSuccess, String msg) {

    }

    @Override
    public void onAppointment(boolean isSuccess, GetHelperStatusOut getHelperStatusOut, String msg) {

    }

    @Override
    public void onConfigBack(boolean b, HelperConfigBean helperConfigBean, String s) {

    }
}

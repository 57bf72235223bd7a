/*
 * Edits the user's profile: name, phone, ID number and avatar. initData fills the fields from the
 * "user" extra and wires the clicks, and iniLogic creates the UpdateUserInfoHandler that submit
 * uses. Tapping the avatar row asks for camera and storage permissions and opens a single-image
 * picker with cropping. onActivityResult then uploads the chosen file on the io scheduler and
 * keeps the returned URL in pathIcon. Submit validates the text fields and sends them together
 * with pathIcon, which is set only by a successful upload made in this screen.
 */
package com.zalrivo.jawy.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.ImgModel;
import com.zalrivo.jawy.bean.UserInfoBean;
import com.zalrivo.jawy.handler.UpdateUserInfoHandler;
import com.zalrivo.jawy.ui.login.ModifyPassActivity;
import com.zalrivo.jawy.utils.IDCard;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.widget.CircleTransform;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;

public class PersonInforActivity extends BaseTitleActivity implements UpdateUserInfoHandler.IUpdateUserInfoCallback, View.OnClickListener {

    @BindView(R.id.image_more_infor)
    LinearLayout image_more_infor;
    @BindView(R.id.edit_userName_infor)
    EditText edit_userName_infor;
    @BindView(R.id.edit_userPhone_infor)
    EditText edit_userPhone_infor;
    @BindView(R.id.edit_userID_infor)
    EditText edit_userID_infor;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ll_tou)
    LinearLayout ll_tou;
    /**
     * Not bound by annotation; initData looks it up with findViewById.
     */
    ImageView image_userIcon_infor;
    /**
     * URL from the latest successful avatar upload; it stays null until one succeeds.
     */
    String pathIcon;
    String name;
    String phoneNum;
    String IDcard;
    private TextView tv_right;
    private UpdateUserInfoHandler handler;
    /**
     * Pairs the picker launch in selectPhoto with the check in onActivityResult.
     */
    private final int REQUEST_CODE = 0;
    private String TAG = "PersonInforActivity";

    @Override
    public int bindLayout() {
        return R.layout.activity_person_infor;
    }

    @Override
    public String setTitle() {
        return "个人信息";
    }

    @Override
    protected void initData() {
        image_userIcon_infor = (ImageView) findViewById(R.id.image_userIcon_infor);
        // The title bar's right-hand text is reused as the change-password link.
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("修改密码");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        ll_tou.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        UserInfoBean user = getIntent().getParcelableExtra("user");
        if (user != null) {
            // An icon is loaded only when it is non-null and non-empty; otherwise the layout's own
            // image stays.
            if (user.getIcon() != null && user.getIcon().length() > 0) {
                // Center-cropped, cached on disk and drawn as a circle; the same chain is used
                // after an upload.
                Glide.with(this).load(user.getIcon()).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(this))).into(image_userIcon_infor);
            }
            edit_userName_infor.setText(user.getName());
            edit_userPhone_infor.setText(user.getPhone());
            edit_userID_infor.setText(user.getIdentity());


        }
    }

    @Override
    protected void iniLogic() {
        // The handler exists only after iniLogic, and submit uses it.
        handler = new UpdateUserInfoHandler(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //头像
            case R.id.ll_tou:
                checkPermissionForNormal();
                break;
            //提交
            case R.id.btn_submit:
                // The typed values are copied into fields before validation and reused to build
                // the bean.
                name = edit_userName_infor.getText().toString();
                phoneNum = edit_userPhone_infor.getText().toString();
                IDcard = edit_userID_infor.getText().toString();

                try {
                    // Short-circuits, so an empty name skips both checks. A ParseException from
                    // IDCardValidate is logged and the same message is shown.
                    if (!name.isEmpty() && IDCard.IDCardValidate(IDcard) && IDCard.checkMobilPhone(phoneNum)) {
                        UserInfoBean user = new UserInfoBean();
                        // The user id comes from SharedpfTools, not from the "user" extra.
                        user.setUserId(SharedpfTools.getInstance(this).getUid());
                        user.setIcon(pathIcon);
                        user.setName(name);
                        user.setPhone(phoneNum);
                        user.setIdentity(IDcard);

                        // The server's answer arrives in onUpdateSuccess.
                        handler.updateUserInfo(user);
                    } else {
                        Toast.makeText(this, "请输入正确信息", Toast.LENGTH_LONG).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "请输入正确信息", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_right://修改密码
                startActivity(new Intent(this, ModifyPassActivity.class));
                break;
        }
    }

    @Override
    public void onUpdateSuccess(String msg, boolean flag) {
        if (flag) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            // Closes the screen only when the update succeeded; a failure stays here and shows the
            // server message.
            finish();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }


    private void checkPermissionForNormal() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {//全部同意后调用
                        selectPhoto();
                    }
                });
    }

    public void selectPhoto() {
        ImageSelector.builder()
                .setSingle(true)//设置是否单选
                .setCrop(true)//是否打开裁剪功能
                .useCamera(true)
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
                    // Only the first path is used, since the picker was started in single-select
                    // mode.
                    final String path = selectImages.get(0);

                    // Wraps the upload callback in an Observable so that its result can be moved
                    // to the main thread.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(final ObservableEmitter<String> e) throws Exception {
                            // onFailure signals an error, so pathIcon and the shown avatar keep their
                            // earlier values.
                            YoniClient.getInstance().uploadFile(path, "other", new YoniClient.ResultCallBack() {
                                @Override
                                public void onComplate(String path, String result) {
                                    // The upload's JSON reply is parsed into ImgModel, and only
                                    // its url is passed on.
                                    ImgModel imgModel = JSON.parseObject(result, ImgModel.class);
                                    e.onNext(imgModel.getUrl());
                                }

                                @Override
                                public void onFailure(String result) {
                                    e.onError(new Exception(result));
                                }
                            });
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    pathIcon = s;
                                    // pathIcon is set even when the screen is gone; the image load
                                    // is skipped then, because Glide.with rejects a destroyed
                                    // activity.
                                    if (!isDestroyed()) {
                                        Glide.with(PersonInforActivity.this).load(pathIcon).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(PersonInforActivity.this))).into(image_userIcon_infor);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable t) throws Exception {
                                    // The failure toast is likewise skipped once the activity is
                                    // destroyed.
                                    if (!isDestroyed()) {
                                        Toast.makeText(PersonInforActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }
            }
        }

    }
}

/*
 * Shows one reported matter to a staff member and lets them change its type, status, progress text
 * and photos, then submit the update. initData reads the ID extra and fetches the detail on a
 * plain thread. Both that fetch and the submit thread report back through SupplyDetailHandler,
 * which dismisses the loading dialog and then either fills the screen through initViews or returns
 * the submitted parameters to the caller and finishes. initViews must run before any click handler
 * or photo result, because it sets workRecordOut, the name lists, the photo list, the adapter and
 * the progress dialog that they use. Picked images are processed, uploaded, and their returned
 * URLs are put at the front of the editable photo grid.
 */
package com.zalrivo.jawy.staff.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.ImgModel;
import com.zalrivo.jawy.staff.adapter.SupplyContentPhotoAdapter;
import com.zalrivo.jawy.staff.adapter.SupplyContentPhotoForEditAdapter;
import com.zalrivo.jawy.staff.adapter.SupplyDetailHandleRecordAdapter;
import com.zalrivo.jawy.staff.bean.GetWorkRecordIn;
import com.zalrivo.jawy.staff.bean.GetWorkRecordOut;
import com.zalrivo.jawy.staff.bean.ServiceFunctionBean;
import com.zalrivo.jawy.staff.bean.SubmitSupplyIn;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.staff.view.RoundImageView;
import com.zalrivo.jawy.staff.view.SingleChoiceDialog;
import com.zalrivo.jawy.utils.ImageAsyncTask;
import com.donkingliang.imageselector.utils.ImageSelector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class StaffMatterDetailActivity extends StaffBaseActivity {

    @ViewInject(R.id.iv_header_icon)
    private RoundImageView mHeaderIconIv;
    @ViewInject(R.id.tv_name)
    private TextView mNameTv;
    @ViewInject(R.id.tv_phone)
    private TextView mPhoneTv;
    @ViewInject(R.id.tv_area)
    private TextView mAreaTv;
    @ViewInject(R.id.tv_create_time)
    private TextView mCreateTimeTv;
    @ViewInject(R.id.tv_title)
    private TextView mTitleTv;
    @ViewInject(R.id.tv_content)
    private TextView mContentTv;
    @ViewInject(R.id.brv_supply_user_photos)
    private BaseRecyclerView mSupplyUserPhotosBrv;
    @ViewInject(R.id.brv_handle_records)
    private BaseRecyclerView mHandleRecordBrv;
    @ViewInject(R.id.tv_supply_type)
    private TextView mSupplyTypeTv;
    @ViewInject(R.id.tv_supply_status)
    private TextView mSupplyStatusTv;
    @ViewInject(R.id.et_supply_content)
    private EditText mSupplyContentEt;
    @ViewInject(R.id.brv_supply_photos)
    private BaseRecyclerView mSupplyPhotosBrv;
    @ViewInject(R.id.ll_supply_type)
    private LinearLayout mSupplyTypeLl;
    @ViewInject(R.id.et_supply_progress)
    private EditText msupplyProgressEt;

    /**
     * The request code is matched only in onActivityResult, and the two MSG codes are the what
     * values the handler branches on.
     */
    private static final int REQUEST_CODE_SELECTED_IMAGE = 1000;
    private static final int MSG_GET_SUPPLY_DETAIL = 1000;
    private static final int MSG_SUBMIT_SUPPLY = 1001;

    /**
     * Parsed from the string extra "ID" in initData. Integer.parseInt throws NumberFormatException
     * if the extra is null or not numeric.
     */
    private int supplyId;

    private SupplyDetailHandler supplyDetailHandler;
    /**
     * Written by the fetch thread before it sends its message, and only when the response
     * succeeded, so initViews runs only when this is set.
     */
    private GetWorkRecordOut workRecordOut;

    /**
     * Holds two kinds of value. When supplyTypeNum is 0 it is a 0-based position in the fixed name
     * list, otherwise it is a func id and not a list position.
     */
    private int supplyTypeIndex;
    private List<String> supplyTypeNames;
    /**
     * Copied from the supply's num. It picks which of the two type modes applies and is sent back
     * unchanged as num on submit.
     */
    private int supplyTypeNum;

    /**
     * Server status used directly as a position in supplyStatusNames, except that 4 is shown with
     * the last name. The value held here is what gets submitted.
     */
    private int supplyStatusIndex;
    private List<String> supplyStatusNames;

    private LoadingDialog loadingDialog;
    /**
     * Rebuilt on each submit. The submit thread reads it, and on success the handler puts it into
     * the result intent.
     */
    private SubmitSupplyIn params;
    private ProgressDialog progressDialog;
    /**
     * Uploaded photo URLs, newest first, followed by one placeholder entry that always stays last.
     */
    private List<String> supplyPhotos;
    private SupplyContentPhotoForEditAdapter photoAdapter;
    /**
     * Set only when num is non-zero and the server sent a non-empty func list; otherwise it stays
     * null.
     */
    private List<ServiceFunctionBean> funcs;

    /**
     * Static, with a weak reference, so a pending message does not keep a finished activity alive;
     * if the activity has been collected, the message is dropped. It is created in initData, so it
     * is bound to the main thread's looper and handleMessage runs on the UI thread.
     */
    static class SupplyDetailHandler extends Handler {
        WeakReference<StaffMatterDetailActivity> ref;

        SupplyDetailHandler(StaffMatterDetailActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final StaffMatterDetailActivity activity = ref.get();
            if (activity != null) {
                // Dismissed first for both message kinds and both outcomes, since each background
                // request shows the dialog before it starts.
                activity.loadingDialog.dismiss();
                Bundle bundle = msg.getData();
                LogUtils.e("=====" + bundle.getBoolean("SUCCESS"));
                // On failure of either request only the server message is shown. After a failed
                // fetch, initViews never runs and the screen stays unfilled.
                if (bundle.getBoolean("SUCCESS")) {
                    if (msg.what == MSG_GET_SUPPLY_DETAIL) {
                        activity.initViews();
                    } else if (msg.what == MSG_SUBMIT_SUPPLY){
                        CommonUtils.showToast(activity, "上报成功");

                        // The caller receives the exact parameters that were submitted under the
                        // extra key "RESULT".
                        Intent intent = new Intent();
                        intent.putExtra("RESULT", activity.params);
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }

                } else {
                    CommonUtils.showToast(activity, bundle.getString("MESSAGE"));
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_matter_detail;
    }

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void addViewLayout() {

    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The handler has to exist before the thread starts, because the thread's last step is
        // sendMessage on it.
        supplyDetailHandler = new SupplyDetailHandler(this);
        supplyId = Integer.parseInt(getIntent().getStringExtra("ID"));
        new Thread(getSupplyDetailThread).start();
    }

    /**
     * Runs off the main thread because dao.getSupplyDetail blocks on the network. workRecordOut is
     * assigned before sendMessage, so it is already set when the handler calls initViews.
     */
    private Runnable getSupplyDetailThread = new Runnable() {
        @Override
        public void run() {
            GetWorkRecordIn in = new GetWorkRecordIn();
            in.setSupplyId(supplyId);

            StaffMainDao dao = new StaffMainDao();
            NetResponse response = dao.getSupplyDetail(in);

            Message message = new Message();
            message.what = MSG_GET_SUPPLY_DETAIL;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            message.setData(bundle);
            if (response.isSeccuess()) {
                workRecordOut = (GetWorkRecordOut) response.getResult();
            }
            supplyDetailHandler.sendMessage(message);
        }
    };

    /**
     * Same pattern as the fetch, but the response carries nothing beyond success and message.
     * params must be built before this starts, which submitClick does.
     */
    private Runnable submitSupplyThread = new Runnable() {
        @Override
        public void run() {
            StaffMainDao dao = new StaffMainDao();
            NetResponse response = dao.submitSupply(params);

            Message message = new Message();
            message.what = MSG_SUBMIT_SUPPLY;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            message.setData(bundle);
            supplyDetailHandler.sendMessage(message);
        }
    };

    private void initViews() {
        // Created here rather than in initData; onActivityResult shows it while an image is
        // processed and uploaded.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        Glide.with(this)
                .load(workRecordOut.getSupply().getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.icon_120))
                .into(mHeaderIconIv);
        mNameTv.setText(workRecordOut.getSupply().getName());
        mPhoneTv.setText(workRecordOut.getSupply().getPhone());
        mAreaTv.setText(workRecordOut.getSupply().getAddress());
        // Formatted as year-month-day hour:minute in the device's default time zone.
        mCreateTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(workRecordOut.getSupply().getCreateTime()));
        mTitleTv.setText(workRecordOut.getSupply().getTitle());
        mContentTv.setText(workRecordOut.getSupply().getContent());

        // The records list gets an adapter only when there is at least one record.
        if (workRecordOut.getRecords() != null && workRecordOut.getRecords().size() > 0) {
            mHandleRecordBrv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            SupplyDetailHandleRecordAdapter adapter = new SupplyDetailHandleRecordAdapter(mHandleRecordBrv,
                    workRecordOut.getRecords());
            mHandleRecordBrv.setAdapter(adapter);
        }

        // The server kind is 1-based and the fixed name list is 0-based. For example, kind 3 gives
        // index 2, "环境卫生问题". submitClick adds the 1 back when num is 0. Otherwise the kind is a
        // func id and is kept as it is.
        supplyTypeIndex = workRecordOut.getSupply().getKind() - (workRecordOut.getSupply().getNum() == 0 ? 1 : 0);
        supplyTypeNum = workRecordOut.getSupply().getNum();
        supplyTypeNames = new ArrayList<>();
        // Fixed-list mode. For example, supplyTypeIndex 2 shows the third name. In funcs mode the
        // label is set only when some func id equals the stored id; if none matches, the label
        // keeps its layout text.
        if (supplyTypeNum == 0) {
            supplyTypeNames.add("房屋问题");
            supplyTypeNames.add("水电暖问题");
            supplyTypeNames.add("环境卫生问题");
            supplyTypeNames.add("安保问题");
            supplyTypeNames.add("其他问题");

            mSupplyTypeTv.setText(supplyTypeNames.get(supplyTypeIndex));
        } else if (workRecordOut.getFuncs() != null && workRecordOut.getFuncs().size() > 0) {
            funcs = workRecordOut.getFuncs();
            for (int index = 0; index < funcs.size(); index ++) {
                supplyTypeNames.add(funcs.get(index).getName());
                if (supplyTypeIndex == funcs.get(index).getId()) {
                    mSupplyTypeTv.setText(funcs.get(index).getName());
                }
            }
        }
        // Type 1 shows the type row. The branch further down sets this same row again along with
        // the other edit controls.
        if (workRecordOut.getType() == 1) {
            mSupplyTypeLl.setVisibility(View.VISIBLE);
        } else {
            mSupplyTypeLl.setVisibility(View.GONE);
        }

        // The last entry is the "add photo" placeholder
        supplyPhotos = new ArrayList<>();
        // This entry must stay last. The click handler treats the last position as "pick a photo",
        // and submitClick leaves the last entry out of the joined string.
        supplyPhotos.add("file:///android_asset/icon_staff_add_photo.png");

        // Four photos per row. The same column count is used for the user's own photos below.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mSupplyPhotosBrv.setLayoutManager(manager);
        photoAdapter = new SupplyContentPhotoForEditAdapter(mSupplyPhotosBrv, supplyPhotos);
        mSupplyPhotosBrv.setAdapter(photoAdapter);
        mSupplyPhotosBrv.setOnItemClickListener((recyclerView, itemView, position) -> {
            // For example, with two uploaded photos the list has size 3, so position 2 is the
            // placeholder and positions 0 and 1 offer deletion.
            if (position == supplyPhotos.size() - 1) {
                selectPhoto();
            } else {
                List<String> theClicks = new ArrayList<>();
                theClicks.add("删除");
                SingleChoiceDialog dialog = new SingleChoiceDialog(this, theClicks, 0);
                dialog.setOnChoiceItemClickListener((dialog1, itemPosition) -> {
                    dialog1.dismiss();
                    // Removes by the position captured at click time. The placeholder never
                    // reaches this point, because its position opens the picker instead.
                    supplyPhotos.remove(position);
                    photoAdapter.notifyDataSetChanged();
                });
                dialog.show();
            }
        });

        supplyStatusIndex = workRecordOut.getSupply().getStatus();
        supplyStatusNames = new ArrayList<>();
        supplyStatusNames.add("待处理");
        supplyStatusNames.add("处理中");
        supplyStatusNames.add("已完成");
        supplyStatusNames.add("已关闭");
        // Statuses 0 to 3 map directly onto the four names; for example, 1 shows "处理中". Status 4
        // shows the same name as 3, but the value 4 is kept in supplyStatusIndex until the user
        // picks another status.
        if (supplyStatusIndex == 4) {
            mSupplyStatusTv.setText(supplyStatusNames.get(3));
        } else {
            mSupplyStatusTv.setText(supplyStatusNames.get(supplyStatusIndex));
        }

        // Type 1 can edit every field whatever its status. Otherwise statuses 2, 3 and 4 hide the
        // edit area and the submit button and disable their inputs, and statuses 0 and 1 allow
        // content, status and progress edits. The type controls are always disabled when the type
        // is not 1.
        if (workRecordOut.getType() == 1) {
            findViewById(R.id.ll_supply_type).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_supply_content_container).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_supply_photos_container).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_staff_submit).setVisibility(View.VISIBLE);
            findViewById(R.id.v_btn_staff_submit_split).setVisibility(View.VISIBLE);

            findViewById(R.id.tv_supply_type).setEnabled(true);
            findViewById(R.id.iv_supply_type).setEnabled(true);
            findViewById(R.id.et_supply_content).setEnabled(true);
            findViewById(R.id.tv_supply_status).setEnabled(true);
            findViewById(R.id.iv_supply_status).setEnabled(true);
            findViewById(R.id.et_supply_progress).setEnabled(true);

            findViewById(R.id.v_btn_staff_submit_split).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_staff_submit).setVisibility(View.VISIBLE);
        } else {
            boolean editable = true;
            if (supplyStatusIndex == 2 || supplyStatusIndex == 3 || supplyStatusIndex == 4) {
                editable = false;
            }

            findViewById(R.id.ll_supply_type).setVisibility(View.GONE);
            findViewById(R.id.ll_supply_content_container).setVisibility(editable ? View.VISIBLE : View.GONE);
            findViewById(R.id.ll_supply_photos_container).setVisibility(editable ? View.VISIBLE : View.GONE);
            findViewById(R.id.btn_staff_submit).setVisibility(editable ? View.VISIBLE : View.GONE);
            findViewById(R.id.v_btn_staff_submit_split).setVisibility(editable ? View.VISIBLE : View.INVISIBLE);

            findViewById(R.id.et_supply_content).setEnabled(editable);
            findViewById(R.id.tv_supply_type).setEnabled(false);
            findViewById(R.id.iv_supply_type).setEnabled(false);
            findViewById(R.id.tv_supply_status).setEnabled(editable);
            findViewById(R.id.iv_supply_status).setEnabled(editable);
            findViewById(R.id.et_supply_progress).setEnabled(editable);
        }

        if (!TextUtils.isEmpty(workRecordOut.getSupply().getPhotos())) {
            // The user's photos are joined by ",,", the same separator submitClick uses when it
            // sends staff photos.
            String[] photoPathes = workRecordOut.getSupply().getPhotos().split(",,");
            SupplyContentPhotoAdapter adapter = new SupplyContentPhotoAdapter(mSupplyUserPhotosBrv, photoPathes);
            GridLayoutManager manager1 = new GridLayoutManager(this, 4);
            mSupplyUserPhotosBrv.setLayoutManager(manager1);
            mSupplyUserPhotosBrv.setAdapter(adapter);
        }
    }

    /**
     * Dials the stored phone number directly. Without CALL_PHONE permission, on Android M and
     * later it only asks for the permission with request code 2000, and this tap places no call.
     */
    @Event(R.id.tv_phone)
    private void staffPhoneClick(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + workRecordOut.getSupply().getPhone());
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2000);
            }
        } else {
            startActivity(intent);
        }
    }

    @Event({R.id.tv_supply_type, R.id.iv_supply_type})
    private void supplyTypeClick(View view) {
        // The second argument marks the current selection in the dialog. In the funcs mode the
        // stored id is mapped back to its list position.
        int checkedIndex = supplyTypeIndex;
        if (supplyTypeNum != 0) {
            // Falls back to the first entry when no func id matches the stored id.
            checkedIndex = 0;
            for (int index = 0; funcs != null && index < funcs.size(); index ++) {
                if (funcs.get(index).getId() == supplyTypeIndex) {
                    checkedIndex = index;
                }
            }
        }
        SingleChoiceDialog dialog = new SingleChoiceDialog(this, supplyTypeNames, checkedIndex);
        dialog.setOnChoiceItemClickListener(new SingleChoiceDialog.OnChoiceItemClickListener() {
            @Override
            public void onChoiceItemClick(SingleChoiceDialog dialog, int position) {
                dialog.dismiss();
                // Fixed mode stores the chosen position, and funcs mode stores the chosen func's
                // id, so supplyTypeIndex keeps the meaning initViews gave it.
                if (supplyTypeNum == 0) {
                    supplyTypeIndex = position;
                    mSupplyTypeTv.setText(supplyTypeNames.get(supplyTypeIndex));
                } else {
                    supplyTypeIndex = funcs.get(position).getId();
                    mSupplyTypeTv.setText(funcs.get(position).getName());
                }
            }
        });
        dialog.show();
    }

    @Event({R.id.tv_supply_status, R.id.iv_supply_status})
    private void supplyStatusClick(View view) {
        // The current status is the checked entry. Whatever position is picked becomes the status
        // sent on submit, so choosing the last name sends 3.
        SingleChoiceDialog dialog = new SingleChoiceDialog(this, supplyStatusNames, supplyStatusIndex);
        dialog.setOnChoiceItemClickListener(new SingleChoiceDialog.OnChoiceItemClickListener() {
            @Override
            public void onChoiceItemClick(SingleChoiceDialog dialog, int position) {
                dialog.dismiss();
                supplyStatusIndex = position;
                mSupplyStatusTv.setText(supplyStatusNames.get(supplyStatusIndex));
            }
        });
        dialog.show();
    }

    @Event(R.id.btn_staff_submit)
    private void submitClick(View view) {
        params = new SubmitSupplyIn();
        params.setSupplyId(supplyId);
        // GlobalData.staffUserId is parsed here, and parseInt throws if it is null or not numeric.
        params.setUserId(Integer.parseInt(GlobalData.staffUserId));
        params.setDesc(mSupplyContentEt.getText().toString());
        // Joins every entry except the trailing placeholder. For example, [urlB, urlA,
        // placeholder] gives "urlB,,urlA". With only the placeholder present, photos are not set.
        if (supplyPhotos != null && supplyPhotos.size() > 1) {
            StringBuffer buffer = new StringBuffer();
            for (int index = 0; index < supplyPhotos.size() - 1; index ++) {
                buffer.append(supplyPhotos.get(index));
                if (index < supplyPhotos.size() - 2) {
                    buffer.append(",,");
                }
            }
            params.setPhotos(buffer.toString());
        }
        params.setStatus(supplyStatusIndex);
        params.setProgress(msupplyProgressEt.getText().toString());
        if (supplyTypeNum == 0) {
            params.setKind(supplyTypeIndex + 1);
        } else {
            params.setKind(supplyTypeIndex);
        }
        params.setNum(supplyTypeNum);

        // Shown again for the submit. The handler dismisses it when MSG_SUBMIT_SUPPLY arrives.
        loadingDialog.show();
        new Thread(submitSupplyThread).start();
    }

    public void selectPhoto() {
        // Picks one image, with camera capture and cropping allowed. The result comes back to
        // onActivityResult under REQUEST_CODE_SELECTED_IMAGE.
        ImageSelector.builder().setSingle(true).useCamera(true).setCrop(true).start(this, REQUEST_CODE_SELECTED_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECTED_IMAGE && resultCode == RESULT_OK && data !=null) {
            progressDialog.show();
            // The picker returns its paths in the "select_result" list. Only the first is used,
            // because selection is single.
            List<String> imgPaths = data.getStringArrayListExtra("select_result");
            if (imgPaths == null || imgPaths.size() == 0) {
                return;
            }
            final String imgPath = imgPaths.get(0);
            LogUtils.e("======imgPath:" + imgPath);
            // ImageAsyncTask processes the picked path and passes a path to getImagePath. That
            // callback parameter shadows the outer imgPath, so the upload below uses the path the
            // task returns.
            new ImageAsyncTask(new ImageAsyncTask.ImageCallBack() {
                @Override
                public void getImagePath(String imgPath) {
                    // subscribe runs on an io thread and starts the upload. The URL passed to
                    // onNext is delivered on the main thread to accept, where the list and adapter
                    // are changed.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(final ObservableEmitter<String> e) throws Exception {
                            LogUtils.e("======imgPath:" + imgPath);
                            new File(imgPath);
                            YoniClient.getInstance().uploadFile(null, imgPath, "image", new YoniClient.ResultCallBack() {
                                @Override
                                public void onComplate(String statusCode, String result) {
                                    ImgModel imgModel = null;
                                    try {
                                        // A body that fastjson cannot parse is logged with its
                                        // status code and leaves imgModel null. That case and an
                                        // empty URL both take the failure path.
                                        imgModel = JSON.parseObject(result, ImgModel.class);
                                    } catch (RuntimeException ex) {
                                        LogUtils.e("======upload result:" + statusCode);
                                    }
                                    if (imgModel == null || TextUtils.isEmpty(imgModel.getUrl())) {
                                        onFailure(result);
                                        return;
                                    }
                                    e.onNext(imgModel.getUrl());
                                }

                                @Override
                                public void onFailure(String error) {
                                    // On failure only the progress dialog is closed, and no photo
                                    // is added.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // Inserted at index 0 so the newest upload comes first and the
                                    // placeholder stays last.
                                    supplyPhotos.add(0, s);
                                    LogUtils.e("======imgPath:" + s);
                                    photoAdapter.notifyDataSetChanged();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                }
            }).execute(imgPath);
        }
    }
}

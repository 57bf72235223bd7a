/*
 * Adds, shows or edits one house address for the user. initData may restore a saved role and
 * house-type selection from SharedpfTools, and requests the community list through
 * AddHouseHandler. iniLogic builds a horizontal photo strip, and modifyHouse fills the form from
 * an "active" UserAddressBean extra. Community, building, unit and room are picked through a chain
 * of startActivityForResult calls, which onActivityResult tells apart by result code. Picked
 * photos are uploaded through YoniClient and their URLs collect in path. Submit joins path with
 * ",," and calls addHouse or modifyHouse, and the handler callbacks set a result code and finish.
 */
package com.zalrivo.jawy.ui.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.zalrivo.jawy.bean.GetNeighborAddressIn;
import com.zalrivo.jawy.bean.GetNeighborAddressOut;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.ImgModel;
import com.zalrivo.jawy.bean.InitResult;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.handler.AddHouseHandler;
import com.zalrivo.jawy.handler.ModDelHouseHandler;
import com.zalrivo.jawy.handler.ResourceHandler;
import com.zalrivo.jawy.handler.SeletorHouseHandler;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.utils.ImageAsyncTask;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.widget.CustomNumberPicker;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加或修改房屋
 */

public class AddHouseActivity extends BaseTitleActivity implements
        AddHouseHandler.IAddHouseCallback, SeletorHouseHandler.INeighborAddress, ModDelHouseHandler.IModifyDeleteUserAddress {

    /**
     * Passed to ImageSelector and matched in onActivityResult to single out photo results. The
     * other screens are started with request codes 0 to 3 and are told apart by resultCode
     * instead.
     */
    private static final int REQUEST_CODE = 10;
    @BindView(R.id.iv_ico_01_house)
    ImageView ivIco01House;
    @BindView(R.id.rl_lord)
    RelativeLayout rlLord;
    @BindView(R.id.iv_ico_02_house)
    ImageView ivIco02House;
    @BindView(R.id.rl_lord_family)
    RelativeLayout rlLordFamily;
    @BindView(R.id.iv_ico_03_house)
    ImageView ivIco03House;
    @BindView(R.id.rl_tenants)
    RelativeLayout rlTenants;
    /**
     * Tapping this row opens dialogShow, which sets houesType. setNotEnabled disables it for
     * addresses with audit status 1 or 2.
     */
    @BindView(R.id.ll_community_type)
    LinearLayout ll_community_type;
    @BindView(R.id.ll_community_add)
    LinearLayout ll_community_add;
    @BindView(R.id.iv_lord)
    ImageView ivLord;
    @BindView(R.id.iv_lord_family)
    ImageView ivLordFamily;
    @BindView(R.id.iv_tenants)
    ImageView ivTenants;
    @BindView(R.id.activity_add_house)
    LinearLayout activityAddHouse;
    @BindView(R.id.btn_submit2)
    Button btnSubmit2;
    @BindView(R.id.edit_community_type)
    TextView edit_community_type;
    @BindView(R.id.edit_community)
    TextView edit_community;
    @BindView(R.id.edit_doorplate)
    TextView edit_doorplate;
    @BindView(R.id.edit_floor)
    TextView edit_floor;
    @BindView(R.id.edit_element)
    TextView edit_element;
    /**
     * ll_unit and ll_line are hidden whenever houesType is 2, because a shop address has no unit
     * number.
     */
    @BindView(R.id.ll_unit)
    LinearLayout ll_unit;
    @BindView(R.id.ll_line)
    LinearLayout ll_line;
    /**
     * Normally shows galleryAdapter. modifyHouse swaps in a read-only ItemImageAdapter when the
     * audit status is 1 or 2.
     */
    @BindView(R.id.Recycleview)
    RecyclerView mRecycleview;

    /**
     * Loads the community list and sends add or modify requests. Its answers arrive in
     * onSetHouseBack and addHouseBack.
     */
    private AddHouseHandler houseHandler;
    /**
     * Fetches one level of a community's address register. The answer arrives in OnAddressSuccess.
     */
    private SeletorHouseHandler seletorHouseHandler;
    //小区的集合
    String[] strs;
    //楼号
    String[] buildNo;
    //小区ID
    int[] ids;
    private int type = 1; // 用户类型（1业主，2业主家属，3租户）
    private int houesType = 1;//房屋类型 (1普通住宅，2商业门头)
    /**
     * Stays -1 until a community is known. onSetHouseBack then falls back to the first community's
     * id.
     */
    private int houseId = -1;//小区ID
    /**
     * Values 1, 2 and 3 make OnAddressSuccess write the picked entry into the building, unit or
     * room field respectively.
     */
    private int seletorType = 1;//用来判断是要选择楼号还是单元号门牌号
    /**
     * Used as the picker dialog title in OnAddressSuccess. It is set together with seletorType.
     */
    private String title = "选择楼号";
    private String houseName = "";//小区名字
    private String buildNumber = "";//楼号
    private String unitNumber = "";//单元号
    private String houseNumber = "";//房间号
    private GalleryAdapter galleryAdapter;
    /**
     * Title-bar "delete" action. modifyHouse makes it visible when an existing address was passed
     * in.
     */
    private TextView tv_right;
    private List<String> postImage;
    /**
     * Rebuilt from path on every submit.
     */
    private String photos = "";
    /**
     * 点击修改房屋后传递的ID
     */
    private int modifyHouseId = -1;
    GetNeighborListOut getNeighborListOut;
    /**
     * Null while adding. When set, addHouseBack reports an edit, and the delete dialog acts on it.
     */
    private UserAddressBean userAddressBean = null;
    /**
     * Index plus one equals houesType: entry 0 is type 1 and entry 1 is type 2.
     */
    private String[] housString = {"普通住宅", "商业门头"};
    private LinearLayoutManager linearLayoutManager;
    /**
     * Fixed-size list from Arrays.asList. Its contents are copied into path and also handed to
     * ItemImageAdapter.
     */
    private List<String> list;
    private File mFile;
    private ProgressDialog progressDialog;
    /**
     * Sends the delete request. Its outcome comes back through onSuccessful.
     */
    private ModDelHouseHandler deleteUserAddress;
    /**
     * Photo URLs shown by galleryAdapter. Uploads append to it, taps remove from it, and submit
     * joins it. This list object is shared with the adapter, so it is changed in place and never
     * replaced. The footer item sits at index path.size().
     */
    private ArrayList<String> path;


    /**
     * A requestCode extra of 1 gives the view title and 0 the edit title. Anything else, including
     * a missing extra (default 100), gives the add title. Submit treats both 0 and 2 as an edit.
     */
    @Override
    public String setTitle() {
        if (getIntent().getIntExtra("requestCode", 100) == 1) {
            return "房屋信息";
        } else if (getIntent().getIntExtra("requestCode", 100) == 0) {
            return "修改房屋";
        } else {
            return "添加房屋";
        }
    }


    @Override
    protected void initData() {
        // Shown while a picked photo is being uploaded. It is dismissed by either upload callback
        // and in onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("删除");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before calling deleteUserAddress with userAddressBean. The
                // result is handled in onSuccessful.
                new AlertDialog.Builder(AddHouseActivity.this)
                        .setTitle("是否删除")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // If the address being deleted belongs to the neighbor id stored
                                // in SharedpfTools, that stored id is cleared once the delete
                                // succeeds. Either way the same delete call follows.
                                if (userAddressBean.getNeighborId() == SharedpfTools.getInstance(AddHouseActivity.this).getNeighborId()) {
                                    deleteUserAddress.getDeleteUserAddress(userAddressBean);
                                } else {
                                    deleteUserAddress.getDeleteUserAddress(userAddressBean);
                                }
                            }
                        })
                        .show();
            }
        });

        // Each handler gets this activity both as context and as the callback for its interface.
        houseHandler = new AddHouseHandler(this, this);
        deleteUserAddress = new ModDelHouseHandler(this, this);
        seletorHouseHandler = new SeletorHouseHandler(this, this);
        path = new ArrayList<>();
        // "0" means no saved selection. Any other value is the JSON map written before leaving for
        // the community selector or the photo picker.
        if (!SharedpfTools.getInstance(this).getMapString().equals("0")) {
            Map map = (Map) JSON.parse(SharedpfTools.getInstance(this).getMapString());
            //fastjson将json对象Object转map对象

            setGone();
            // The community row saves two keys (type, houesType) and the photo footer saves three
            // (adding houseId), so the size tells which one wrote it. Example:
            // {"type":2,"houesType":1} checks the family row and shows the unit row.
            if (map.size() == 2) {
                type = (int) map.get("type");
                houesType = (int) map.get("houesType");
            } else {
                type = (int) map.get("type");
                houesType = (int) map.get("houesType");
                houseId = (int) map.get("houseId");
            }
            // Any role other than 1 or 2 falls through to the tenant checkmark.
            if (type == 1) {
                ivLord.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                ivLordFamily.setVisibility(View.VISIBLE);
            } else {
                ivTenants.setVisibility(View.VISIBLE);
            }
            // houesType 1 shows the unit row; any other value shows the shop label and hides it.
            if (houesType == 1) {
                edit_community_type.setText("普通住宅");
                ll_unit.setVisibility(View.VISIBLE);
                ll_line.setVisibility(View.VISIBLE);
            } else {
                edit_community_type.setText("商业门头");
                ll_unit.setVisibility(View.GONE);
                ll_line.setVisibility(View.GONE);
            }
            // Removes the "mapJson" entry from SharedpfTools once the selection has been applied.
            SharedpfTools.getInstance(this).remove("mapJson");
        }
        // 填充默认开始
        houseHandler.getHouseList();
        // 填充默认结束
        new ResourceHandler(this, new ResourceHandler.InitCallback() {
            @Override
            public void onInitCompleted(boolean success, String message, InitResult initResult) {
                if (success) {
                    if (initResult.getResourceServiceUrl() != null) {
                        YoniClient.getInstance().setResourceUrl(initResult.getResourceServiceUrl());
                    }
                } else {
                    Toast.makeText(AddHouseActivity.this, "服务异常", Toast.LENGTH_SHORT).show();
                }
            }
        }).onInit();
    }

    @Override
    protected void iniLogic() {
        //默认住宅
        edit_community_type.setText("普通住宅");

        linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the photos and the trailing add item form one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        galleryAdapter = new GalleryAdapter(this, path);

        mRecycleview.setLayoutManager(linearLayoutManager);

        mRecycleview.setAdapter(galleryAdapter);
        // The footer view is appended after the photos, so its adapter position equals
        // path.size(). listener treats that position as "add a photo".
        View view = LayoutInflater.from(this).inflate(R.layout.gallery_item, null);
        galleryAdapter.addFooterView(view);
        listener();

        // Runs after the adapter is attached, so photos from an existing address can go straight
        // into path and galleryAdapter.
        modifyHouse();
    }


    /**
     * Delete callback. On success it returns result 1008 and closes, as an edit does in
     * addHouseBack; an add returns 1007 (MyHomeActivity's request codes).
     */
    @Override
    public void onSuccessful(String result, Boolean flag) {
        // After a successful delete, the stored neighbor id is cleared through deleteId if it
        // belongs to the deleted address. Then result 1008 is set and the screen closes.
        if (flag) {
            if (userAddressBean.getNeighborId() == SharedpfTools.getInstance(this).getNeighborId()) {
                SharedpfTools.getInstance(this).deleteId();
            }
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            setResult(1008, new Intent());
            finish();
        } else {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 判断是否是修改房屋或者待审核房屋信息
     */
    private void modifyHouse() {
        // Add mode leaves this null, and the whole block is skipped.
        userAddressBean = getIntent().getParcelableExtra("active");
        if (userAddressBean != null) {
            tv_right.setVisibility(View.VISIBLE);
            modifyHouseId = userAddressBean.getId();
            houseId = userAddressBean.getNeighborId();
            //用户类型
            type = userAddressBean.getType();
            edit_community.setText(userAddressBean.getNeighborName().toString());
            edit_floor.setText(userAddressBean.getBuildingNo().toString());
            edit_element.setText(userAddressBean.getUnitNo());
            edit_doorplate.setText(userAddressBean.getRoomNo());

            // Only address types 1 and 2 are handled. Any other value keeps the current houesType
            // and label.
            if (userAddressBean.getAddressType()==1){
                houesType=1;
                edit_community_type.setText("普通住宅");
                ll_unit.setVisibility(View.VISIBLE);
                ll_line.setVisibility(View.VISIBLE);
            }else if (userAddressBean.getAddressType()==2){
                edit_community_type.setText("商业门头");
                ll_unit.setVisibility(View.GONE);
                ll_line.setVisibility(View.GONE);
                houesType=2;
            }

            // Clears all role checkmarks, then shows the one matching the saved type. A type
            // outside 1 to 3 leaves none checked.
            setGone();
            if (type == 1) {
                ivLord.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                ivLordFamily.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                ivTenants.setVisibility(View.VISIBLE);
            }

            // Photos are stored as one string joined with ",,", the same separator submit builds.
            // For example "a,,b" becomes [a, b]. Status 1 shows them read-only and locks the form
            // through setNotEnabled.
            if (userAddressBean.getAuditStatus() == 1) {
                if (!TextUtils.isEmpty(userAddressBean.getPhotos())) {
                    list = Arrays.asList(userAddressBean.getPhotos().split(",,"));
                    path.addAll(list);
                    ItemImageAdapter adapter = new ItemImageAdapter(list, this);
                    mRecycleview.setAdapter(adapter);
                }
                setNotEnabled();

            } else if (userAddressBean.getAuditStatus() == 0){
                if (!TextUtils.isEmpty(userAddressBean.getPhotos())) {
                    list = Arrays.asList(userAddressBean.getPhotos().split(",,"));
                    path.addAll(list);
                    galleryAdapter.notifyDataSetChanged();
                }

            }else if (userAddressBean.getAuditStatus() == 2){
                if (!TextUtils.isEmpty(userAddressBean.getPhotos())) {
                    list = Arrays.asList(userAddressBean.getPhotos().split(",,"));
                    path.addAll(list);
                    ItemImageAdapter adapter = new ItemImageAdapter(list, this);
                    mRecycleview.setAdapter(adapter);
                    galleryAdapter.notifyDataSetChanged();
                }
                setNotEnabled();
            }
        }
    }

    /**
     * Disables the role rows and community rows and hides submit, so no add or modify request can
     * be sent. The delete action in the title bar is left as it is.
     */
    private void setNotEnabled() {
        rlLord.setEnabled(false);
        rlLordFamily.setEnabled(false);
        rlTenants.setEnabled(false);
        ll_community_type.setEnabled(false);
        ll_community_add.setEnabled(false);
        edit_community.setEnabled(false);
        btnSubmit2.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes clicks on the listed view ids to this method. Only those ids are bound
     * through the annotation.
     */
    @OnClick({R.id.rl_lord, R.id.rl_lord_family, R.id.rl_tenants, R.id.ll_community_type, R.id.btn_submit2,
            R.id.edit_community_add, R.id.ll_community_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_buildNo:
            case R.id.ll_unit:
            case R.id.ll_roomNo:
                // Re-picks one level from the community's register in OnAddressSuccess's dialog; a
                // shop's rooms are level 2 of the register, as SelectBuildNoActivity asks for them.
                seletorType = view.getId() == R.id.ll_buildNo ? 1 : view.getId() == R.id.ll_unit ? 2 : 3;
                title = new String[]{"选择楼号", "选择单元号", "选择门牌号"}[seletorType - 1];
                GetNeighborAddressIn addressIn = new GetNeighborAddressIn();
                addressIn.setNeighborId(houseId);
                addressIn.setAddressType(houesType);
                addressIn.setType(houesType == 2 && seletorType == 3 ? 2 : seletorType);
                // The current building and unit text go along with the request, so lower levels
                // are fetched for what is already chosen.
                addressIn.setBuildNo(edit_floor.getText().toString());
                addressIn.setUnitNo(edit_element.getText().toString());
                seletorHouseHandler.getNeighborList(addressIn);
                break;
            // Each role row clears every checkmark, sets type to 1, 2 or 3, and shows its own
            // checkmark.
            case R.id.rl_lord:
                setGone();
                type = 1;
                ivLord.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_lord_family:
                setGone();
                type = 2;
                ivLordFamily.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_tenants:
                setGone();
                type = 3;
                ivTenants.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_community_type:
                dialogShow();
                break;
            case R.id.edit_community_add:
            case R.id.ll_community_add:
                // Saves only type and houesType, so initData later reads a two-key map and keeps
                // houseId unchanged.
                Map map = new HashMap();
                map.put("type", type);
                map.put("houesType", houesType);
                String jsonText = JSON.toJSONString(map, true);
                SharedpfTools.getInstance(this).setMapString(jsonText);
                Intent intent = new Intent(this, SelectCommunity.class);
                Bundle bundle = new Bundle();
                // strs and ids stay null until onSetHouseBack has run.
                bundle.putStringArray("str", strs);
                bundle.putIntArray("ids", ids);

                intent.putExtras(bundle);
                // The pick comes back in onActivityResult under resultCode 100, carrying "name"
                // and "id".
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_submit2:
                buildNumber = edit_floor.getText().toString();
                unitNumber = edit_element.getText().toString();
                houseNumber = edit_doorplate.getText().toString();
                houseName = edit_community.getText().toString();

                // Example: path [u1, u2] builds "u1,,u2,,", then the last two characters are cut
                // to give "u1,,u2". An empty path leaves "", which fails the check below.
                photos = "";
                if (path.size() > 0) {

                    for (int i = 0; i < path.size(); i++) {
                        photos += (path.get(i)) + ",,";
                    }
                    photos = photos.substring(0, photos.length() - 2);
                }

                // Requires a house type, community, room, building and at least one photo. The
                // unit is checked separately and only for residences.
                if (!edit_community_type.getText().toString().isEmpty() && !houseName.isEmpty() && !houseNumber.isEmpty() && !buildNumber.isEmpty() && !photos.isEmpty()) {
                    UserAddressBean bean = new UserAddressBean();
                    bean.setUserId(SharedpfTools.getInstance(this).getUid());
                    bean.setNeighborId(houseId);
                    bean.setNeighborName(houseName);
                    bean.setType(type);
                    bean.setBuildingNo(buildNumber);
                    if (houesType == 1) {

                        if (!unitNumber.isEmpty()) {
                            bean.setUnitNo(unitNumber);
                        } else {
                            Toast.makeText(this, "请填写单元信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Blocks repeat submits until addHouseBack makes the button clickable again,
                    // on success or failure.
                    btnSubmit2.setClickable(false);
                    bean.setRoomNo(houseNumber);
                    bean.setPhotos(photos);
                    bean.setAddressType(houesType);

                    // Request codes 0 and 2 send a modify carrying modifyHouseId. Any other value
                    // sends a new add.
                    if (getIntent().getIntExtra("requestCode", 100) == 0 || getIntent().getIntExtra("requestCode", 100) == 2) {
                        bean.setId(modifyHouseId);
                        houseHandler.modifyHouse(bean);
                    } else {
                        houseHandler.addHouse(bean);
                    }
                } else {
                    Toast.makeText(AddHouseActivity.this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    /**
     * 选择住宅类型的dialog
     */
    private void dialogShow() {
        // Clears building, unit and room first, because those values belong to the previously
        // chosen house type.
        edit_floor.setText("");
        edit_element.setText("");
        edit_doorplate.setText("");
        View view1 = getLayoutInflater().inflate(R.layout.roll_selector, null);
        CustomNumberPicker mNp = (CustomNumberPicker) view1.findViewById(R.id.mNp);
        mNp.setNumberPickerDividerColor(mNp);
        mNp.setDisplayedValues(housString);
        // The picker runs from index 0 to 1, one slot per housString entry.
        mNp.setMaxValue(housString.length - 1);
        mNp.setMinValue(0);
        mNp.setWrapSelectorWheel(true);
        mNp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(this)
                .setTitle("选择住宅")
                .setView(view1)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edit_community_type.setText(housString[mNp.getValue()]);
                        // Picker index 0 gives houesType 1 and index 1 gives houesType 2. For
                        // example, choosing the second entry hides the unit row.
                        houesType = mNp.getValue() + 1;
                        if (houesType == 2) {
                            ll_unit.setVisibility(View.GONE);
                            ll_line.setVisibility(View.GONE);
                        } else {
                            ll_unit.setVisibility(View.VISIBLE);
                            ll_line.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Fills strs and ids as parallel arrays, so strs[i] names the community whose id is ids[i].
     * The success flag is not consulted.
     */
    @Override
    public void onSetHouseBack(boolean success, GetNeighborListOut getNeighborListOut) {
        //小区名
        strs = new String[getNeighborListOut.getNeighborBeans().size()];
        //小区ID
        ids = new int[getNeighborListOut.getNeighborBeans().size()];
        for (int i = 0; i < getNeighborListOut.getNeighborBeans().size(); i++) {
            strs[i] = getNeighborListOut.getNeighborBeans().get(i).getName();
            ids[i] = getNeighborListOut.getNeighborBeans().get(i).getId();
        }
        // Only applies when no community is chosen yet; a restored or edited houseId is kept.
        if (houseId == -1) {
            houseId = getNeighborListOut.getNeighborBeans().get(0).getId();
        }
    }

    @Override
    public void onGetHouseBack(GetUserAddressOut userAddressOut) {

    }

    /**
     * An edit returns result 1008 and an add 1007, the request codes MyHomeActivity opened them
     * with; the toast text says which.
     */
    @Override
    public void addHouseBack(boolean suc) {
        // Re-enables submit on both outcomes. On failure the screen stays open with the entered
        // data.
        if (suc) {
            if (userAddressBean != null) {
                setResult(1008, new Intent());
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            } else {
                setResult(1007, new Intent());
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
            }

            btnSubmit2.setClickable(true);
            finish();
        } else {
            btnSubmit2.setClickable(true);
            Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The photo picker opens only if RxPermissions reports that all three permissions were
     * granted; otherwise a toast explains.
     */
    private void checkPermissionForNormal() {
        RxPermissions rxPermissions = new RxPermissions(AddHouseActivity.this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                selectPhoto();
            } else {
                Toast.makeText(this, "请先开启读写和相机权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A single photo, with camera capture and cropping. The result returns to onActivityResult
     * under REQUEST_CODE.
     */
    public void selectPhoto() {
        ImageSelector.builder()
                .setSingle(true)
                .useCamera(true)
                .setCrop(true)
                .start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo branch. It reads the first path from "select_result" and hands it to
        // ImageAsyncTask, whose callback supplies the path that gets uploaded.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            progressDialog.show();
            //获取选择器返回的数据

            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images == null || images.size() == 0) return;

            final String imgPath = images.get(0);
            LogUtils.e("======imgPath:" + imgPath);
            new ImageAsyncTask(new ImageAsyncTask.ImageCallBack() {
                @Override
                public void getImagePath(String getImgPath) {
                    // Wraps YoniClient's callback upload in an Observable. onComplate parses the
                    // body as ImgModel and emits its url, and onFailure emits an error.
                    // subscribeOn(io) runs the upload call off the main thread, and
                    // observeOn(mainThread) applies the result to path and the adapter on the UI
                    // thread.
                    Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                    LogUtils.e("======imgPath:" + getImgPath);
                                    File file = new File(getImgPath);
                                    YoniClient.getInstance().uploadFile(null, getImgPath, "image", new YoniClient.ResultCallBack() {
                                        @Override
                                        public void onComplate(String code, String body) {
                                            ImgModel model = JSON.parseObject(body, ImgModel.class);
                                            emitter.onNext(model.getUrl());
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            emitter.onError(new Exception(error));
                                        }
                                    });
                                }
                            }


                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                           @Override
                                           public void accept(String url) throws Exception {
                                               // Each uploaded URL is appended, which moves the
                                               // add-photo footer one position right.
                                               path.add(url);
                                               LogUtils.e("======imgPath:" + url);
                                               galleryAdapter.notifyDataSetChanged();
                                               if (progressDialog != null && progressDialog.isShowing())
                                                   progressDialog.dismiss();
                                           }
                                       }, new Consumer<Throwable>() {
                                           @Override
                                           public void accept(Throwable throwable) throws Exception {
                                               // On failure, path is left unchanged and only a
                                               // toast is shown.
                                               if (progressDialog != null && progressDialog.isShowing())
                                                   progressDialog.dismiss();
                                               Toast.makeText(AddHouseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                           }
                                       }

                            );
                }
            }).execute(imgPath);
        }
        // Dispatches on resultCode alone. 100 (community) leads to building with request 1. 200
        // (building) leads to unit for residences or room for shops. 300 (unit) leads to room. 400
        // or 500 (room) ends the chain.
        if (resultCode == 100) {
            // A new community id replaces houseId, and each later SelectBuildNoActivity call is
            // scoped to it.
            houseName = data.getStringExtra("name");
            houseId = data.getIntExtra("id", -1);
            edit_community.setText(houseName);
            Intent intent = new Intent(this, SelectBuildNoActivity.class);
            intent.putExtra("houesType", houesType);
            intent.putExtra("houseId", houseId);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1);
        }
        if (resultCode == 200) {
            String address = data.getStringExtra("address");
            edit_floor.setText(address);
            // Residences ask for the unit next (type 2, request 2). Shops skip the unit and ask
            // for the room, also as type 2, with request 3.
            if (houesType == 1) {
                Intent intent = new Intent(this, SelectBuildNoActivity.class);
                intent.putExtra("houesType", houesType);
                intent.putExtra("houseId", houseId);
                intent.putExtra("buildNo", edit_floor.getText().toString());
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
            } else if (houesType == 2) {
                Intent intent = new Intent(this, SelectBuildNoActivity.class);
                intent.putExtra("houesType", houesType);
                intent.putExtra("houseId", houseId);
                intent.putExtra("buildNo", edit_floor.getText().toString());
                intent.putExtra("type", 2);
                startActivityForResult(intent, 3);
            }
        }
        // Asks for the room with both the building and unit already chosen, as type 3.
        if (resultCode == 300) {
            String address = data.getStringExtra("address");
            edit_element.setText(address);
            Intent intent = new Intent(this, SelectBuildNoActivity.class);
            intent.putExtra("houesType", houesType);
            intent.putExtra("houseId", houseId);
            intent.putExtra("buildNo", edit_floor.getText().toString());
            intent.putExtra("unitNo", edit_element.getText().toString());
            intent.putExtra("type", 3);
            startActivityForResult(intent, 3);
        }
        // Result codes 400 and 500 both fill the room field.
        if (resultCode == 400) {
            String address = data.getStringExtra("address");
            edit_doorplate.setText(address);
        }
        if (resultCode == 500) {
            String address = data.getStringExtra("address");
            edit_doorplate.setText(address);
        }
    }


    private void listener() {
        galleryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on position path.size() is the footer, which starts a photo pick. Taps on
                // existing photos do nothing here.
                if (position == path.size()) {
                    // Saves the houseId as well, so initData reads a three-key map and restores
                    // the chosen community.
                    Map map = new HashMap();
                    map.put("type", type);
                    map.put("houesType", houesType);
                    map.put("houseId", houseId);
                    String jsonText = JSON.toJSONString(map, true);
                    SharedpfTools.getInstance(AddHouseActivity.this).setMapString(jsonText);
                    // 图片选择
                    // 权限申请
                    // 在android 6.0之后需要动态申请权限
                    checkPermissionForNormal();
                }
            }
        });
        // A long press does not delete by itself. It installs a click listener on that item view,
        // so a following tap removes the photo at the captured position.
        galleryAdapter.setOnLongItemClickListener(new GalleryAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final int position) {
                //长按监听已经替换成点击监听，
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

    /**
     * 隐藏对勾
     */
    private void setGone() {
        // Hides all three role checkmarks so exactly one can be shown afterwards.
        ivLord.setVisibility(View.GONE);
        ivLordFamily.setVisibility(View.GONE);
        ivTenants.setVisibility(View.GONE);

    }

    /**
     * Copies the returned address list into buildNo and shows it in a picker titled with title. On
     * confirm, seletorType decides whether the building, unit or room field receives the entry. An
     * empty list gives a per-level toast instead.
     */
    @Override
    public void OnAddressSuccess(GetNeighborAddressOut address) {
        List<String> stringList = address.getAddressList();
        if (stringList.size() > 0) {
            buildNo = new String[stringList.size()];
            for (int j = 0; j < stringList.size(); j++) {
                buildNo[j] = "" + stringList.get(j);
            }
            View view1 = getLayoutInflater().inflate(R.layout.roll_selector, null);
            CustomNumberPicker mNp = (CustomNumberPicker) view1.findViewById(R.id.mNp);
            mNp.setNumberPickerDividerColor(mNp);
            mNp.setDisplayedValues(buildNo);
            // Example: three entries give picker indices 0 to 2, each indexing buildNo directly.
            mNp.setMaxValue(buildNo.length - 1);
            mNp.setMinValue(0);
            mNp.setWrapSelectorWheel(true);
            mNp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setView(view1)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (seletorType) {
                                case 1:
                                    edit_floor.setText(buildNo[mNp.getValue()]);
                                    break;
                                case 2:
                                    edit_element.setText(buildNo[mNp.getValue()]);
                                    break;
                                case 3:
                                    edit_doorplate.setText(buildNo[mNp.getValue()]);
                                    break;


                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            switch (seletorType) {
                case 1:
                    Toast.makeText(this, "此小区没有楼号", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(this, "此小区没有单元号", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(this, "此小区没有门牌号", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (progressDialog != null&&progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_house;
    }
}

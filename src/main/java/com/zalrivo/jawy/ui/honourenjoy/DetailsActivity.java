/*
 * Shows one post's details and lets the user share it, delete it, praise it or comment on it. The
 * "supplyId" string extra is parsed into a details request sent through DynamicDetailsHandler.
 * dynamicDetilsBack fills the views, keeps the newest non-null response in getSupplyOut, and on
 * the first load sends a view-count increment. Click handlers and the comment popup act on that
 * stored response. A successful comment, or any EventBus EventType event, fetches the details
 * again, and a comment also sets result 100 for the caller. The loading dialog shown in iniLogic
 * is dismissed by the first details callback or by onDestroy.
 */
package com.zalrivo.jawy.ui.honourenjoy;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.honourenjoy.SupplyReplyDetailsAdapter;
import com.zalrivo.jawy.adapter.housekee.ItemImageAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.AddLookCountIn;
import com.zalrivo.jawy.bean.EventType;
import com.zalrivo.jawy.bean.GetSupplyDetailIn;
import com.zalrivo.jawy.bean.GetSupplyOut;
import com.zalrivo.jawy.bean.SupplySupportIn;
import com.zalrivo.jawy.bean.UploadSupplyReplyIn;
import com.zalrivo.jawy.handler.DynamicDetailsHandler;
import com.zalrivo.jawy.handler.DynamicIcoHandler;
import com.zalrivo.jawy.ui.casualpictures.DynamicIcoRequest;
import com.zalrivo.jawy.utils.PopComments;
import com.zalrivo.jawy.utils.SharedpfTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsActivity extends BaseTitleActivity implements View.OnClickListener, DynamicIcoHandler.IDynamicIcon, DynamicDetailsHandler.IDynamicDetailsBack, PopComments.liveCommentResult {
    private boolean isThumbUp = true;  //表示当前的点赞状态,true表示未点赞,false表示已经点过赞了

    TextView textTitleDetails; //标题
    TextView textContentDetails; //内容
    RecyclerView recyclerView_photos; //图片列表
    TextView neighborName; //更新者(邻里名)
    TextView createTime; //创建时间
    LinearLayout llComments; //评论区域
    TextView lookcount; //浏览次数

    TextView supportCount; //点赞数量

    ImageView praise;  //点赞
    ImageView comment;  //评论

    ImageView ivDel; //删除
    LinearLayout llToDetails;
    TextView contentManager; //管理员回复的内容
    RecyclerView recycleViewComment; //用户回复的评论内容


    private TextView tv_right;    //右上角的文字按钮
    /**
     * Request body for the details call; replaced on each EventBus reload, while onComments builds
     * its own local request instead.
     */
    private GetSupplyDetailIn getSupplyDetailIn;
    private DynamicIcoHandler dynamicHandler;
    private List<String> imagePath;
    private ItemImageAdapter itemImageAdapter; //图片的适配器
    private DynamicDetailsHandler handler;
    private GetSupplyOut getSupplyOut;
    /**
     * Built only when the user confirms deletion, from the loaded post id and the stored user id.
     */
    SupplySupportIn supplySupportIn;
    private ProgressDialog progressDialog;
    private DynamicIcoRequest dynamicIcoRequest;
    /**
     * Cleared by the first non-null details response; see the check in dynamicDetilsBack.
     */
    private boolean isOne = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_details;
    }

    @Override
    public String setTitle() {
        return "详情";
    }

    /**
     * 页面初始化方法
     */

    @Override
    protected void initData() {
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE); //让这个按钮显示出来
        tv_right.setText("分享");
        tv_right.setOnClickListener(DetailsActivity.this);
        //注册Eventbus
        EventBus.getDefault().register(this);

        // The second argument registers this activity as the DynamicIcoHandler.IDynamicIcon
        // listener, so that handler's results come back to this object.
        dynamicHandler = new DynamicIcoHandler(this, this);
        imagePath = new ArrayList<>(); //图片路径列表
        handler = new DynamicDetailsHandler(this); //请求handler,查看动态详情的接口请求handler
        getSupplyDetailIn = new GetSupplyDetailIn(); //接口请求的实体类
        // getId on the list side is a String, so the id arrives as a string extra; a missing or
        // non-numeric extra makes parseInt throw NumberFormatException and the screen fails to
        // start.
        getSupplyDetailIn.setSupplyId(Integer.parseInt(getIntent().getStringExtra("supplyId"))); //动态ID由上一个页面通过Intent传过来
        getSupplyDetailIn.setUserId(SharedpfTools.getInstance(this).getUid());
        // The response arrives asynchronously in dynamicDetilsBack, which also dismisses the
        // loading dialog.
        handler.dynamicDetils(getSupplyDetailIn); //查看动态详情
    }


    //在Activity销毁的时候反注册EventBus
    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before the activity goes away keeps Android from
        // reporting a leaked window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The dialog stays up until dynamicDetilsBack or onDestroy dismisses it.
     */
    @Override
    protected void iniLogic() {
        //在iniLogic()设置progressDialog,显示加载提示
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }

    @Override
    public void closeKeyboard() {
        super.closeKeyboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Share needs loaded data; tapping it before the first successful response does
                // nothing.
                if (getSupplyOut == null) {
                    break;
                }
                //实现分享功能
                ShareSDK.initSDK(this);
                // The share title is the post title, a newline, then the content; the text is the
                // content alone, and the link carries the post id as a query parameter.
                OnekeyShare oks = new OnekeyShare();
                // 标题
                oks.setTitle(getSupplyOut.getSupplyBeanNew().getTitle() + "\n" + getSupplyOut.getSupplyBeanNew().getContent());

                // 分享图片
                oks.setImageUrl("http://static.example/other/logo.png");

                // 分享文本
                oks.setText(getSupplyOut.getSupplyBeanNew().getContent());

                // 分享链接
                oks.setUrl("http://share.example/app-manage/dynamic?dynamicId="+getSupplyOut.getSupplyBeanNew().getId());
                // 启动分享GUI
                oks.show(DetailsActivity.this);
                break;
            case R.id.iv_del:
                // Deletion needs confirmation; a null negative listener just closes the dialog,
                // and the positive branch's outcome arrives in onDelSupporBack, which closes this
                // screen on success.
                AlertDialog.Builder builder = new AlertDialog.Builder(DetailsActivity.this)
                        .setTitle("确认删除")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                supplySupportIn = new SupplySupportIn();
                                // The post id is a String in the response and is parsed here, so a
                                // non-numeric id throws.
                                supplySupportIn.setSupplyId(Integer.parseInt(getSupplyOut.getSupplyBeanNew().getId()));
                                supplySupportIn.setUserId(SharedpfTools.getInstance(DetailsActivity.this).getUid());
                                dynamicHandler.dynamicDel(supplySupportIn);

                            }
                        })
                        .setNegativeButton("取消", null);
                builder.show();
                break;
            //赞
            case R.id.praise:
                //只有getIsSupport()为1时才发起点赞请求,否则提示勿再次点击
                if (getSupplyOut.getIsSupport() == 1) {
                    // A request is sent only when getIsSupport() returns 1; the first argument
                    // selects the action, 1 here and 2 in the delete case below.
                    dynamicIcoRequest = new DynamicIcoRequest(DetailsActivity.this);
                    dynamicIcoRequest.setRequest(1, getSupplyOut.getSupplyBeanNew().getId()); //点赞,传过来Id
                } else {
                    // Nothing changes locally in this branch; the praise icon and count only
                    // change when the details are loaded again.
                    Toast.makeText(DetailsActivity.this, "请勿再次点击", Toast.LENGTH_SHORT).show();
                }

                break;
            //点击评论后,弹出评论输入框
            case R.id.comment:
                //位置参数固定为0
                PopComments.liveCommentEdit(DetailsActivity.this, v, DetailsActivity.this, 0);
                break;

            case R.id.delete:
                //删除动态
                dynamicIcoRequest = new DynamicIcoRequest(DetailsActivity.this);
                dynamicIcoRequest.setRequest(2, getSupplyOut.getSupplyBeanNew().getId()); //删除
                finish();
                break;
            default:
                break;
        }

    }


    /**
     * Any EventType event reloads the details, delivered on the main thread so the callback can
     * update views; fresh handlers replace the old ones, but isOne stays false so the view count
     * is not sent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventType eventType) {
        //收到事件后重新获取动态详情
        dynamicHandler = new DynamicIcoHandler(this, this);
        imagePath = new ArrayList<>(); //图片路径列表
        handler = new DynamicDetailsHandler(this); //请求handler,查看动态详情的接口请求handler
        getSupplyDetailIn = new GetSupplyDetailIn(); //接口请求的实体类
        getSupplyDetailIn.setSupplyId(Integer.parseInt(getIntent().getStringExtra("supplyId"))); //动态ID由上一个页面通过Intent传过来
        getSupplyDetailIn.setUserId(SharedpfTools.getInstance(this).getUid());
        handler.dynamicDetils(getSupplyDetailIn); //查看动态详情
    }

    @Override
    public void dynamicDetilsBack(boolean success, GetSupplyOut getSupplyOut, String message) {
        // Dismissed on every callback, successful or not, so a failed load still clears the
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Kept only when not null, so later clicks and comments act on the newest loaded response.
        if (getSupplyOut != null) {
            this.getSupplyOut = getSupplyOut;
        } else {
            // On a null response the server message is shown and the views keep whatever an
            // earlier load put there.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }

        // Everything below reads the parameter, not the field. Comment, delete and praise
        // listeners are attached only at the end of this block, so those clicks cannot reach
        // onClick before a response is stored.
        if (getSupplyOut != null) {


            //标题
            textTitleDetails.setText(getSupplyOut.getSupplyBeanNew().getTitle().toString());
            //内容
            textContentDetails.setText(getSupplyOut.getSupplyBeanNew().getContent());
            //更新者
            neighborName.setText(" " + getSupplyOut.getSupplyBeanNew().getNeighborName());
            //创建时间
            long l = getSupplyOut.getSupplyBeanNew().getCreateTime();
            // The long is taken as milliseconds since the epoch and formatted in the device's
            // default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String d = sdf.format(l);
            createTime.setText(" " + d);
            //看了这篇帖子的人数
            lookcount.setText(getSupplyOut.getSupplyBeanNew().getLookCount() + "人浏览");
            // The count is wrapped in parentheses, e.g. 5 shows as "(5)".
            supportCount.setText("(" + getSupplyOut.getSupplyBeanNew().getSupportCount() + ")");

            // The icon depends on both praise state and type: state 1 gives ico_01 for type 1 and
            // ico_03 for type 2, any other state gives ico_02 or ico_04. Any other type leaves the
            // previous image.
            int type = getSupplyOut.getSupplyBeanNew().getType(); //类型
            //按点赞状态和类型设置点赞图标
            if (getSupplyOut.getIsSupport() == 1) {
                if (type == 1) {
                    praise.setImageResource(R.drawable.ico_01);
                } else if (type == 2) {
                    praise.setImageResource(R.drawable.ico_03);
                }
            } else {
                if (type == 1) {
                    praise.setImageResource(R.drawable.ico_02);
                } else if (type == 2) {
                    praise.setImageResource(R.drawable.ico_04);
                }
            }

            //管理员回复
            if (getSupplyOut.getManagerReplyBean() != null) {
                contentManager.setText(getSupplyOut.getManagerReplyBean().getContent());
            } else {
                contentManager.setText("管理员暂无回复");
            }

            //照片的显示
            if (getSupplyOut.getSupplyBeanNew().getPhotos() != null) {
                // Photo paths are joined by a double comma, e.g. "a.jpg,,b.jpg" becomes two
                // entries. When photos is null the previous list and adapter stay in place.
                imagePath = Arrays.asList(getSupplyOut.getSupplyBeanNew().getPhotos().split(",,"));
                //设置照片的方向
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView_photos.setLayoutManager(linearLayoutManager); //设置显示的style
                recyclerView_photos.setAdapter(new ItemImageAdapter(imagePath, this)); //显示照片列表
            }

            //评论的列表
            if (getSupplyOut.getSupplyReplyBeans() != null) {
                List<GetSupplyOut.SupplyReplyBeansBean> replyBeanList = getSupplyOut.getSupplyReplyBeans();
                recycleViewComment.setLayoutManager(new LinearLayoutManager(this));
                // A new adapter is created on each load, replacing the previous reply list.
                recycleViewComment.setAdapter(new SupplyReplyDetailsAdapter(replyBeanList, this));
            }

            // Only 1 shows and only 2 hides the delete icon; any other value leaves its visibility
            // unchanged.
            if (getSupplyOut.getIsDel() == 1) {
                ivDel.setVisibility(View.VISIBLE);
            } else if (getSupplyOut.getIsDel() == 2) {
                ivDel.setVisibility(View.GONE);
            }

            //浏览次数增加
            if (getSupplyOut != null) {
                // Only the first successful load in this activity instance sends the view-count
                // increment; reloads after comments or events skip it.
                if (isOne) {
                    isOne = false;
                    AddLookCountIn addLookCountIn = new AddLookCountIn();
                    addLookCountIn.setSupplyId(Integer.parseInt(getSupplyOut.getSupplyBeanNew().getId()));
                    handler.addViews(addLookCountIn);
                }

            }

            //给评论、删除和点赞添加点击事件
            comment.setOnClickListener(this);
            ivDel.setOnClickListener(this);
            praise.setOnClickListener(this);
        }

    }


    @Override
    public void onResult(boolean isSuccess, String txt, int position) {

        // getSupplyOut is non-null here because the comment listener is attached only after a
        // response is stored; isSuccess and position are not read.
        UploadSupplyReplyIn uploadSupplyReplyIn = new UploadSupplyReplyIn();
        uploadSupplyReplyIn.setSupplyId(Integer.parseInt(getSupplyOut.getSupplyBeanNew().getId())); //动态ID
        uploadSupplyReplyIn.setUserId(SharedpfTools.getInstance(this).getUid()); //用户ID
        uploadSupplyReplyIn.setContent(txt); //评论内容
        // The outcome comes back through onComments.
        handler.comments(uploadSupplyReplyIn);

    }


    @Override
    public void onComments(boolean isSuccess, String message) {
        // A failed comment shows the message and skips both the reload and the result code.
        if (!isSuccess) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        //获取动态详情
        GetSupplyDetailIn getSupplyDetailIn = new GetSupplyDetailIn();

        // Uses a local request, leaving the getSupplyDetailIn field untouched.
        getSupplyDetailIn.setSupplyId(Integer.parseInt(getIntent().getStringExtra("supplyId")));

        getSupplyDetailIn.setUserId(SharedpfTools.getInstance(this).getUid());
        handler.dynamicDetils(getSupplyDetailIn);

        Intent intent = new Intent();
        // Result code 100 is what the list screen checks for its request code 100 before
        // reloading.
        setResult(100,intent);
    }

    //删除动态的回调方法
    @Override
    public void onDelSupporBack(boolean success, String message) {
        if (success) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success and message are discarded; this callback changes no screen state.
     */
    @Override
    public void callback(boolean success, String message) {

    }

    //点赞取消点赞的回调方法
    @Override
    public void onSupplySupporBack(boolean success, String message) {

    }


}

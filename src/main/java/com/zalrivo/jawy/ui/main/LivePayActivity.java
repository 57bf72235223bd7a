/*
 * Lists the user's addresses and lets the user choose which fee to pay for the chosen address.
 * initData sets up the recycler view, shows a wait dialog and installs an item click handler that
 * builds a fee-choice dialog. iniLogic asks GetLivePayInHandler for the addresses, and the reply
 * comes back to onLivePaySuccess, which closes the wait dialog and fills the adapter or shows the
 * error message. The click handlers read the clicked address as list.get(position), so the
 * positions in list have to match the rows the adapter shows.
 */
package com.zalrivo.jawy.ui.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.main.LivePayAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.VWUserAuditBean;
import com.zalrivo.jawy.handler.GetLivePayInHandler;
import com.zalrivo.jawy.ui.service.PaymentElectActivity;
import com.zalrivo.jawy.ui.service.PaymentListActivity;
import com.zalrivo.jawy.ui.service.PaymentNuanListActivity;
import com.zalrivo.jawy.ui.service.PaymentTypeActivity;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LivePayActivity extends BaseTitleActivity implements GetLivePayInHandler.IGetLivePayCallBack {
    RecyclerView recyclerV_live;//生活缴费
    /**
     * phoneMoney and internetMoney are assigned by LivePayActivity_ViewBinding, which also sends
     * their clicks to onClick.
     */
    LinearLayout phoneMoney;
    LinearLayout internetMoney;
    private LivePayAdapter adapter;
    /**
     * The same list object is given to the adapter and read by position in every dialog handler.
     */
    private List<VWUserAuditBean.VwUserAuditBeansBean> list;
    private ProgressDialog progressDialog;//等待框

    @Override
    public int bindLayout() {
        return R.layout.activity_liv_epay;
    }

    @Override
    public String setTitle() {
        return "生活缴费";
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        // Shown before the request in iniLogic starts; closed when the result arrives or in
        // onDestroy.
        progressDialog.show();
        adapter = new LivePayAdapter(this, list);
        recyclerV_live.setLayoutManager(new LinearLayoutManager(this));
        //设置条目间距
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 20 pixels above every row, the first row included.
                outRect.top = 20;
            }
        };
        recyclerV_live.addItemDecoration(itemDecoration);
        recyclerV_live.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // A new dialog layout is inflated on each click, so the visibility set below
                // applies only to this dialog.
                View view1 = View.inflate(LivePayActivity.this, R.layout.layout_dialog_livepay, null);
                // The electricity row and its divider are shown only when getElectricFlag() is 1;
                // for example, a flag of 0 hides both with GONE, so they take no space.
                int vBoolean = list.get(position).getElectricFlag() == 1 ? View.VISIBLE : View.GONE;
                TextView dialog_ydian = (TextView) view1.findViewById(R.id.tv_pay_yongdian_dialog);
                view1.findViewById(R.id.view_divider).setVisibility(vBoolean);
                dialog_ydian.setVisibility(vBoolean);

                // AlertDialog buttons close the dialog themselves. The text rows inside view1 are
                // not buttons, so each of their handlers dismisses the dialog itself.
                final AlertDialog show = new AlertDialog.Builder(LivePayActivity.this)
                        .setTitle("选择缴费类型").setView(view1)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        // The fee menu of the address: water, gas and the others.
                        .setNeutralButton("更多", (dialog, which) -> startActivity(new Intent(LivePayActivity.this,
                                PaymentTypeActivity.class).putExtra("livepay", (Parcelable) list.get(position))))
                        .create();//创建对话框
                show.show();

                TextView dialog_wuye = (TextView) view1.findViewById(R.id.tv_pay_wuye_dialog);
                TextView dialog_nuanqi = (TextView) view1.findViewById(R.id.tv_pay_nuanqi_dialog);

                // Each fee row dismisses the dialog and then opens its own screen for the clicked
                // address. The (Parcelable) cast needs the bean to implement Parcelable, or it
                // fails at run time.
                dialog_wuye.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (show != null && show.isShowing()) show.dismiss();
                        Intent intent = new Intent(LivePayActivity.this, PaymentListActivity.class);
                        intent.putExtra("livepay", (Parcelable) list.get(position));
                        startActivity(intent);
                    }
                });
                dialog_nuanqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (show != null && show.isShowing()) show.dismiss();
                        Intent intent = new Intent(LivePayActivity.this, PaymentNuanListActivity.class);
                        intent.putExtra("livepay", (Parcelable) list.get(position));
                        startActivity(intent);
                    }
                });
                dialog_ydian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (show != null && show.isShowing())
                            show.dismiss();
                        Intent intent = new Intent(LivePayActivity.this, PaymentElectActivity.class);
                        // Unlike the other rows, only the address id is passed here, not the whole
                        // address bean.
                        intent.putExtra("livepay", list.get(position).getNaddressId());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    protected void iniLogic() {
        // The activity receives the result through onLivePaySuccess.
        GetLivePayInHandler handler = new GetLivePayInHandler(this, this);
        GetUserAddressIn getUserAddressIn = new GetUserAddressIn();
        SharedpfTools sp = SharedpfTools.getInstance(this);
        // The user id comes from the values held by SharedpfTools, and the type is fixed at 2.
        getUserAddressIn.setUserId(sp.getUid());
        getUserAddressIn.setType(2);
        handler.getLivePay(getUserAddressIn);
    }


    @Override
    public void onLivePaySuccess(Boolean isSuccess, String msg, GetUserAddressOut getUserAddressOut) {
        // The reply can arrive after the activity is gone, so nothing touches the dialog, the
        // adapter or a toast in that case.
        if (!isDestroyed()) {
            if (isSuccess) {
                // Both branches close the wait dialog, so it never stays open after a reply.
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                List<VWUserAuditBean.VwUserAuditBeansBean> vwUserAuditBeans = getUserAddressOut.getVwUserAuditBeans();
                adapter.addAll(vwUserAuditBeans);
            } else {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                // On failure the list stays empty and only the handler's message is shown.
                ToastUtil.showMessage(LivePayActivity.this, msg);
            }
        }
    }

    /**
     * Both ids show the same short toast, and any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phoneMoney:
                Toast.makeText(LivePayActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.internetMoney:
                Toast.makeText(LivePayActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy() so its window is not left attached to a
        // finished activity.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }
}

/*
 * Shows the resident card taken from the "livepay" extra and a fixed list of fee types. Tapping a
 * type opens PaymentDetailsActivity with a 1-based type number. initData builds the right-side
 * records link and the adapter, and iniLogic fills the card and attaches the row listener. That
 * listener needs the adapter to exist already, so initData must run before iniLogic. The bean read
 * in iniLogic is shared with both click handlers and may be null if the extra is absent.
 */
package com.zalrivo.jawy.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.service.PayTypeRecycleAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.VWUserAuditBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class PaymentTypeActivity extends BaseTitleActivity implements View.OnClickListener {
    @BindView(R.id.image_userIcon)
    ImageView image_userIcon;
    @BindView(R.id.text_userHost)
    TextView text_userHost;
    @BindView(R.id.text_userName)
    TextView text_userName;
    @BindView(R.id.text_userAddress)
    TextView text_userAddress;
    @BindView(R.id.more_info)
    RelativeLayout ll_more;
    @BindView(R.id.recycleView_type)
    RecyclerView recycleView_type;
    PayTypeRecycleAdapter adapter;
    /**
     * Looked up with findViewById in initData rather than bound by annotation.
     */
    private TextView tv_right;
    /**
     * Display names of the fee types. Their order sets the type number passed on a row tap.
     */
    List<String> list;
    private VWUserAuditBean.VwUserAuditBeansBean bean;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_type;
    }

    @Override
    public String setTitle() {
        return "缴费类型";
    }

    @Override
    protected void initData() {
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("缴费记录");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentTypeActivity.this, PaymentRecordsActivity.class);
                // bean is read when the click happens, not when the listener is set, so this
                // passes whatever iniLogic stored, possibly null.
                intent.putExtra("home", bean);
                startActivity(intent);
            }
        });
        ll_more.setOnClickListener(this);
        list = new ArrayList<>();
        // Order matters: position 0 (物业费) is sent as type 1, and so on up to 取暖费 as type 5.
        // Reordering or inserting entries changes the type each row sends.
        list.add("物业费");
        list.add("水费");
        list.add("电费");
        list.add("燃气费");
        list.add("取暖费");
        adapter = new PayTypeRecycleAdapter(list, this);
        recycleView_type.setLayoutManager(new LinearLayoutManager(this));
        recycleView_type.setAdapter(adapter);
    }

    @Override
    protected void iniLogic() {
        // Without this extra the card keeps its layout content, but the row listener is still
        // attached and passes a null bean.
        bean = getIntent().getParcelableExtra("livepay");
        if (bean != null) {
            int type = bean.getType();
            // Types 1 and 2 get the 业主 badge and icon; every other value, including 0, gets 租客.
            if (type == 1 || type == 2) {
                image_userIcon.setImageResource(R.drawable.profile_ico_01);
                text_userHost.setText("业主");
                text_userHost.setBackground(ContextCompat.getDrawable(PaymentTypeActivity.this, R.drawable.bg_button_host));
            } else {
                image_userIcon.setImageResource(R.drawable.profile_ico_02);
                text_userHost.setText("租客");
                text_userHost.setBackground(ContextCompat.getDrawable(PaymentTypeActivity.this, R.drawable.bg_type_textview));

            }
            text_userName.setText(bean.getNeighborName());
            // Address type 1 includes the unit: building "3", unit "2", room "101" gives "3 2
            // 101". Any other type gives "3 101".
            if (bean.getAddressType() == 1) {
                text_userAddress.setText(bean.getBuildingNo() + " " + bean.getUnitNo() + " " + bean.getRoomNo());
            } else {
                text_userAddress.setText(bean.getBuildingNo() + " " + bean.getRoomNo());

            }
        }
        // adapter is created in initData; if this ran before initData, this call would fail on a
        // null adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PaymentTypeActivity.this, PaymentDetailsActivity.class);
                intent.putExtra("payment", bean);
                // Converts the 0-based row position to the 1-based type, so the third row (电费)
                // sends 3.
                intent.putExtra("type", position + 1);
                startActivity(intent);
            }
        });
    }


    /**
     * Registered only on the more-info row, so every click reaching it shows the same not-opened
     * toast.
     */
    @Override
    public void onClick(View v) {
        Toast.makeText(PaymentTypeActivity.this, "暂未开通", Toast.LENGTH_SHORT).show();
    }
}

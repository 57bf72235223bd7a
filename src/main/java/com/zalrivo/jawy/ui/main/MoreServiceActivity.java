/*
 * Fetches the helper service types from the server, lists them, and opens LeiFengServiceActivity
 * for the one the user taps. iniLogic sends the request through RetrofitUtil. onNext takes the
 * result, stores its items in list and hands them to the adapter. The click handler reads list by
 * position. The subscription kept in onSubscribe is disposed in onDestroy, so a reply arriving
 * after that is not delivered.
 */
package com.zalrivo.jawy.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.main.MoreServiceAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHelperTypeOut;
import com.zalrivo.jawy.bean.HttpResultModel;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.http.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MoreServiceActivity extends BaseTitleActivity {
    RecyclerView recyclerV_MS;//更多服务

    private MoreServiceAdapter adapter;
    private GetHelperTypeOut getHelperTypeOut;

    private List<GetHelperTypeOut.ServiceFunctionBean> list;
    private Disposable disposable;
    @Override
    public int bindLayout() {
        return R.layout.activity_more_service;
    }

    @Override
    public String setTitle() {
        return "更多服务";
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new MoreServiceAdapter(this,list);
        recyclerV_MS.setLayoutManager(new LinearLayoutManager(this));
        recyclerV_MS.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The next screen gets the service's name and id plus the current user's name and
                // phone from Const.
                Intent intent = new Intent(MoreServiceActivity.this, LeiFengServiceActivity.class);
                intent.putExtra("service_name",list.get(postion).getName());
                intent.putExtra("service_id",list.get(postion).getId());
                intent.putExtra("user_name", Const.username);
                intent.putExtra("user_phone", Const.userphone);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void iniLogic() {
        RequestParams params = new RequestParams();
        // The request parameters carry function code "013" and are serialized with fastjson into
        // the string passed with the request.
        params.setFunc("013");
        String param = JSON.toJSONString(params);

        RetrofitUtil.getInstance().getHelperType(new Observer<HttpResultModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel the request.
                disposable = d;
            }

            @Override
            public void onNext(HttpResultModel model) {
                // The result is cast to GetHelperTypeOut, so a reply of any other type throws
                // ClassCastException here.
                getHelperTypeOut = (GetHelperTypeOut) model.getResult();
                // The field is replaced by this list, and the click handler reads the field on
                // each click, so taps after this point index into the returned items.
                list = getHelperTypeOut.getServiceFunctionBeans();
                adapter.addAll(list);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },param);
    }

    @Override
    protected void onDestroy() {
        // The check covers the case where onSubscribe was never called, which leaves disposable
        // null.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}

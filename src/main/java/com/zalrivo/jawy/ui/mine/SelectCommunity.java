package com.zalrivo.jawy.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalrivo.aframework.utils.ChineseUtil;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.SortAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.ContactSortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 选择小区: lists the communities AddHouseActivity passes ("str" names, "ids" in the same order),
 * sorted by first letter. A tap returns result code 100 with the "name" and "id" picked.
 */
public class SelectCommunity extends BaseTitleActivity {
    private List<ContactSortModel> list;

    @Override
    public String setTitle() {
        return "选择小区";
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_community;
    }

    @Override
    protected void initData() {
        final String[] names = getIntent().getStringArrayExtra("str");
        final int[] ids = getIntent().getIntArrayExtra("ids");
        list = new ArrayList<>();
        for (String name : names) {
            ContactSortModel model = new ContactSortModel();
            model.setName(name);
            model.setSortLetters(ChineseUtil.getSpecll(this, name, true).substring(0, 1).toUpperCase());
            list.add(model);
        }
        Collections.sort(list, (a, b) -> a.getSortLetters().compareTo(b.getSortLetters()));
        ListView listView = (ListView) findViewById(R.id.lv_community);
        listView.setAdapter(new SortAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = list.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // Sorting moved the rows, so the id is found by the name's place in "str".
                intent.putExtra("id", ids[Arrays.asList(names).indexOf(name)]);
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    protected void iniLogic() {
    }
}

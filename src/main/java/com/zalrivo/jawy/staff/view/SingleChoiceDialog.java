/*
 * A title-less dialog whose whole content is a BaseRecyclerView built in code and filled by
 * SingleChoiceAdapter from the names and the preselected index. A row click arrives through the
 * list's item listener and is forwarded with this dialog and the position, so the caller decides
 * when to dismiss.
 */
package com.zalrivo.jawy.staff.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;

import com.zalrivo.jawy.staff.adapter.SingleChoiceAdapter;

import java.util.List;

/**
 * 单选列表对话框，选中项高亮。点击只通知监听，由调用方关闭。
 */
public class SingleChoiceDialog extends Dialog {

    public interface OnChoiceItemClickListener {
        void onChoiceItemClick(SingleChoiceDialog dialog, int position);
    }

    private OnChoiceItemClickListener onChoiceItemClickListener;

    public SingleChoiceDialog(Context context, List<String> names, int selectedIndex) {
        super(context);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BaseRecyclerView listBrv = new BaseRecyclerView(context, null);
        listBrv.setBackgroundColor(Color.WHITE);
        listBrv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listBrv.setAdapter(new SingleChoiceAdapter(listBrv, names, selectedIndex));
        listBrv.setOnItemClickListener((parent, view, position) -> {
            // The null check lets the dialog be shown before a listener is set; clicks are then
            // ignored.
            if (onChoiceItemClickListener != null) {
                onChoiceItemClickListener.onChoiceItemClick(this, position);
            }
        });
        setContentView(listBrv);
    }

    public void setOnChoiceItemClickListener(OnChoiceItemClickListener listener) {
        this.onChoiceItemClickListener = listener;
    }
}

/*
 * Sends a like ("助力") or a delete for one supply item on behalf of the current user through
 * DynamicIcoHandler, which answers through the two IDynamicIcon callbacks below. setRequest fills
 * one shared SupplySupportIn and sends it either at once or after a confirm dialog. On success
 * each callback shows a toast and posts a new EventType on the default EventBus for any registered
 * subscriber.
 */
package com.zalrivo.jawy.ui.casualpictures;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.zalrivo.jawy.bean.EventType;
import com.zalrivo.jawy.bean.SupplySupportIn;
import com.zalrivo.jawy.handler.DynamicIcoHandler;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.greenrobot.eventbus.EventBus;

public class DynamicIcoRequest implements DynamicIcoHandler.IDynamicIcon {

    private Context context;
    private DynamicIcoHandler handler;
    SupplySupportIn supplySupportIn;

    public DynamicIcoRequest(final Context context) {
        this.context = context;
        handler = new DynamicIcoHandler(context, this);
        // One request object is reused by every call; each setRequest overwrites its supply and
        // user ids.
        supplySupportIn = new SupplySupportIn();
    }

    public void setRequest(int action, String supplyId) {
        // supplyId must be a decimal number, otherwise parseInt throws NumberFormatException
        // before anything is sent.
        supplySupportIn.setSupplyId(Integer.parseInt(supplyId));
        supplySupportIn.setUserId(SharedpfTools.getInstance(context).getUid());

        // Action 1 likes immediately; any other value is treated as delete and waits for the
        // user's confirmation.
        if (action == 1) {
            handler.dynamicThumbUp(supplySupportIn);
        } else {
            new AlertDialog.Builder(context)
                    .setTitle("确认删除")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the shared object when tapped, so it sends the ids stored by
                            // the most recent setRequest.
                            handler.dynamicDel(supplySupportIn);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onSupplySupporBack(boolean success, String msg) {
        if (success) {
            Toast.makeText(context, "助力成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new EventType());
        }
    }

    @Override
    public void onDelSupporBack(boolean success, String msg) {
        if (success) {
            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new EventType());
        }
    }
}

/*
 * Assigns NotificationActivity's nine annotated view fields from a view tree and nulls them in
 * unbind, as Butter Knife's Unbinder. The one-argument constructor searches the activity window's
 * decor view, so the content view must already be set. The share TextView is not among these
 * fields; the activity finds it itself in iniLogic.
 */
package com.zalrivo.jawy.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view's type differs, so
    // a layout lacking any of these views fails at bind time.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_fecommend, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_fecommend_title, "field 'title'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.tv_fecommend_addr, "field 'addr'", TextView.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'activity'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_fecommend_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_notification, "field 'content'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.readCount, "field 'readCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws, and the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.title = null;
    target.tag = null;
    target.addr = null;
    target.activity = null;
    target.time = null;
    target.content = null;
    target.webView = null;
    target.readCount = null;
  }
}

/*
 * Assigns WebViewBillActivity's web view and download text view from the layout, failing with an
 * exception if either id is missing or of the wrong type. unbind nulls both fields and refuses a
 * second call. No click listeners are set here; the activity attaches the download listener
 * itself.
 */
package com.zalrivo.jawy.ui.service;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class WebViewBillActivity_ViewBinding implements Unbinder {
  private WebViewBillActivity target;

  public WebViewBillActivity_ViewBinding(WebViewBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewBillActivity_ViewBinding(WebViewBillActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_download_bill, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mTextView = null;
  }
}

/*
 * Looks up the nine views HouseDeatilsActivity needs: four text views, the service image, the call
 * button and three web views. Each one is stored in the activity's package-private field of the
 * same name. Binding stops with an error at the first id that is missing or has the wrong type, so
 * the layout must contain all nine. unbind nulls every field so the activity no longer holds the
 * views, and throws IllegalStateException when called a second time.
 */
package com.zalrivo.jawy.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class HouseDeatilsActivity_ViewBinding implements Unbinder {
  private HouseDeatilsActivity target;

  public HouseDeatilsActivity_ViewBinding(HouseDeatilsActivity target) {
    // Uses the whole window as the search root, so the views can sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDeatilsActivity_ViewBinding(HouseDeatilsActivity target, View source) {
    this.target = target;

    target.service_introduce = Utils.findRequiredViewAsType(source, R.id.service_introduce, "field 'service_introduce'", TextView.class);
    target.service_project = Utils.findRequiredViewAsType(source, R.id.service_project, "field 'service_project'", TextView.class);
    target.service_area = Utils.findRequiredViewAsType(source, R.id.service_area, "field 'service_area'", TextView.class);
    target.service_contact = Utils.findRequiredViewAsType(source, R.id.service_contact, "field 'service_contact'", TextView.class);
    target.image_service = Utils.findRequiredViewAsType(source, R.id.image_service, "field 'image_service'", ImageView.class);
    target.btn_callservice = Utils.findRequiredViewAsType(source, R.id.btn_callservice, "field 'btn_callservice'", Button.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView2'", WebView.class);
    target.webView3 = Utils.findRequiredViewAsType(source, R.id.webView3, "field 'webView3'", WebView.class);
  }

  @Override
  public void unbind() {
    HouseDeatilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.service_introduce = null;
    target.service_project = null;
    target.service_area = null;
    target.service_contact = null;
    target.image_service = null;
    target.btn_callservice = null;
    target.webView1 = null;
    target.webView2 = null;
    target.webView3 = null;
  }
}

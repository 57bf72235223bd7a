/*
 * Fills PersonInforActivity's six @BindView fields with views found by id under the given root,
 * which is the activity's decor view when the one-argument constructor is used.
 * findRequiredViewAsType throws if an id is missing or has the wrong type. The avatar image and
 * the title bar's right-hand text are not among these fields; initData finds them itself. unbind
 * nulls every bound field and throws if it is called again.
 */
package com.zalrivo.jawy.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class PersonInforActivity_ViewBinding implements Unbinder {
  private PersonInforActivity target;

  @UiThread
  public PersonInforActivity_ViewBinding(PersonInforActivity target) {
    // Uses the whole window as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInforActivity_ViewBinding(PersonInforActivity target, View source) {
    this.target = target;

    target.image_more_infor = Utils.findRequiredViewAsType(source, R.id.image_more_infor, "field 'image_more_infor'", LinearLayout.class);
    target.edit_userName_infor = Utils.findRequiredViewAsType(source, R.id.edit_userName_infor, "field 'edit_userName_infor'", EditText.class);
    target.edit_userPhone_infor = Utils.findRequiredViewAsType(source, R.id.edit_userPhone_infor, "field 'edit_userPhone_infor'", EditText.class);
    target.edit_userID_infor = Utils.findRequiredViewAsType(source, R.id.edit_userID_infor, "field 'edit_userID_infor'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ll_tou = Utils.findRequiredViewAsType(source, R.id.ll_tou, "field 'll_tou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.image_more_infor = null;
    target.edit_userName_infor = null;
    target.edit_userPhone_infor = null;
    target.edit_userID_infor = null;
    target.btn_submit = null;
    target.ll_tou = null;
  }
}

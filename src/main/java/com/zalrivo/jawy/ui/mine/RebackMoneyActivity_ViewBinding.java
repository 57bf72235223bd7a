/*
 * Connects RebackMoneyActivity's reason EditText to its field, throwing if the layout lacks that
 * id, and clears the field on unbind; a second unbind throws.
 */
package com.zalrivo.jawy.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class RebackMoneyActivity_ViewBinding implements Unbinder {
  private RebackMoneyActivity target;

  public RebackMoneyActivity_ViewBinding(RebackMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RebackMoneyActivity_ViewBinding(RebackMoneyActivity target, View source) {
    this.target = target;

    // The lookup both finds the view and checks that it is an EditText.
    target.mEditTextReason = Utils.findRequiredViewAsType(source, R.id.et_content_reason, "field 'mEditTextReason'", EditText.class);
  }

  @Override
  public void unbind() {
    RebackMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextReason = null;
  }
}

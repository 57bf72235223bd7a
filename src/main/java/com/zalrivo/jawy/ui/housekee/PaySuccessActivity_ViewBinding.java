/*
 * Assigns the title and yes views of PaySuccessActivity and routes clicks on yes to its onClick,
 * then undoes both on unbind. The yes view is also kept in its own field, so unbind can still
 * remove the listener after the activity's fields have been cleared.
 */
package com.zalrivo.jawy.ui.housekee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class PaySuccessActivity_ViewBinding implements Unbinder
{
  private PaySuccessActivity target;

  private View yesView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source){
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // yes runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clicked){
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind(){
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.yes = null;

    // Removing the listener releases its reference to the activity, which the anonymous class
    // holds through the final target parameter.
    yesView.setOnClickListener(null);
    yesView = null;
  }
}

/*
 * Looks up the five required views of LordHonourEnjoy by id, assigns them to its fields and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as the search
 * root. A missing view or a wrong type throws during binding.
 */
package com.zalrivo.jawy.ui.housekee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivo.jawy.R;

public class LordHonourEnjoy_ViewBinding implements Unbinder
{
  private LordHonourEnjoy target;

  @UiThread
  public LordHonourEnjoy_ViewBinding(LordHonourEnjoy target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LordHonourEnjoy_ViewBinding(LordHonourEnjoy target, View source){
    this.target = target;

    target.farm = Utils.findRequiredViewAsType(source, R.id.farm, "field 'farm'", LinearLayout.class);
    target.wedd = Utils.findRequiredViewAsType(source, R.id.wedd, "field 'wedd'", LinearLayout.class);
    // The exclusive field is bound to the id exculsive, which is the spelling the activity's
    // BindView annotation and click switch also use.
    target.exclusive = Utils.findRequiredViewAsType(source, R.id.exculsive, "field 'exclusive'", LinearLayout.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.detailsactive, "field 'details'", LinearLayout.class);
    target.banner_lord = Utils.findRequiredViewAsType(source, R.id.banner_lord, "field 'banner_lord'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    LordHonourEnjoy target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.farm = null;
    target.wedd = null;
    target.exclusive = null;
    target.details = null;
    target.banner_lord = null;
  }
}

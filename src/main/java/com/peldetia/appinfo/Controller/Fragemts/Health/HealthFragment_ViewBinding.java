/*
 * Fills the fragment's view fields by id when constructed, and clears them again in unbind. Each
 * required lookup checks both that the view is present and that it has the expected type. A
 * binding can be unbound only once, because the target reference is dropped on the first call.
 */
package com.peldetia.appinfo.Controller.Fragemts.Health;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.library.shimmer.ShimmerRecyclerView;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  @UiThread
  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so the
    // layout must contain all six ids with these types; the quoted text names the field in that
    // error.
    target.recyclerView_resources = Utils.findRequiredViewAsType(source, R.id.recyclerView_resources, "field 'recyclerView_resources'", ShimmerRecyclerView.class);
    target.tv_contant = Utils.findRequiredViewAsType(source, R.id.tv_contant, "field 'tv_contant'", MyTextView_Roboto_Bold.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wb'", WebView.class);
    target.iv_mainimage = Utils.findRequiredViewAsType(source, R.id.iv_mainimage, "field 'iv_mainimage'", ImageView.class);
    target.iv_Healthicon = Utils.findRequiredViewAsType(source, R.id.iv_Healthicon, "field 'iv_Healthicon'", ImageView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind call finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above holds even for the calls that
    // follow.
    this.target = null;

    target.recyclerView_resources = null;
    target.tv_contant = null;
    target.wb = null;
    target.iv_mainimage = null;
    target.iv_Healthicon = null;
    target.rl_view = null;
  }
}

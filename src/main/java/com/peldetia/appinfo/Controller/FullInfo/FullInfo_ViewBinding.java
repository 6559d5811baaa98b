/*
 * Connects FullInfo to its layout by looking up nine views by id and storing them in its fields.
 * No click handler is wired here, because FullInfo sets its own back listener. unbind clears the
 * fields and may run only once.
 */
package com.peldetia.appinfo.Controller.FullInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Regular;

public class FullInfo_ViewBinding implements Unbinder {
  private FullInfo target;

  @UiThread
  public FullInfo_ViewBinding(FullInfo target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that message.
    target.tv_contant = Utils.findRequiredViewAsType(source, R.id.tv_contant, "field 'tv_contant'", MyTextView_Roboto_Regular.class);
    target.tv_infoname = Utils.findRequiredViewAsType(source, R.id.tv_infoname, "field 'tv_infoname'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundRectCornerImageView.class);
    target.iv_banner_icon = Utils.findRequiredViewAsType(source, R.id.iv_banner_icon, "field 'iv_banner_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MyTextView_Roboto_Bold.class);
    // The field is named wb but is bound from the layout id webview.
    target.wb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wb'", WebView.class);
    target.rl_color = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'rl_color'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_maincolor = Utils.findRequiredViewAsType(source, R.id.ll_maincolor, "field 'll_maincolor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullInfo target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, FullInfo code that touches these fields would hit null.
    target.tv_contant = null;
    target.tv_infoname = null;
    target.imageView = null;
    target.iv_banner_icon = null;
    target.tv_title = null;
    target.wb = null;
    target.rl_color = null;
    target.iv_back = null;
    target.ll_maincolor = null;
  }
}

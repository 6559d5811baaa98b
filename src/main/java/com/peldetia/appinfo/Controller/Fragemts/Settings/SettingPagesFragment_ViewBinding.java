/*
 * Connects SettingPagesFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's field, and routes iv_back taps to the fragment's iv_back
 * method. unbind undoes all of this exactly once.
 */
package com.peldetia.appinfo.Controller.Fragemts.Settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;

public class SettingPagesFragment_ViewBinding implements Unbinder {
  private SettingPagesFragment target;

  private View iv_backView;

  @UiThread
  public SettingPagesFragment_ViewBinding(final SettingPagesFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MyTextView_Roboto_Bold.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The view is kept here so unbind can detach its listener after the fragment's field is
    // cleared.
    iv_backView = view;
    // The debouncing listener collapses rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPagesFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_name = null;
    target.mainview = null;
    target.iv_back = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    iv_backView.setOnClickListener(null);
    iv_backView = null;
  }
}

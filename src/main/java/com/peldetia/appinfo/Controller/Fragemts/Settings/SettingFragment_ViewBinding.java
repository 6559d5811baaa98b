/*
 * Binds the settings fragment's views and click handlers. ButterKnife.bind creates one of these,
 * which looks up each required view by id, casts it and stores it in the fragment's field.
 * Clickable views get debounced listeners that call the matching fragment method. Those views are
 * also kept here so that unbind can detach the listeners and null every field once. A second
 * unbind call throws.
 */
package com.peldetia.appinfo.Controller.Fragemts.Settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.library.ui.DiscreteSlider;
import com.suke.widget.SwitchButton;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a later call then knows the bindings are
   * already cleared.
   */
  private SettingFragment target;

  /**
   * Views that carry click listeners, kept so unbind can remove each listener; some have no field
   * in the fragment.
   */
  private View tvLargeView;
  private View tvSmallView;
  private View rlRateusView;
  private View tvDoneView;
  private View rlContactView;
  private View rlTextsizeView;
  private View rlNotificationView;
  private View rlDarkthemeView;
  private View rlAboutView;
  private View rlClearcacheView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field being bound, so a lookup failure can report which binding
    // broke.
    target.discreteSlider = Utils.findRequiredViewAsType(source, R.id.discrete_slider, "field 'discreteSlider'", DiscreteSlider.class);
    target.tickMarkLabelsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tick_mark_labels_rl, "field 'tickMarkLabelsRelativeLayout'", RelativeLayout.class);
    target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
    target.darktheme = Utils.findRequiredViewAsType(source, R.id.darktheme, "field 'darktheme'", SwitchButton.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", SwitchButton.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", RelativeLayout.class);
    target.tv_aboutus = Utils.findRequiredViewAsType(source, R.id.tv_aboutus, "field 'tv_aboutus'", TextView.class);
    target.tv_textsize = Utils.findRequiredViewAsType(source, R.id.tv_textsize, "field 'tv_textsize'", TextView.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.tv_darktheme = Utils.findRequiredViewAsType(source, R.id.tv_darktheme, "field 'tv_darktheme'", TextView.class);
    target.tv_clearcache = Utils.findRequiredViewAsType(source, R.id.tv_clearcache, "field 'tv_clearcache'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_rateus = Utils.findRequiredViewAsType(source, R.id.tv_rateus, "field 'tv_rateus'", TextView.class);
    target.actionbarname = Utils.findRequiredViewAsType(source, R.id.actionbarname, "field 'actionbarname'", MyTextView_Roboto_Bold.class);
    // tv_large is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_large, "field 'tv_large' and method 'tv_large'");
    target.tv_large = Utils.castView(view, R.id.tv_large, "field 'tv_large'", MyTextView_Roboto_Bold.class);
    tvLargeView = view;
    // The debouncing listener passes clicks on to doClick, which calls the fragment's tv_large
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_large();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tv_small' and method 'tv_small'");
    target.tv_small = Utils.castView(view, R.id.tv_small, "field 'tv_small'", MyTextView_Roboto_Bold.class);
    tvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_small();
      }
    });
    // These rows only trigger methods, so no fragment field is assigned; the view is kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_rateus, "method 'rl_rateus'");
    rlRateusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_rateus();
      }
    });
    // Handlers declared with a View parameter get the clicked view passed through; those without
    // one, such as rl_rateus, are called with no argument.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'tv_done'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_done(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'rl_contact'");
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_contact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_textsize, "method 'rl_textsize'");
    rlTextsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_textsize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'rl_notification'");
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_notification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_darktheme, "method 'rl_darktheme'");
    rlDarkthemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_darktheme(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'rl_about'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_about(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearcache, "method 'rl_clearcache'");
    rlClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_clearcache(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first so it can be cleared before the fields are reset,
    // making any later unbind fail fast.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds its views after unbinding; handlers
    // that touch these fields would then fail.
    target.discreteSlider = null;
    target.tickMarkLabelsRelativeLayout = null;
    target.rl_size = null;
    target.darktheme = null;
    target.notification = null;
    target.mainview = null;
    target.tv_aboutus = null;
    target.tv_textsize = null;
    target.tv_notification = null;
    target.tv_darktheme = null;
    target.tv_clearcache = null;
    target.tv_contact = null;
    target.tv_rateus = null;
    target.actionbarname = null;
    target.tv_large = null;
    target.tv_small = null;

    // Removes each click listener before dropping the reference, so a view that is still alive
    // cannot call into the unbound fragment.
    tvLargeView.setOnClickListener(null);
    tvLargeView = null;
    tvSmallView.setOnClickListener(null);
    tvSmallView = null;
    rlRateusView.setOnClickListener(null);
    rlRateusView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlTextsizeView.setOnClickListener(null);
    rlTextsizeView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    rlDarkthemeView.setOnClickListener(null);
    rlDarkthemeView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlClearcacheView.setOnClickListener(null);
    rlClearcacheView = null;
  }
}

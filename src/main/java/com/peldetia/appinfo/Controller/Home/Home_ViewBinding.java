/*
 * Connects Home's annotated fields and click methods to views from the inflated layout, and undoes
 * that in unbind(). The one-argument constructor uses the window's decor view as the search root.
 * For each tab it finds the view, casts it to LinearLayout, keeps a reference, and attaches a
 * debounced listener that forwards to Home's method of the same name; it then fills the four
 * indicator fields. unbind() may be called once: it nulls Home's fields and detaches the
 * listeners.
 */
package com.peldetia.appinfo.Controller.Home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetia.appinfo.R;

public class Home_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private Home target;

  /**
   * Kept apart from Home's fields so the listeners can still be removed after those fields are
   * nulled.
   */
  private View boundLlResources;
  private View boundLlHealth;
  private View boundLlSettings;
  private View boundLlHome;

  @UiThread
  public Home_ViewBinding(Home target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing from the layout; castView likewise
    // fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_resources, "field 'll_resources' and method 'll_resources'");
    target.ll_resources = Utils.castView(view, R.id.ll_resources, "field 'll_resources'", LinearLayout.class);
    boundLlResources = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to Home.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_resources(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Health, "field 'll_Health' and method 'll_Health'");
    target.ll_Health = Utils.castView(view, R.id.ll_Health, "field 'll_Health'", LinearLayout.class);
    boundLlHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_Health(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Settings, "field 'll_Settings' and method 'll_Settings'");
    target.ll_Settings = Utils.castView(view, R.id.ll_Settings, "field 'll_Settings'", LinearLayout.class);
    boundLlSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_Settings(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'll_home'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    boundLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_home(p0);
      }
    });
    // The indicators need no cast, since Home declares them as plain View.
    target.view_home = Utils.findRequiredView(source, R.id.view_home, "field 'view_home'");
    target.view_resources = Utils.findRequiredView(source, R.id.view_resources, "field 'view_resources'");
    target.view_health = Utils.findRequiredView(source, R.id.view_health, "field 'view_health'");
    target.view_settings = Utils.findRequiredView(source, R.id.view_settings, "field 'view_settings'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // A second unbind() throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_resources = null;
    target.ll_Health = null;
    target.ll_Settings = null;
    target.ll_home = null;
    target.view_home = null;
    target.view_resources = null;
    target.view_health = null;
    target.view_settings = null;

    // Removing the listeners releases the anonymous classes, which capture target.
    boundLlResources.setOnClickListener(null);
    boundLlResources = null;
    boundLlHealth.setOnClickListener(null);
    boundLlHealth = null;
    boundLlSettings.setOnClickListener(null);
    boundLlSettings = null;
    boundLlHome.setOnClickListener(null);
    boundLlHome = null;
  }
}

/*
 * Wires a HomeFragment's view fields to views found under a given root view and releases them
 * again. The constructor looks up each required view by id through ButterKnife's Utils, checks it
 * against the expected type, and puts a debounced click listener on the search icon that forwards
 * to the fragment's iv_search method. unbind may run only once after construction. It nulls the
 * target's view fields and detaches the click listener, so the fragment no longer holds these
 * views after teardown.
 */
package com.peldetia.appinfo.Controller.Fragemts.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Regular;
import com.peldetia.appinfo.library.shimmer.ShimmerRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept so unbind can remove the click listener it set on the search icon.
     */
    private View view7f09009d;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in its message, if the id is missing under source
        // or the view has another type, so a layout change fails at bind time instead of later.
        target.recyclerView_home = Utils.findRequiredViewAsType(source, R.id.recyclerView_home, "field 'recyclerView_home'", ShimmerRecyclerView.class);
        target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MyTextView_Roboto_Bold.class);
        target.tv_Categories = Utils.findRequiredViewAsType(source, R.id.tv_Categories, "field 'tv_Categories'", MyTextView_Roboto_Bold.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", MyTextView_Roboto_Regular.class);
        target.iv_topimage = Utils.findRequiredViewAsType(source, R.id.iv_topimage, "field 'iv_topimage'", ImageView.class);
        target.ll_colortheme = Utils.findRequiredViewAsType(source, R.id.ll_colortheme, "field 'll_colortheme'", LinearLayout.class);
        target.rl_mainlayout = Utils.findRequiredViewAsType(source, R.id.rl_mainlayout, "field 'rl_mainlayout'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'iv_search'");
        view7f09009d = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst of clicks reaches
        // iv_search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_search(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_home = null;
        target.rl_view = null;
        target.tv_name = null;
        target.tv_Categories = null;
        target.tv_info = null;
        target.iv_topimage = null;
        target.ll_colortheme = null;
        target.rl_mainlayout = null;

        // Clearing the listener drops the anonymous class's reference to the fragment from the
        // view.
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}

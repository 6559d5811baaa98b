/*
 * Hosts a four-tab screen: tapping a tab container shows its own indicator view, hides the other
 * three, and swaps a freshly built fragment into R.id.container. onCreate starts on the home
 * fragment. All four switch methods pass the same "key" argument to their fragment. Back presses
 * go through a two-press exit that finishes the activity only if the second press comes within
 * 2000 ms of the first.
 */
package com.peldetia.appinfo.Controller.Home;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetia.appinfo.Controller.Fragemts.Health.HealthFragment;
import com.peldetia.appinfo.Controller.Fragemts.Home.HomeFragment;
import com.peldetia.appinfo.Controller.Fragemts.Resources.ResourcesFragment;
import com.peldetia.appinfo.Controller.Fragemts.Settings.SettingFragment;
import com.peldetia.appinfo.R;

public class Home extends AppCompatActivity {

    @BindView(R.id.ll_resources)
    LinearLayout ll_resources;
    @BindView(R.id.ll_Health)
    LinearLayout ll_Health;
    @BindView(R.id.ll_Settings)
    LinearLayout ll_Settings;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    /**
     * Indicator views. Each click handler leaves exactly one of them VISIBLE. Using INVISIBLE
     * rather than GONE keeps their layout space, so the bar does not shift.
     */
    @BindView(R.id.view_home)
    View view_home;
    @BindView(R.id.view_resources)
    View view_resources;
    @BindView(R.id.view_health)
    View view_health;
    @BindView(R.id.view_settings)
    View view_settings;

    /**
     * Each field holds the latest instance made for its tab. A new one is built on every tap, so
     * fragment state is not reused across switches.
     */
    SettingFragment settingFragment;
    ResourcesFragment resourcesFragment;
    HealthFragment healthFragment;
    HomeFragment homeFragment ;

    /**
     * The cast to FragmentActivity in the switch methods succeeds because AppCompatActivity
     * extends FragmentActivity.
     */
    Activity mActivity = this;

    /**
     * True only during the 2000 ms after a first back press; exit() reads it and the delayed
     * Runnable clears it.
     */
    private Boolean exit = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView because the views are looked up in the layout just
        // inflated. The indicator views keep their layout-defined visibility until a tab is
        // tapped.
        ButterKnife.bind(this);
        home();

    }

    @OnClick(R.id.ll_Settings)
    public void ll_Settings(View view){
        view_home.setVisibility(View.INVISIBLE);
        view_resources.setVisibility(View.INVISIBLE);
        view_settings.setVisibility(View.VISIBLE);
        view_health.setVisibility(View.INVISIBLE);
        Settings();
    }

    @OnClick(R.id.ll_Health)
    public void ll_Health(View view){
        view_home.setVisibility(View.INVISIBLE);
        view_resources.setVisibility(View.INVISIBLE);
        view_settings.setVisibility(View.INVISIBLE);
        view_health.setVisibility(View.VISIBLE);
        Health();
    }

    @OnClick(R.id.ll_resources)
    public void ll_resources(View view){
        view_home.setVisibility(View.INVISIBLE);
        view_resources.setVisibility(View.VISIBLE);
        view_settings.setVisibility(View.INVISIBLE);
        view_health.setVisibility(View.INVISIBLE);
        Resources();
    }

    @OnClick(R.id.ll_home)
    public void ll_home(View view){
        view_home.setVisibility(View.VISIBLE);
        view_resources.setVisibility(View.INVISIBLE);
        view_settings.setVisibility(View.INVISIBLE);
        view_health.setVisibility(View.INVISIBLE);
        home();
    }

    /**
     * Replaces whatever fragment is in R.id.container with a new SettingFragment carrying "key" =
     * "home". There is no addToBackStack, so the old fragment is not kept for back navigation, and
     * commit() applies the change asynchronously.
     */
    public void Settings() {
        String name = "home";
        Bundle args = new Bundle();
        args.putCharSequence("key",name );
        settingFragment = new SettingFragment();
        settingFragment.setArguments(args);
        ((FragmentActivity) mActivity).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, settingFragment)
                .commit();
    }

    public void Resources() {
        String name = "home";
        Bundle args = new Bundle();
        args.putCharSequence("key",name );
        resourcesFragment = new ResourcesFragment();
        resourcesFragment.setArguments(args);
        ((FragmentActivity) mActivity).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, resourcesFragment)
                .commit();
    }

    public void Health() {
        String name = "home";
        Bundle args = new Bundle();
        args.putCharSequence("key",name );
        healthFragment = new HealthFragment();
        healthFragment.setArguments(args);
        ((FragmentActivity) mActivity).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, healthFragment)
                .commit();
    }

    /**
     * Called both from onCreate and from the home tab, so the first screen and a later home tap
     * get the same fragment setup.
     */
    public void home() {
        String name = "home";
        Bundle args = new Bundle();
        args.putCharSequence("key",name );
        homeFragment = new HomeFragment();
        homeFragment.setArguments(args);
        ((FragmentActivity) mActivity).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, homeFragment)
                .commit();
    }

    /**
     * Does not call super, so the default back behaviour never runs and exit() alone decides what
     * happens.
     */
    @Override
    public void onBackPressed() {
        exit();

    }

    /**
     * Worked case: a first press at t=0 shows the toast and arms the flag. A second press at
     * t=1500 ms finishes the activity. A press at t=2500 ms instead finds the flag already cleared
     * at 2000 ms and just shows the toast again.
     */
    public void exit() {
        if(exit){
            mActivity.finish();

        }else{
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            // Handler() binds to the calling thread's looper, the main thread here, so the reset
            // runs on the same thread that reads the flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit = false;
                }
            }, 2000);

        }

    }
}

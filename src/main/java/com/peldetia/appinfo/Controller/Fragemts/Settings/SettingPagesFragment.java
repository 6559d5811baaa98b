/*
 * Shows one settings content page in a WebView, loaded from a fixed endpoint. Once the view
 * exists, ButterKnife binds the views, the WebView is configured, and a GET request is sent
 * through WebServiceClient with this fragment registered as its Response listener. The screen
 * colors then follow the stored dark-theme preference. gotoGetResponse reads the page URL from the
 * JSON reply and loads it into the WebView. The back arrow swaps this fragment for a new
 * SettingFragment, and mActivity, set in onAttach, supplies the context for every step.
 */
package com.peldetia.appinfo.Controller.Fragemts.Settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.SPreferences;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.Server.Response;
import com.peldetia.appinfo.Server.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SettingPagesFragment extends Fragment implements Response {
    /**
     * Set in onAttach and later cast to FragmentActivity and AppCompatActivity, so the host must
     * be an AppCompatActivity or those casts throw ClassCastException.
     */
    Activity mActivity;
    String myData = "";
    LinearLayout ll_last;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tv_name)
    MyTextView_Roboto_Bold tv_name;
    @BindView(R.id.mainview)
    LinearLayout mainview;
    SettingFragment settingFragment;


    public static SettingPagesFragment newInstance() {
        return new SettingPagesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settingpages, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first; until it runs, webview, tv_name, mainview and iv_back are all
        // null.
        ButterKnife.bind(this, view);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.requestFocus();
        webview.getSettings().setJavaScriptEnabled(true);

        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // The client is built from mActivity, so onAttach must already have run, which the
        // fragment lifecycle guarantees before onViewCreated.
        gotosettingAPI();

        // apply the dark or light theme
        if (SPreferences.getinstance().getDarktheme(mActivity).equalsIgnoreCase("ON")) {

            // Force dark is set only when the installed WebView supports it; otherwise the page
            // keeps its own colors while the surrounding views still switch. Any stored value
            // other than "ON" in any case, for example "OFF", takes the light branch.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webview.getSettings(),WebSettingsCompat.FORCE_DARK_ON);
            }
            mainview.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
            tv_name.setTextColor(mActivity.getResources().getColor(R.color.white));
            // SRC_IN keeps the arrow's shape and paints its opaque pixels white.
            iv_back.setColorFilter(ContextCompat.getColor(mActivity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {

            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webview.getSettings(),WebSettingsCompat.FORCE_DARK_OFF);
            }

            mainview.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            iv_back.setColorFilter(ContextCompat.getColor(mActivity, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            tv_name.setTextColor(mActivity.getResources().getColor(R.color.black));

        }
    }


    /**
     * Reached through the binding class's debouncing click listener on iv_back.
     */
    @OnClick(R.id.iv_back)
    public void iv_back(View view)
    {
        setting();
    }

    /**
     * A new SettingFragment is built on every tap rather than reusing an earlier one.
     */
    public void setting() {
        settingFragment = new SettingFragment();
        loadFragment(settingFragment);
    }

    /**
     * replace removes whatever fragment R.id.container holds, and no back-stack entry is added, so
     * the system back button does not return to the removed fragment.
     */
    private void loadFragment(Fragment settings) {
        ((FragmentActivity) mActivity).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, settings)
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super so the reference exists for the rest of the lifecycle.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    public void gotosettingAPI() {

        String  url = "https://content.example/wp-json/api/page/189";
        Map<String, String> params = new HashMap<String, String>();
        // The parameter map is empty, so the GET carries only the URL.
        WebServiceClient webServiceClient = new WebServiceClient((AppCompatActivity) mActivity, params);
        webServiceClient.registerListener(this);
        webServiceClient.getWebServicenot(Request.Method.GET, url);

    }

    @Override
    public void gotoGetResponse(String authResponse) {
        Log.e("response", "" + authResponse);


        try {
            String myResponse = "";

            // The reply must be a JSON object whose "content" is present; if "content" is missing,
            // getString throws, the outer catch runs, and the page URL is never loaded.
            JSONObject postsObj1 = (JSONObject) (new JSONTokener(authResponse)).nextValue();
            myResponse = (postsObj1.getString("content"));


            try {

                // The text is parsed a second time for "page_url". If the reply has "content" but
                // lacks "page_url", only this inner catch runs and the WebView stays empty.
                JSONObject postsObj = (JSONObject) (new JSONTokener(authResponse)).nextValue();
                String page_url = (postsObj.getString("page_url"));
                webview.loadUrl("" + page_url);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

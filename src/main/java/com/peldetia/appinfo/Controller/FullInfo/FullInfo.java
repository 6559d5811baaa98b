/*
 * Shows the detail page for one item whose API URL arrives in the fragment arguments under "key".
 * After binding, onViewCreated reads the arguments, sends a GET to that URL with this fragment as
 * the Response listener, and applies dark or light colors. gotoGetResponse fills the HTML body
 * text, title, WebView page, banner image and banner icon from the JSON reply. The back arrow
 * replaces this fragment with a HomeFragment whose "key" argument is "home".
 */
package com.peldetia.appinfo.Controller.FullInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.peldetia.appinfo.Controller.Fragemts.Home.HomeFragment;
import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.SPreferences;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Regular;
import com.peldetia.appinfo.Server.Response;
import com.peldetia.appinfo.Server.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FullInfo extends Fragment implements Response {
    /**
     * myData holds the request URL taken from the arguments; page_url keeps the last URL loaded
     * into the WebView.
     */
    String id = "", myData = "", page_url = "", color = "", apitype = "";
    @BindView(R.id.tv_contant)
    MyTextView_Roboto_Regular tv_contant;
    @BindView(R.id.tv_infoname)
    ImageView tv_infoname;
    @BindView(R.id.imageView)
    RoundRectCornerImageView imageView;

    @BindView(R.id.iv_banner_icon)
    ImageView iv_banner_icon;
    @BindView(R.id.tv_title)
    MyTextView_Roboto_Bold tv_title;
    @BindView(R.id.webview)
    WebView wb;
    /**
     * Set in onAttach and used as context and host for fragment transactions; it must be an
     * AppCompatActivity for the cast in gotoinfoAPI.
     */
    Activity mActivity;
    @BindView(R.id.rl_color)
    RelativeLayout rl_color;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_maincolor)
    LinearLayout ll_maincolor;


    HomeFragment homeFragment;


    public static FullInfo newInstance() {
        return new FullInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_full_info, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Without arguments, myData and color keep their empty defaults.
        Bundle bundle = getArguments();

        if (bundle != null) {
            // The CharSequence is cast to String, so a non-String value stored under "key" throws
            // ClassCastException.
            myData = (String) bundle.getCharSequence("key");
            color = (String) bundle.getCharSequence("color");
        }

        // No back-stack entry is added, so HomeFragment fully replaces this screen in
        // R.id.container.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putCharSequence("key", "home");
                homeFragment = new HomeFragment();
                homeFragment.setArguments(bundle);
                ((FragmentActivity) mActivity).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, homeFragment)
                        .commit();
            }
        });
        // This must follow the argument read, because the request URL is myData.
        gotoinfoAPI();

        if (SPreferences.getinstance().getDarktheme(mActivity).equalsIgnoreCase("ON")) {

            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(wb.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
            ll_maincolor.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
            // The one-argument setColorFilter tints with SRC_ATOP.
            iv_back.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        } else {

            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(wb.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }


            ll_maincolor.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            iv_back.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));

        }
    }

    /**
     * The URL is whatever the caller stored under "key".
     */
    public void gotoinfoAPI() {


        String url = myData;

        Map<String, String> params = new HashMap<String, String>();
        WebServiceClient webServiceClient = new WebServiceClient((AppCompatActivity) mActivity, params);
        webServiceClient.registerListener(this);
        webServiceClient.getWebServicenot(Request.Method.GET, url);

    }

    @Override
    public void gotoGetResponse(String authResponse) {
        Log.e("response", "" + authResponse);

        try {

            // Fields are read in this order: content, title, page_url, banner_icon, banner_image.
            // The first missing field throws, and everything after it is skipped. For example, if
            // "banner_image" is absent, the text, title and WebView are filled, but neither image
            // loads, because the throw comes before either Picasso call.
            JSONObject postsObj = (JSONObject) (new JSONTokener(authResponse)).nextValue();
            String myResponse =(postsObj.getString("content"));
            // API 24 and later take the flags argument; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_contant.setText(Html.fromHtml("" + myResponse, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_contant.setText(Html.fromHtml("" + myResponse));
            }


            String title = (postsObj.getString("title"));
            tv_title.setText("" + title);
            page_url = (postsObj.getString("page_url"));

            wb.loadUrl("" + page_url);

            JSONObject bannerIcon = postsObj.getJSONObject("banner_icon");
            JSONObject bannerImage = postsObj.getJSONObject("banner_image");
            // If loading fails, error() shows the launcher icon instead.
            Picasso.get().load(bannerImage.getString("url")).error(R.mipmap.ic_launcher).into(imageView);
            Picasso.get().load(bannerIcon.getString("url")).error(R.mipmap.ic_launcher).into(iv_banner_icon);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        super.onAttach(context);
    }

}

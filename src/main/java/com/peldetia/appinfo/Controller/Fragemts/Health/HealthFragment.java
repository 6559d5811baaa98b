/*
 * Shows one content page. When its view is created it binds the views through ButterKnife, sets up
 * the WebView, sends a GET request through WebServiceClient with itself registered as the Response
 * listener, and styles the page dark or light from the stored theme preference. When the reply
 * arrives, gotoGetResponse loads its page_url into the WebView and its banner_image url into the
 * top image. mActivity is set in onAttach and serves as the context for the request, the theme
 * lookup and the colors, so it must be set before onViewCreated runs; the fragment lifecycle calls
 * onAttach first.
 */
package com.peldetia.appinfo.Controller.Fragemts.Health;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.SPreferences;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.Server.Response;
import com.peldetia.appinfo.Server.WebServiceClient;
import com.peldetia.appinfo.library.shimmer.ShimmerRecyclerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HealthFragment extends Fragment implements Response {

    public static HealthFragment newInstance() {
        return new HealthFragment();
    }
    @BindView(R.id.recyclerView_resources)
    ShimmerRecyclerView recyclerView_resources;

    @BindView(R.id.tv_contant)
    MyTextView_Roboto_Bold tv_contant;

    @BindView(R.id.webview)
    WebView wb;

    @BindView(R.id.iv_mainimage)
    ImageView iv_mainimage;

    @BindView(R.id.iv_Healthicon)
    ImageView iv_Healthicon;

    @BindView(R.id.rl_view)
    LinearLayout rl_view;
    Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_health, container, false);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields stay null until this call fills them, and wb is used on the next line,
        // so binding must come first.
        ButterKnife.bind(this,view);

        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setUseWideViewPort(true);
        wb.getSettings().setBuiltInZoomControls(true);
        wb.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This only starts the request; the page is loaded later, in gotoGetResponse, not here.
        gotoHealthAPI();
        // The preference is compared case-insensitively with "ON"; every other value takes the
        // light branch.
        if (SPreferences.getinstance().getDarktheme(mActivity).equalsIgnoreCase("ON")){

            // Force-dark is set only where the installed WebView supports the feature; otherwise
            // only the container background changes.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(wb.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
            rl_view.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
        }else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(wb.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
            rl_view.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }

    }

    @Override
    public void onAttach(Context context) {
        // The host must be an Activity; gotoHealthAPI also casts it to AppCompatActivity, so any
        // other host type fails with ClassCastException there.
        mActivity = (Activity) context;
        super.onAttach(context);
    }
    public  void gotoHealthAPI(){

        HashMap<String, String> params = new HashMap<>();

        // An empty parameter map is passed; the URL alone picks the page.
        WebServiceClient wc = new WebServiceClient((AppCompatActivity) mActivity, params);
        // Registering this fragment sends the reply to gotoGetResponse.
        wc.registerListener(HealthFragment.this);
        wc.getWebServicenot(Request.Method.GET, "https://app.example/wp-json/api/page/78");
    }

    @Override
    public void gotoGetResponse(String response) {
        Log.e("response","" + response);

        try {
            // A top-level value that is not a JSON object makes this cast throw
            // ClassCastException, which the JSONException catch below does not handle.
            JSONObject json = (JSONObject) new JSONTokener(response).nextValue();

            // If page_url is missing, getString throws JSONException, and the banner image below
            // is then never loaded either.
            wb.loadUrl(""+ json.getString("page_url")); // wb is WebView
            JSONObject bannerImage = json.getJSONObject("banner_image");

            // If the banner fails to load, Picasso shows the launcher icon instead.
            Picasso.get().load(bannerImage.getString("url")).error(R.mipmap.ic_launcher).into(iv_mainimage);

        } catch (JSONException e) {
            // Parse failures are only logged; the WebView and the image keep whatever they showed
            // before.
            e.printStackTrace();
        }
    }

}

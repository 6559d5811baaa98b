/*
 * Runs the home screen. When its view is created it sets up a one-column list that shows loading
 * placeholders, sends a GET request for the home data, and applies the stored text size and theme.
 * gotoGetResponse handles the reply only when apitype is "posts": it fills the header title,
 * description and image with org.json, maps the category list through Gson into BaseEntity, copies
 * that list into homeCategories and sets a new HomeAdapter. A tap on a category replaces
 * R.id.container with a FullInfo fragment and passes the category's details in a Bundle.
 * homeCategories is the state that the response handler and the click handler share, and adapter
 * positions index into it.
 */
package com.peldetia.appinfo.Controller.Fragemts.Home;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.peldetia.appinfo.Controller.FullInfo.FullInfo;
import com.peldetia.appinfo.Model.BaseEntity;
import com.peldetia.appinfo.Model.HomeCategory;
import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.SPreferences;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Regular;
import com.peldetia.appinfo.Server.Response;
import com.peldetia.appinfo.Server.WebServiceClient;
import com.peldetia.appinfo.library.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HomeFragment extends Fragment implements Response, HomeAdapter.OnHomeClick {

    Activity mActivity;
    HomeAdapter mAdapter;
    @BindView(R.id.recyclerView_home)
    ShimmerRecyclerView recyclerView_home;

    @BindView(R.id.ll_colortheme)
    LinearLayout ll_colortheme;
    @BindView(R.id.tv_Categories)
    MyTextView_Roboto_Bold tv_Categories;

    @BindView(R.id.rl_mainlayout)
    NestedScrollView rl_mainlayout;

    @BindView(R.id.rl_view)
    RelativeLayout rl_view;

    @BindView(R.id.tv_name)
    MyTextView_Roboto_Bold tv_name;

    @BindView(R.id.tv_info)
    MyTextView_Roboto_Regular tv_info;
    @BindView(R.id.iv_topimage)
    ImageView iv_topimage;

    /**
     * This list is shared by reference with HomeAdapter, and onClick indexes it by adapter
     * position, so its contents must match what the adapter shows.
     */
    ArrayList<HomeCategory> homeCategories = new ArrayList<>();

    /**
     * Tags the pending request so that gotoGetResponse knows how to parse the reply; replies that
     * arrive while it is not "posts" are ignored.
     */
    String apitype = "";
    protected int placeHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the next three calls all use bound views.
        ButterKnife.bind(this,view);
        // The layout manager and placeholder rows are set before the request, so something is
        // shown until the reply arrives.
        gotolist();
        gotogetuserfilterAPI();
        textSize();
        // Any value other than "ON", compared case-insensitively, gives the light colors.
        if (SPreferences.getinstance().getDarktheme (mActivity).equalsIgnoreCase ("ON")) {
            ll_colortheme.setBackgroundColor (mActivity.getResources ().getColor (R.color.black));
            tv_Categories.setTextColor (mActivity.getResources ().getColor (R.color.white));
            rl_view.setBackgroundColor (mActivity.getResources ().getColor (R.color.black));
            tv_info.setTextColor (mActivity.getResources ().getColor (R.color.white));
            tv_name.setTextColor (mActivity.getResources ().getColor (R.color.white));

        } else {
            ll_colortheme.setBackgroundColor (mActivity.getResources ().getColor (R.color.white));
            tv_Categories.setTextColor (mActivity.getResources ().getColor (R.color.black));
            rl_view.setBackgroundColor (mActivity.getResources ().getColor (R.color.homecoloe));
            tv_info.setTextColor (mActivity.getResources ().getColor (R.color.black));

            tv_name.setTextColor (mActivity.getResources ().getColor (R.color.black));

        }

    }
    @Override
    public void onAttach(Context context) {
        // The host must be an Activity; the request later casts it to AppCompatActivity, and
        // onClick casts it to FragmentActivity.
        mActivity = (Activity) context;
        super.onAttach(context);
    }
    public void gotolist() {

        // A span count of 1 with vertical orientation makes the staggered grid work as a
        // single-column list.
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView_home.setLayoutManager(mStaggeredLayoutManager);
        // The placeholder adapter stays until gotoGetResponse calls setAdapter with the real one.
        recyclerView_home.showShimmerAdapter();
    }
    public void gotogetuserfilterAPI() {

        // Set before the request goes out, so that the reply is parsed as home data.
        apitype = "posts";
        SPreferences.getinstance().setUrl(mActivity, "" + "https://app.example/wp-json/api/home");

        HashMap<String, String> params = new HashMap<>();
        WebServiceClient wc = new WebServiceClient((AppCompatActivity) mActivity, params);
        wc.registerListener(HomeFragment.this);
        wc.getWebServicenot(Request.Method.GET, "https://app.example/wp-json/api/home");
    }

    BaseEntity baseEntity;
    @Override
    public void gotoGetResponse(String response) {
        Log.e("response","" + response);
        Gson gson = new Gson();

        if (apitype.equalsIgnoreCase("posts")) {
            // Clearing first keeps a repeated reply from adding the categories twice.
            homeCategories.clear();
            try {

                // If any header key is missing, JSONException skips the rest of the header, but
                // the category parsing after the catch still runs.
                JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
                JSONObject jsonObject = json.getJSONObject("home_screen");
                JSONObject image = jsonObject.getJSONObject("image");

                tv_name.setText(""+ jsonObject.getString("title"));

                tv_info.setText(""+ jsonObject.getString("description"));

                Picasso.get().load(image.getString("url")).error(R.mipmap.ic_launcher).into(iv_topimage);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Gson parses the same body a second time, on its own, and maps the home_category
            // array into BaseEntity by field name.
            BaseEntity listEntity = gson.fromJson(response, BaseEntity.class);

            // If the list is null or empty, the adapter is not replaced and the placeholder rows
            // stay on screen.
            if (listEntity.home_category != null && listEntity.home_category.isEmpty() == false) {
                for (int i = 0; i < listEntity.home_category.size(); i++) {
                    homeCategories.add(listEntity.home_category.get(i));
                }

                // A new adapter is built for each reply, with this fragment as its click listener.
                mAdapter = new HomeAdapter(mActivity, homeCategories, this, placeHolder);
                recyclerView_home.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Jumps back to the top so the new content starts in view.
                rl_mainlayout.scrollTo(0,0);
            }
        }
    }

    @Override
    public void onClick(int position) {
        // Remembers the last tapped position, which also serves as the index for the reads below.
        id = position;
        Bundle bundle = new Bundle();
        // Each value is passed as a string; a null value becomes the text "null" through the
        // concatenation.
        bundle.putCharSequence("key", "" + homeCategories.get(id).getCategory_url());
        bundle.putCharSequence("icon", "" + homeCategories.get(id).category_icon.getUrl());
        bundle.putCharSequence("color", "" + homeCategories.get(id).getBackground_color());
        fullInfo = new FullInfo();
        // The arguments are set before the transaction; the replace is committed without
        // addToBackStack, so Back does not return here through the fragment manager.
        fullInfo.setArguments(bundle);
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction().replace(R.id.container, fullInfo)
                .commit();
    }

    int id = 0;
    FullInfo fullInfo;
    @OnClick(R.id.iv_search)
    public void iv_search(View view) {
    }

    /**
     * Picks the header text size from the stored value. For example, "18" sets both the name and
     * the info to 18sp, while an unset or unknown value falls to the last branch: 22sp for the
     * name and 18sp for the info.
     */
    public void textSize() {
        if (SPreferences.getinstance().getSize (mActivity).equalsIgnoreCase ("16")) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        }else if (SPreferences.getinstance().getSize (mActivity).equalsIgnoreCase ("18")) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        } else if (SPreferences.getinstance().getSize (mActivity).equalsIgnoreCase ("22")) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else if (SPreferences.getinstance().getSize (mActivity).equalsIgnoreCase ("24")) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else if (SPreferences.getinstance().getSize (mActivity).equalsIgnoreCase ("26")) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        } else {
            // This default gives the name and the info different sizes, unlike every listed value.
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

}

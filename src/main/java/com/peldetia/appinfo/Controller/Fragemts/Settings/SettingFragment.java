/*
 * Builds a settings screen whose text size, dark theme and notification choices are read from and
 * written to SPreferences, and which also offers clearing the cache, rating the app, sending an
 * email and opening an about page. ButterKnife.bind in onViewCreated fills the view fields and
 * wires the @OnClick methods, so every handler here assumes that binding has already run. onAttach
 * must run first, because mActivity is the context behind every preference call, colour lookup and
 * intent. The field sizeposition holds the current text size in sp, and sizechange applies it to
 * the row labels.
 */
package com.peldetia.appinfo.Controller.Fragemts.Settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.SPreferences;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.library.ui.DiscreteSlider;
import com.peldetia.appinfo.library.utilities.DisplayUtility;
import com.suke.widget.SwitchButton;

import java.io.File;

/**
 * Fragment for the settings page; the state shared across its methods is mActivity, sizeposition
 * and the bound views.
 */
public class SettingFragment extends Fragment {
    @BindView(R.id.discrete_slider)
    DiscreteSlider discreteSlider;
    @BindView(R.id.tick_mark_labels_rl)
    RelativeLayout tickMarkLabelsRelativeLayout;
    @BindView(R.id.rl_size)
    RelativeLayout rl_size;

    @BindView(R.id.darktheme)
    SwitchButton darktheme;
    @BindView(R.id.notification)
    SwitchButton notification;

    @BindView(R.id.mainview)
    RelativeLayout mainview;
    @BindView(R.id.tv_aboutus)
    TextView tv_aboutus;
    @BindView(R.id.tv_textsize)
    TextView tv_textsize;
    @BindView(R.id.tv_notification)
    TextView tv_notification;
    @BindView(R.id.tv_darktheme)
    TextView tv_darktheme;
    @BindView(R.id.tv_clearcache)
    TextView tv_clearcache;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_rateus)
    TextView tv_rateus;
    @BindView(R.id.actionbarname)
    MyTextView_Roboto_Bold actionbarname;

    @BindView(R.id.tv_large)
    MyTextView_Roboto_Bold tv_large;
    @BindView(R.id.tv_small)
    MyTextView_Roboto_Bold tv_small;

    /**
     * Host activity captured in onAttach; it is null until the fragment is attached.
     */
    Activity mActivity;
    SettingPagesFragment aboutsettingFragment;
    /**
     * Taken from the fragment's own view in onViewCreated; it is used only as the inflation parent
     * for the clear-cache dialog layout.
     */
    ViewGroup viewGroup;
    /**
     * Current label text size in sp; 16 until onViewCreated loads the stored value.
     */
    int sizeposition = 0;

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind so that the bound views exist before sizechange and the
        // theme methods touch them.
        viewGroup = view.findViewById(android.R.id.content);
        // An empty stored size means nothing has been saved yet, so the default of 16 sp is used;
        // otherwise the stored string is parsed as an integer sp value.
        if (SPreferences.getinstance().getSize(mActivity).equalsIgnoreCase("")) {
            sizeposition = 16;
        } else {
            sizeposition = Integer.parseInt(SPreferences.getinstance().getSize(mActivity));
        }
        sizechange();

        // The slider only saves a size: positions 0 to 4 map to 16, 18, 22, 24 and 26, and any
        // other position saves 16. It does not update sizeposition or call sizechange, so the new
        // size shows only once onViewCreated reads it again.
        discreteSlider.setOnDiscreteSliderChangeListener(new DiscreteSlider.OnDiscreteSliderChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                int childCount = tickMarkLabelsRelativeLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    TextView textView = (TextView) tickMarkLabelsRelativeLayout.getChildAt(i);

                    // Of all the label children, only the one whose index equals the new slider
                    // position triggers a save.
                    if (i == position) {
                        if (i == 0) {
                            SPreferences.getinstance().setSize(mActivity, "16");
                        } else if (i == 1) {
                            SPreferences.getinstance().setSize(mActivity, "18");
                        } else if (i == 2) {
                            SPreferences.getinstance().setSize(mActivity, "22");
                        } else if (i == 3) {
                            SPreferences.getinstance().setSize(mActivity, "24");
                        } else if (i == 4) {
                            SPreferences.getinstance().setSize(mActivity, "26");
                        } else {
                            SPreferences.getinstance().setSize(mActivity, "16");
                        }
                    }
                }
            }
        });

        // The label row has no measured width until layout finishes, so the labels are placed from
        // a one-shot global layout callback.
        tickMarkLabelsRelativeLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first means addTickMarkTextLabels runs once; later
                        // layout passes would otherwise add a second set of labels.
                        tickMarkLabelsRelativeLayout.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        addTickMarkTextLabels();
                    }
                });

        darktheme.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The night mode return value is discarded, so the theme here comes only from
                // darkthemeon and darkthemeoff recolouring the views.
                AppCompatDelegate.getDefaultNightMode();
                if (isChecked) {
                    SPreferences.getinstance().setDarktheme(mActivity, "ON");
                    darkthemeon();
                } else {
                    SPreferences.getinstance().setDarktheme(mActivity, "OFF");
                    darkthemeoff();
                }
            }
        });

        // Restores the saved theme after the listener is set. Any value other than "ON", including
        // an empty one, is treated as off.
        if (SPreferences.getinstance().getDarktheme(mActivity).equalsIgnoreCase("ON")) {
            darkthemeon();
            darktheme.setChecked(true);
        } else {
            darkthemeoff();
            darktheme.setChecked(false);
        }

        notification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SPreferences.getinstance().setNotification(mActivity, "ON");
                } else {
                    SPreferences.getinstance().setNotification(mActivity, "OFF");
                }


            }
        });

        // Only "ON" turns the switch on; an empty or other stored value leaves it off.
        if (SPreferences.getinstance().getNotification(mActivity).equalsIgnoreCase("ON")) {
            notification.setChecked(true);
        } else {
            notification.setChecked(false);
        }


    }

    /**
     * Steps the size down by 2 sp but never below 14: from 16 one tap gives 14, and a further tap
     * changes nothing. sizechange still reapplies the current size.
     */
    @OnClick(R.id.tv_small)
    public void tv_small() {
        if (sizeposition > 14) {
            sizeposition = sizeposition - 2;
            SPreferences.getinstance().setSize(mActivity, sizeposition + "");
        }
        sizechange();

    }

    /**
     * Steps the size up by 2 sp and stops at 30: from 16, seven taps reach 30. Each change is
     * saved as a decimal string.
     */
    @OnClick(R.id.tv_large)
    public void tv_large() {
        if (sizeposition < 30) {
            sizeposition = sizeposition + 2;
            SPreferences.getinstance().setSize(mActivity, sizeposition + "");
        }
        sizechange();
    }


    /**
     * Dark look: the root view gets a black background and each listed label gets white text. Only
     * these views change; others keep their layout colours.
     */
    public void darkthemeon() {
        mainview.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
        tv_aboutus.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_textsize.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_notification.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_darktheme.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_clearcache.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_contact.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_rateus.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_contact.setTextColor(mActivity.getResources().getColor(R.color.white));
        actionbarname.setTextColor(mActivity.getResources().getColor(R.color.white));

    }


    /**
     * Light look, the reverse of darkthemeon: a white background and black text on the same views.
     */
    public void darkthemeoff() {
        mainview.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        tv_aboutus.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_textsize.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_notification.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_darktheme.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_clearcache.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_contact.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_rateus.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_contact.setTextColor(mActivity.getResources().getColor(R.color.black));
        actionbarname.setTextColor(mActivity.getResources().getColor(R.color.black));

    }


    /**
     * Spreads the five labels across the measured width so each one is centred over a slider tick.
     * Because the gap divides by tickMarkCount - 1, the slider needs at least two ticks. The
     * labels array has five entries, so it cannot have more than five.
     */
    private void addTickMarkTextLabels() {
        int tickMarkCount = discreteSlider.getTickMarkCount();
        float tickMarkRadius = discreteSlider.getTickMarkRadius();
        int width = tickMarkLabelsRelativeLayout.getMeasuredWidth();
        int padding = DisplayUtility.dp2px(mActivity, 32);
        // Example: with a width of 1000 px, a 32 dp padding of 96 px and a tick radius of 10 px,
        // the gap is (1000 - 192 - 20) / 4 = 197 px for five ticks.
        int inBetweenTickMarkGapValue = (width
                - (2 * DisplayUtility.dp2px(mActivity, 32))
                - (int) ((tickMarkRadius) + (tickMarkRadius))) / (tickMarkCount - 1);
        String[] labels = new String[]{"$", "$$", "$$$", "$$$$", "$$$$$"};
        int labelWidth = DisplayUtility.dp2px(mActivity, 40);

        for (int i = 0; i < tickMarkCount; i++) {
            TextView textView = new TextView(mActivity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    labelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);

            textView.setText(labels[i]);
            textView.setGravity(Gravity.CENTER);

            // Only the label at the slider's position when the layout runs gets the primary
            // colour; the colours are not refreshed when the slider moves later.
            if (i == discreteSlider.getPosition()) {
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                textView.setTextColor(getResources().getColor(R.color.grey_400));
            }

            // The left margin is the centre of tick i minus half the label width. Example: with
            // radius 10, padding 96 and gap 197, a 120 px label at i = 2 gets 10 + 96 + 394 - 60 =
            // 440 px.
            layoutParams.setMargins((int) tickMarkRadius + padding
                            + (i * inBetweenTickMarkGapValue) - (labelWidth / 2), 0, 0,
                    0);
            textView.setLayoutParams(layoutParams);
            tickMarkLabelsRelativeLayout.addView(textView);
        }
    }


    @OnClick(R.id.rl_rateus)
    public void rl_rateus() {
        // First tries the store app's market: URI. If no activity can handle it, it falls back to
        // the store's web page for the same package name.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + mActivity.getPackageName())));
        }
    }

    @OnClick(R.id.tv_done)
    public void tv_done(View view) {
        rl_size.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_contact)
    public void rl_contact(View view) {
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps; the subject is filled
        // in beforehand.
        Intent send = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
        send.putExtra(Intent.EXTRA_SUBJECT, "SRHR");
        startActivity(Intent.createChooser(send, "Send email..."));
    }

    @OnClick(R.id.rl_textsize)
    public void rl_textsize(View view) {
        if (rl_size.getVisibility() == View.GONE) {
            rl_size.setVisibility(View.VISIBLE);
        } else {
            rl_size.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the row flips the switch based on the stored value. The new value is saved only by
     * the switch listener registered in onViewCreated.
     */
    @OnClick(R.id.rl_notification)
    public void rl_notification(View view) {
        if (SPreferences.getinstance().getNotification(mActivity).equalsIgnoreCase("ON")) {
            notification.setChecked(false);
        } else {
            notification.setChecked(true);
        }
    }

    /**
     * Applies the opposite of the stored theme right away, then flips the switch. Saving the new
     * value is left to the switch listener.
     */
    @OnClick(R.id.rl_darktheme)
    public void rl_darktheme(View view) {
        if (SPreferences.getinstance().getDarktheme(mActivity).equalsIgnoreCase("ON")) {
            darkthemeoff();
            darktheme.setChecked(false);
        } else {
            darkthemeon();
            darktheme.setChecked(true);
        }
    }

    @OnClick(R.id.rl_about)
    public void rl_about(View view) {
        setting();
    }

    @OnClick(R.id.rl_clearcache)
    public void rl_clearcache(View view) {
        showCustomDialog();
    }


    /**
     * The cast requires the host context to be an Activity, and loadFragment further requires it
     * to be a FragmentActivity.
     */
    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    public void setting() {
        aboutsettingFragment = new SettingPagesFragment();
        loadFragment(aboutsettingFragment);

    }

    /**
     * Swaps the fragment shown in R.id.container. No back stack entry is added here, so this
     * settings fragment is replaced rather than kept below the new one.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }


    /**
     * Shows a confirmation dialog built from a custom layout; OK deletes the app's cache directory
     * and Cancel just closes it. Nothing is shown when the fragment is not attached.
     */
    private void showCustomDialog() {

        if (mActivity != null) {
            // With attachToRoot false, the parent is used only for layout parameters and the
            // inflated view is not added to it.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.customdialog, viewGroup, false);


            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setView(view);

            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);

            Button okButton = view.findViewById(R.id.buttonOk);
            Button cancelButton = view.findViewById(R.id.buttoncancel);

            TextView dialog_text = view.findViewById(R.id.dialog_text);

            dialog_text.setText("Are you sure to Delete ?");


            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception thrown while deleting is swallowed, and the boolean result is
                    // ignored, so the dialog closes whether or not the delete succeeded.
                    try {
                        deleteDir(mActivity.getCacheDir());
                    } catch (Exception e) {

                    }

                    alertDialog.dismiss();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
        }

    }

    /**
     * Deletes a file, or a directory together with everything under it, depth first. It returns
     * false for null or a path that is neither a file nor a directory, and it stops at the first
     * child that fails without trying the rest. The directory passed in is removed as well.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory can only be deleted once all its children are gone, which is why this
            // comes after the loop.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Applies sizeposition as scaled pixels to the row labels; the action bar title and the size
     * buttons keep their own sizes.
     */
    public void sizechange() {
        tv_textsize.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeposition);
        tv_notification.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeposition);
        tv_darktheme.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeposition);
        tv_clearcache.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeposition);
        tv_contact.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeposition);
        tv_rateus.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeposition);
        tv_aboutus.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeposition);
    }
}

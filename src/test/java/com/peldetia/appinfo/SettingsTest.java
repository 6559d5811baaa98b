/*
 * Robolectric tests of the Settings tab. They cover the text-size buttons and panel, the
 * five-position slider with its labels, the dark-theme and notification switches, clearing the
 * cache behind a confirm dialog, deleteDir, and the contact, rate-us and about rows. Each test
 * reaches Settings through openSettings, acts with clicks or synthetic touches, and checks both
 * the value stored through SPreferences and what the screen shows.
 */
package com.peldetia.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldetia.appinfo.Controller.Fragemts.Settings.SettingFragment;
import com.peldetia.appinfo.Controller.Fragemts.Settings.SettingPagesFragment;
import com.peldetia.appinfo.Server.Helper.SPreferences;
import com.peldetia.appinfo.library.ui.DiscreteSlider;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends HomeScreen {

    /**
     * The shared singleton; stored values are read back through it, with the activity as context.
     */
    SPreferences preferences = SPreferences.getinstance();

    void openSettings() {
        open();
        click(R.id.ll_Settings);
    }

    float rowSize() {
        // Size of the text-size row in sp, found by dividing the pixel size by scaledDensity.
        return ((TextView) view(R.id.tv_textsize)).getTextSize() / home.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Sends a down and an up at one x on the view's vertical centre, straight to the view, so x is
     * in the view's own coordinates. The looper is then idled so anything the up posts, such as a
     * click, runs before the caller asserts.
     */
    static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textSizeStepsByTwoWithinItsBoundsAndThePanelToggles() {
        openSettings();
        // The row starts at 16 sp.
        assertEquals(16f, rowSize(), 0.01f);
        click(R.id.tv_small);
        assertEquals("14", preferences.getSize(home));
        click(R.id.tv_small);
        // One step down from 16 gives 14, the lower bound, so the second step changes nothing.
        assertEquals("14", preferences.getSize(home));
        assertEquals(14f, rowSize(), 0.01f);
        // Eight steps up from 14 reach 14 + 8 * 2 = 30, the upper bound, so the ninth is clamped
        // and changes nothing.
        for (int i = 0; i < 9; i++) {
            click(R.id.tv_large);
        }
        assertEquals("30", preferences.getSize(home));
        assertEquals(30f, rowSize(), 0.01f);

        assertEquals(View.VISIBLE, view(R.id.rl_size).getVisibility());
        // rl_textsize toggles the panel on each click, while tv_done below only ever hides it.
        click(R.id.rl_textsize);
        assertEquals(View.GONE, view(R.id.rl_size).getVisibility());
        click(R.id.rl_textsize);
        assertEquals(View.VISIBLE, view(R.id.rl_size).getVisibility());
        click(R.id.tv_done);
        assertEquals(View.GONE, view(R.id.rl_size).getVisibility());
    }

    @Test
    public void sliderLabelsSitUnderTheTicksAndEachPositionStoresItsSize() {
        openSettings();
        DiscreteSlider slider = view(R.id.discrete_slider);
        ViewGroup labels = view(R.id.tick_mark_labels_rl);
        // There is one label per tick mark.
        assertEquals(5, labels.getChildCount());
        float radius = slider.getTickMarkRadius();
        // The same spacing the slider computes, with four intervals between five ticks.
        float gap = (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight() - 2 * radius) / 4;
        // Stored size for each slider position, indexed by position.
        String[] sizes = {"16", "18", "22", "24", "26"};
        // Visits 1 to 4 and then back to 0, so every tap, including the one on the starting
        // position, is a real change that stores a size.
        for (int position : new int[]{1, 2, 3, 4, 0}) {
            float tick = slider.getPaddingLeft() + radius + position * gap;
            View label = labels.getChildAt(position);
            // A label's centre is its left margin plus half its fixed width; being within 4 px of
            // the tick counts as lined up.
            float centre = ((RelativeLayout.LayoutParams) label.getLayoutParams()).leftMargin + label.getLayoutParams().width / 2f;
            assertEquals(tick, centre, 4f);
            // Tapping exactly on the tick makes the slider's rounding land on that index.
            tap(slider, tick);
            assertEquals(position, slider.getPosition());
            assertEquals(sizes[position], preferences.getSize(home));
        }
        // Once back on position 0, the first label carries the primary colour that marks the
        // selected tick.
        assertEquals(home.getResources().getColor(R.color.colorPrimary), ((TextView) labels.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void darkThemeSwitchAndRowStoreItAndRecolourSettings() {
        openSettings();
        SwitchButton darktheme = view(R.id.darktheme);
        // Taps the middle of the switch, so the switch handles the touch itself and not the row
        // around it.
        tap(darktheme, darktheme.getWidth() / 2f);
        assertEquals("ON", preferences.getDarktheme(home));
        assertEquals(Color.BLACK, background(view(R.id.mainview)));
        assertEquals(Color.WHITE, ((TextView) view(R.id.tv_aboutus)).getCurrentTextColor());
        // Clicking the row toggles the setting too, and also unchecks the switch inside it.
        click(R.id.rl_darktheme);
        assertEquals("OFF", preferences.getDarktheme(home));
        assertFalse(darktheme.isChecked());
        assertEquals(Color.WHITE, background(view(R.id.mainview)));
        assertEquals(Color.BLACK, ((TextView) view(R.id.tv_aboutus)).getCurrentTextColor());
    }

    @Test
    public void notificationSwitchAndRowStoreItAndSettingsShowsItAgain() {
        openSettings();
        SwitchButton notification = view(R.id.notification);
        tap(notification, notification.getWidth() / 2f);
        assertEquals("ON", preferences.getNotification(home));
        // Leaving for Home and coming back rebuilds Settings, so the switch state has to come from
        // the stored value.
        click(R.id.ll_home);
        click(R.id.ll_Settings);
        assertTrue(((SwitchButton) view(R.id.notification)).isChecked());
        click(R.id.rl_notification);
        assertEquals("OFF", preferences.getNotification(home));
        click(R.id.ll_home);
        click(R.id.ll_Settings);
        assertFalse(((SwitchButton) view(R.id.notification)).isChecked());
    }

    @Test
    public void clearCacheAsksFirstAndOnlyOkDeletes() throws Exception {
        openSettings();
        // The file is placed in a subfolder of the cache dir, so clearing it needs a recursive
        // delete.
        File cached = new File(home.getCacheDir(), "pages/page.json");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});

        // The click only opens the dialog; nothing is deleted before OK.
        click(R.id.rl_clearcache);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to Delete ?", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        dialog.findViewById(R.id.buttoncancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the file in place.
        assertTrue(cached.exists());

        click(R.id.rl_clearcache);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());
        // OK closes the dialog and removes the nested file.
        assertFalse(cached.exists());
    }

    @Test
    public void deleteDirRemovesATreeAndRefusesWhatIsNotThere() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        new File(dir, "a/b").mkdirs();
        // A file three levels down: each folder has to be emptied before it can be removed,
        // because File.delete fails on a non-empty folder.
        Files.write(new File(dir, "a/b/c").toPath(), new byte[]{1});
        assertTrue(SettingFragment.deleteDir(dir));
        assertFalse(dir.exists());
        // Deleting a folder that is already gone reports false, and so does null below.
        assertFalse(SettingFragment.deleteDir(dir));
        assertFalse(SettingFragment.deleteDir(null));
    }

    @Test
    public void contactOpensAMailChooser() {
        openSettings();
        click(R.id.rl_contact);
        // The chooser carries the actual mail intent in EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a mailto URI the scheme-specific part is the bare address.
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("SRHR", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseItsWebPage() {
        openSettings();
        click(R.id.rl_rateus);
        // Robolectric does not check intent resolution by default, so the market URI is started as
        // it is.
        assertEquals("market://details?id=com.peldetia.appinfo", shadowOf(home).getNextStartedActivity().getData().toString());

        String web = "https://play.google.com/store/apps/details?id=com.peldetia.appinfo";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // Registers a browser that resolves only the web URL, so the market intent now has no
        // handler.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, which sends rate-us to its web fallback.
        shadowOf(home.getApplication()).checkActivities(true);
        click(R.id.rl_rateus);
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aboutOpensPage189AndBackReturnsToSettings() {
        openSettings();
        click(R.id.rl_about);
        assertTrue(shown() instanceof SettingPagesFragment);
        // Polls until the page's WebView has been asked to load the about page's URL.
        Host.await(() -> "https://content.example/pages/189".equals(
                shadowOf((android.webkit.WebView) view(R.id.webview)).getLastLoadedUrl()));
        click(R.id.iv_back);
        // The back arrow returns the container to the Settings fragment.
        assertTrue(shown() instanceof SettingFragment);
    }
}

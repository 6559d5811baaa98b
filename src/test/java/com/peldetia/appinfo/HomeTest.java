/*
 * Screen tests of Home run against the SiteStub server that Host starts. They cover the header and
 * category list, opening a category page and going back, the resources and health tabs, switching
 * tabs in every order, dark theme, stored text size, and the double back press that exits. The
 * texts, colours, URLs and image widths asserted here must match what that server answers. Images
 * load on other threads, so their widths are polled through Host.await and not read once.
 */
package com.peldetia.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetia.appinfo.Controller.Fragemts.Health.HealthFragment;
import com.peldetia.appinfo.Controller.Fragemts.Home.HomeFragment;
import com.peldetia.appinfo.Controller.Fragemts.Resources.ResourcesFragment;
import com.peldetia.appinfo.Controller.Fragemts.Settings.SettingFragment;
import com.peldetia.appinfo.Controller.Fragemts.Settings.SettingPagesFragment;
import com.peldetia.appinfo.Controller.FullInfo.FullInfo;
import com.peldetia.appinfo.Server.Helper.SPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeScreen {

    @Test
    public void homeShowsTheHeaderAndACategoryRowOpensItsPage() {
        open();
        // The header texts below are read only after the list has both rows, by which time the
        // home data has arrived.
        RecyclerView list = awaitCategories();
        assertEquals("Know your health", ((TextView) view(R.id.tv_name)).getText().toString());
        assertEquals("Answers on sexual and reproductive health and rights.", ((TextView) view(R.id.tv_info)).getText().toString());
        // The header image loads on its own thread, so its bitmap width is polled.
        Host.await(() -> width(view(R.id.iv_topimage)) == 120);
        View second = list.getChildAt(1);
        assertEquals("Contraception", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The row layout's background must be a plain ColorDrawable for background() to read it.
        assertEquals(Color.parseColor("#C8E6C9"), background(second.findViewById(R.id.ll_layout)));

        list.getChildAt(0).findViewById(R.id.ll_main).performClick();
        // performClick does not run the looper, so it is idled by hand here, as click() does.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof FullInfo);
        // The page fills its title after its own request answers, so the title is awaited before
        // being read.
        Host.await(() -> ((TextView) view(R.id.tv_title)).length() > 0);
        assertEquals("Puberty", ((TextView) view(R.id.tv_title)).getText().toString());
        // trim drops any whitespace around the shown body text before comparing.
        assertEquals("Puberty starts between 8 and 14.", ((TextView) view(R.id.tv_contant)).getText().toString().trim());
        // The shadow reports the last URL passed to the WebView's loadUrl.
        assertEquals("https://app.example/pages/101", shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
        Host.await(() -> width(view(R.id.imageView)) == 320 && width(view(R.id.iv_banner_icon)) == 48);

        // The back arrow on the page returns the container to the home fragment.
        click(R.id.iv_back);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void resourcesAndHealthTabsLoadTheirPages() {
        open();
        click(R.id.ll_resources);
        assertTrue(shown() instanceof ResourcesFragment);
        assertEquals(View.VISIBLE, view(R.id.view_resources).getVisibility());
        // Polls until both the WebView's URL and the main image's bitmap have arrived, since they
        // come from separate loads.
        Host.await(() -> "https://api.example/pages/61".equals(shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl())
                && width(view(R.id.iv_mainimage)) == 320);

        click(R.id.ll_Health);
        assertTrue(shown() instanceof HealthFragment);
        // Choosing another tab hides the resources marker again as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view(R.id.view_resources).getVisibility());
        Host.await(() -> "https://app.example/pages/78".equals(shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl())
                && width(view(R.id.iv_mainimage)) == 320);
    }

    @Test
    public void tabsSwitchInEveryOrder() {
        open();
        int[] tabs = {R.id.ll_home, R.id.ll_resources, R.id.ll_Health, R.id.ll_Settings};
        // Index-aligned with tabs: entry i is the fragment class expected after clicking tabs[i].
        Class<?>[] fragments = {HomeFragment.class, ResourcesFragment.class, HealthFragment.class, SettingFragment.class};
        // Every ordered pair of tabs once: H R He S H He R S He H S R H.
        int[] order = {1, 2, 3, 0, 2, 1, 3, 2, 0, 3, 1, 0};
        // Home is already shown after open, so the first click is a real switch, and every step
        // after it is a change of tab too.
        for (int tab : order) {
            click(tabs[tab]);
            // The condition never holds, so this just spends 300 ms letting each tab's requests
            // and images settle before the next switch.
            Host.run(() -> false, 300);
            // The classes are compared exactly, so a subclass of the expected fragment would not
            // pass.
            assertEquals(fragments[tab], shown().getClass());
        }
    }

    @Test
    public void darkThemeOpensEveryScreenInDarkColours() {
        // The theme is stored before open, so the activity starts already in dark mode instead of
        // switching to it.
        SPreferences.getinstance().setDarktheme(RuntimeEnvironment.getApplication(), "ON");
        open();
        assertEquals(Color.BLACK, background(view(R.id.ll_colortheme)));
        assertEquals(Color.WHITE, ((TextView) view(R.id.tv_name)).getCurrentTextColor());
        click(R.id.ll_resources);
        assertEquals(Color.BLACK, background(view(R.id.rl_view)));
        click(R.id.ll_Health);
        assertEquals(Color.BLACK, background(view(R.id.rl_view)));
        click(R.id.ll_Settings);
        // The about row in Settings opens the page fragment whose root colour is checked next.
        click(R.id.rl_about);
        assertTrue(shown() instanceof SettingPagesFragment);
        assertEquals(Color.BLACK, background(view(R.id.mainview)));
        click(R.id.ll_home);
        // Back on Home the list fills again, and its first row opens the category page so that
        // page's root colour can be checked too.
        awaitCategories().getChildAt(0).findViewById(R.id.ll_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLACK, background(view(R.id.ll_maincolor)));
    }

    @Test
    public void homeShowsItsHeaderInTheStoredTextSize() {
        // The size is stored as a string before open, so the header is built with it.
        SPreferences.getinstance().setSize(RuntimeEnvironment.getApplication(), "26");
        open();
        float density = home.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels, so dividing by scaledDensity gives sp; for example, 52 px at
        // 2.0 is 26.
        assertEquals(26f, ((TextView) view(R.id.tv_name)).getTextSize() / density, 0.01f);
        assertEquals(26f, ((TextView) view(R.id.tv_info)).getTextSize() / density, 0.01f);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        open();
        // The first press only shows the toast and does not finish.
        home.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        // idleFor runs every message due within the two seconds, so by the next press the first
        // one no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        // This press starts a new window and only toasts again.
        assertFalse(home.isFinishing());
        // The third press comes within two seconds of the second, so the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

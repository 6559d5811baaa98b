/*
 * Tests Splash: its timed hand-off to Home, and how it handles the storage permission result for
 * request code 200. JUnit builds a fresh test instance for each test method, so each test gets its
 * own Splash, set up through its whole lifecycle before the test body runs.
 */
package com.peldetia.appinfo;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.peldetia.appinfo.Controller.Home.Home;
import com.peldetia.appinfo.Controller.Splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Reused both as the permissions passed to the result and as the value the re-request is
     * compared with.
     */
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE};

    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

    @Test
    public void splashOpensHomeAfterItsDelay() {
        // Nothing has started yet, because the delay has not run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the main looper by two seconds runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Home must also come up from the exact intent Splash sent; the test fails if its setup
        // throws.
        Robolectric.buildActivity(Home.class, next).setup();
    }

    @Test
    public void grantedStorageOpensHome() {
        splash.onRequestPermissionsResult(200, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result opens Home at once, without waiting for the delay.
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedStorageToastsAndOnlyWithARationaleAsksAgain() {
        // With no rationale flag set, a denial only shows a toast: no dialog and no new activity.
        splash.onRequestPermissionsResult(200, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, You cannot access STORAGE.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Marks the permission as one the system would explain, which moves Splash to its dialog
        // branch.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(200, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the request made from the button has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button asks for the same permission again, with the same request code.
        assertArrayEquals(STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertEquals(200, shadowOf(splash).getLastRequestedPermission().requestCode);
    }
}

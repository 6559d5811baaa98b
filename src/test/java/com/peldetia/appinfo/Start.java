/*
 * Runs as a test but asserts nothing. It follows the package manager's launch intent, idles past
 * the splash delay, builds whatever activity Splash asked for, and spends three seconds letting
 * requests finish. It then prints the screen's class and every visible, non-empty text in
 * view-tree order.
 */
package com.peldetia.appinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its host would: the manifest's launcher activity, the splash delay, then the
 * screen that it lands on, printed with its visible texts once its network answers are in.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.start();
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is read from the manifest, so this follows whichever activity is
        // declared as the launcher.
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Two seconds of looper time runs the splash delay, which queues the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        // The condition never holds, so this just spends three seconds letting requests and image
        // loads finish.
        Host.run(() -> false, 3000);
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        Host.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is found by name from the intent's component, so only intents with an explicit
        // component can be launched this way.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A visible TextView with text is printed and not descended into; other view groups are
        // walked child by child; everything else is skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

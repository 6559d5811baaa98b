package com.peldetia.appinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import site.SiteStub;

/** Does the host's part that Robolectric leaves out, for the tests and the launcher. */
public class Host {

    static SiteStub site;

    /** Creates Picasso's provider, as Android does when the app starts, and starts the site's stand-in. */
    static void start() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.peldetia.appinfo.com.squareup.picasso");
        site = SiteStub.start();
    }

    static void stop() {
        site.stop();
    }

    /**
     * Runs the main looper, while Volley's and Picasso's threads work, until done holds or the time
     * passes. The clock moves on too, for the delayed messages of Picasso's dispatcher.
     */
    static boolean run(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    static void await(BooleanSupplier done) {
        assertTrue("timed out", run(done, 10000));
    }
}

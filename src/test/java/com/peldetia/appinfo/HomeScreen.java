/*
 * Base for the screen tests. It starts Host before each test and stops it after, opens Home
 * through its full lifecycle, then drives it with these helpers. click runs the main looper after
 * clicking, so work posted by the click finishes before the next check. awaitCategories and the
 * width helper exist because lists and images fill in later, from other threads.
 */
package com.peldetia.appinfo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetia.appinfo.Controller.Home.Home;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Home opened with the site's stand-in up, and the steps that the screen tests take on it. */
public abstract class HomeScreen {

    /**
     * Null until a test calls open.
     */
    Home home;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    void open() {
        // setup() runs the activity through create, start, post-create, resume and visible, so its
        // views can be found at once.
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    <T extends View> T view(int id) {
        // The unchecked generic return lets callers assign straight to the expected view type; a
        // wrong type fails with ClassCastException at the assignment.
        return home.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static int width(ImageView image) {
        // Width in pixels of a loaded bitmap, or 0 while the image holds no BitmapDrawable, so
        // tests can poll until the expected width shows up.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : 0;
    }

    static int background(View view) {
        // This only works for a plain colour background; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    RecyclerView awaitCategories() {
        RecyclerView list = view(R.id.recyclerView_home);
        // Waits for exactly two rows with the first row's name filled in, which is the point where
        // the home list has bound its data.
        Host.await(() -> list.getChildCount() == 2 && ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).length() > 0);
        return list;
    }
}

/*
 * Gathers screen size, density and two Roboto typefaces into static fields, so other code can read
 * them without holding an instance. init must run first, and it must receive an AppCompatActivity,
 * because the size lookups cast the stored context to reach its window manager; any other Context
 * throws ClassCastException there.
 */
package com.peldetia.appinfo.Server.Helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class Info {
    public static int DEVICE_HEIGHT, DEVICE_WIDTH;
    Context context;
    public static int DEVICE_DENSITY;
    public static int TEXT_SIZE;

    public static Typeface FONT_REGULAR, FONT_BOLD;

    public static int FONT_LARGE_FACTOR=1,FONT_MEDIUM_FACTOR=1,FONT_SMALL_FACTOR=1,FONT_EXTRA_LARGE_FACTOR=2;


    public static String[] APP_VERSION = {"1.0.5", "1.0.6", "1.0.7", "1.0.8"};


    public void init(Context con) {
        context = con;

        DEVICE_HEIGHT = getDeviceHeight();
        DEVICE_WIDTH = getDeviceWidth();

        fontInitialize();

        // Uses the shorter screen side, so the result stays the same in portrait and landscape.
        // The integer division runs before the multiply: width 1080, height 2340 and densityDpi
        // 440 give 1080 / 440 = 2, then 2 * 6 = 12.
        if (getDeviceWidth() > getDeviceHeight()) {
            TEXT_SIZE = (getDeviceHeight() / getDeviceDensity()) * 6;
        } else {
            TEXT_SIZE = (getDeviceWidth() / getDeviceDensity()) * 6;
        }
    }


    private int getDeviceHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private int getDeviceWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private int getDeviceDensity() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }

    // Create and initialize Font Variables
    private void fontInitialize() {
        FONT_REGULAR = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        FONT_BOLD = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
    }


}

/*
 * Loads the Quicksand medium typeface from the app's asset folder and applies it across a view
 * tree. The two-argument constructor loads the font and applies it to the given group in one step.
 * The one-argument constructor only loads it, so the caller passes typeFace_Quicksand to setFont
 * itself.
 */
package com.peldetia.appinfo.Server.Helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class FontType {

    public Typeface typeFace_Quicksand;

    public FontType(Context context, ViewGroup view) {
        typeFace_Quicksand = Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Medium.ttf");
        setFont(view, typeFace_Quicksand);
    }

    public FontType(Context context) {
        typeFace_Quicksand = Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Medium.ttf");
    }

    // Applies the typeface to every text view in the hierarchy, descending into nested groups
    public void setFont(ViewGroup group, Typeface font) {
        int count = group.getChildCount();
        View v;
        for (int i = 0; i < count; i++) {
            v = group.getChildAt(i);
            // A matching TextView gets the font and is not searched further; only views that are
            // not text views are walked recursively as groups.
            if (v instanceof TextView || v instanceof Button) {
                ((TextView) v).setTypeface(font);
            } else if (v instanceof ViewGroup)
                setFont((ViewGroup) v, font);
        }
    }
}

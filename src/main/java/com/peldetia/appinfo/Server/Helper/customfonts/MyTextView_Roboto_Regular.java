/*
 * A TextView created from layout XML that loads the regular font file from the app's assets and
 * sets it as its typeface as soon as it is built.
 */
package com.peldetia.appinfo.Server.Helper.customfonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView_Roboto_Regular extends TextView {

    public MyTextView_Roboto_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new Typeface is loaded for each view created, and a missing asset makes the call
        // throw.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}

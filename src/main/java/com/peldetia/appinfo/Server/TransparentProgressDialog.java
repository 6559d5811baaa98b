/*
 * Builds a title-less dialog that cannot be cancelled, with a transparent window background and
 * one ImageView showing the given drawable resource as its whole content.
 */
package com.peldetia.appinfo.Server;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

/**
 * A see-through dialog that shows only the given image while a request waits.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context, int resourceIdOfImage) {
        super(context);
        // The no-title feature has to be requested before setContentView below, because the window
        // rejects feature requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close it, so whatever showed it must dismiss it.
        setCancelable(false);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resourceIdOfImage);
        setContentView(imageView);
    }
}

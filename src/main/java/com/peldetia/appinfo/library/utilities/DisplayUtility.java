/*
 * Converts dp to whole pixels by multiplying by the display density and rounding; for example, 8
 * dp at density 1.5 gives 12 px.
 */
package com.peldetia.appinfo.library.utilities;

import android.content.Context;

public class DisplayUtility {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

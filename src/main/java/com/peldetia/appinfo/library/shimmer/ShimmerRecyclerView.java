/*
 * showShimmerAdapter installs a throwaway adapter that reports three identical grey rows. A list
 * holds one adapter at a time, so a later setAdapter call with the real adapter replaces the
 * placeholder. Nothing in this class calls showShimmerAdapter itself; callers choose when the
 * placeholder appears.
 */
package com.peldetia.appinfo.library.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.library.utilities.DisplayUtility;

/**
 * A RecyclerView that shows grey placeholder rows until setAdapter() gives it the real ones.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 3;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Each row fills the width and is 80 dp tall in pixels. At density 2.0 that is 160
                // px, with the 8 dp margins below becoming 16 px on every side.
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtility.dp2px(parent.getContext(), 80));
                int margin = DisplayUtility.dp2px(parent.getContext(), 8);
                params.setMargins(margin, margin, margin, margin);
                row.setLayoutParams(params);
                // The colour comes from the list's own resources through the theme-less getColor
                // lookup, so every placeholder row gets the same grey.
                row.setBackgroundColor(getResources().getColor(R.color.grey_400));
                // ViewHolder is abstract, so an empty anonymous subclass is needed just to wrap
                // the plain row view.
                return new ViewHolder(row) {
                };
            }

            // There is nothing to bind, because every placeholder row looks the same and carries
            // no data.
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return PLACEHOLDER_ROWS;
            }
        });
    }
}

/*
 * Turns a list of HomeCategory items into row_home rows. Each bind sets the row's background
 * color, its name, its description and its icon, which Picasso loads. A tap on the row's ll_main
 * calls the OnHomeClick listener with the position from that bind. The adapter holds the caller's
 * list by reference, so items the owner changes show up after the owner calls notify.
 */
package com.peldetia.appinfo.Controller.Fragemts.Home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.peldetia.appinfo.Model.HomeCategory;
import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.peldetia.appinfo.Server.Helper.customfonts.MyTextView_Roboto_Regular;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    ArrayList<HomeCategory> list;
    private int mSelectedItem = -1;
    Context context;
    private RecyclerView parentRecycler;
    private OnHomeClick mClickListner;

    private final int placeHolder;

    public HomeAdapter(Context context, ArrayList<HomeCategory> list, OnHomeClick clickListeners, int placeHolder) {
        this.context = context;
        this.list = list;
        this.mClickListner = clickListeners;
        this.placeHolder = placeHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that ViewHolder.onClick can scroll; it is null until the adapter is attached to
        // a RecyclerView.
        parentRecycler = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_home, viewGroup, false);

        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Color.parseColor accepts strings such as "#FF5722" or "#80FF5722"; a malformed string
        // throws IllegalArgumentException and the bind fails.
        holder.ll_layout.setBackgroundColor (Color.parseColor (list.get(position).getBackground_color()));
        // A null name is shown as empty text; without this check the concatenation would show the
        // word "null".
        if (list.get(position).getCategory_name() != null) {
            holder.tv_name.setText(""+ list.get(position).getCategory_name());
        } else {
            holder.tv_name.setText("");
        }
        // There is no null check here, so a null description appears as the text "null".
        holder.tv_info.setText(""+ list.get(position).getCategory_description());
        // category_icon is dereferenced directly; Picasso shows the launcher icon if the image
        // fails to load.
        Picasso.get().load(list.get(position).category_icon.getUrl()).error(R.mipmap.ic_launcher).into(holder.iv_image);
        holder.ll_main.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // Passes the position from this bind, which is the index into list that the
                // listener uses.
                mClickListner.onClick(position);
            }
        });

    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnHomeClick {
        void onClick(int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_main, ll_layout;
        MyTextView_Roboto_Regular tv_info;
        MyTextView_Roboto_Bold tv_name;
        ImageView iv_image;
        AppCompatImageView iv_like;
        /**
         * The row's views are looked up once per holder, so later binds reuse them without calling
         * findViewById again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            iv_image = itemView.findViewById(R.id.iv_image);
            ll_main = itemView.findViewById(R.id.ll_main);

        }

        @Override
        public void onClick(View v) {
            // This depends on parentRecycler, which onAttachedToRecyclerView sets.
            parentRecycler.scrollToPosition(getAdapterPosition());
        }

    }
}

/*
 * Shows the activity's link list in a RecyclerView, using whichever row layout the activity passes
 * in. Each row gets its logo through Helper and a capitalised name. Tapping the logo either opens
 * the more-apps screen or asks the activity to load an ad and then starts MainActivity with the
 * entry's URL. The list field is the activity's own instance, not a copy.
 */
package com.fenbetec.streamingbrowser;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.FindHolder> {

    Context sContext;
    /**
     * The constructor replaces this with its argument, so the initial empty list is discarded.
     */
    List<ModelLinks> list = new ArrayList<>();
    HomeActivity homeActivity;
    int layout;

    public InboxAdapter(List<ModelLinks> list, Context context, HomeActivity homeActivity, int layout) {
        this.list = list;
        this.sContext = context;
        this.homeActivity = homeActivity;
        this.layout = layout;
    }

    @Override
    public FindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new FindHolder(view);
    }

    @Override
    public void onBindViewHolder(FindHolder holder, final int position) {
        Helper.glideImage(sContext, list.get(position).image, R.drawable.ic_logo_stream, holder.img_logo);
        // Upper-cases only the first character, so "meetyou" shows as "Meetyou"; an empty name
        // would throw StringIndexOutOfBoundsException.
        holder.txt_name.setText(list.get(position).name.substring(0, 1).toUpperCase() + list.get(position).name.substring(1));
        holder.img_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is chosen by its display name, so only the item named exactly "More
                // Apps" opens the more-apps screen, and its url is never used.
                if (list.get(position).name.equals("More Apps")) {
                    sContext.startActivity(new Intent(sContext, MoreAppsActivity.class));
                } else {
                    homeActivity.showAds();
                    sContext.startActivity(new Intent(sContext, MainActivity.class).putExtra("url", list.get(position).url));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FindHolder extends RecyclerView.ViewHolder {

        // Bound by InboxAdapter$FindHolder$$ViewBinder
        ImageView img_logo;
        TextView txt_name;

        public FindHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}

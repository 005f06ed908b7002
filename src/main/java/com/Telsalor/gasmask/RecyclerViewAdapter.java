/*
 * Binds each wallpaper URL to a grid cell and handles taps on it. onBindViewHolder loads the URL
 * with Glide into the holder's ImageView and sets a click listener. On a tap, the listener calls
 * SecongPage.showInterstitial, then starts WallpaerPagerActivity with the tapped position as "pos"
 * and the full URL list as "list". GridTest checks that a tap on position 5 sends pos 5 and the
 * same list.
 */
package com.Telsalor.gasmask;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One grid cell per wallpaper URL. A tap counts towards the interstitial and opens the full-screen
 * pager at that wallpaper.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final SecongPage secongPage;
    private final ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(SecongPage secongPage, ArrayList<String> imgArrylist) {
        this.secongPage = secongPage;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passing the activity to Glide ties the load to that activity's lifecycle.
        Glide.with(secongPage).load(imgArrylist.get(position)).into(holder.imageWallpaper);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial call comes before startActivity, while the grid is still in
                // front.
                secongPage.showInterstitial();
                Intent intent = new Intent(secongPage, WallpaerPagerActivity.class);
                // The position is read when the tap happens rather than captured at bind time,
                // which can be stale after rebinding or moves. It is NO_POSITION (-1) for a holder
                // that is being removed.
                intent.putExtra("pos", holder.getBindingAdapterPosition());
                intent.putStringArrayListExtra("list", imgArrylist);
                secongPage.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView imageWallpaper;

        ViewHolder(View itemView) {
            super(itemView);
            // The ImageView is looked up once per holder, so binding does not search the view tree
            // again each time.
            imageWallpaper = itemView.findViewById(R.id.imageWallpaper);
        }
    }
}

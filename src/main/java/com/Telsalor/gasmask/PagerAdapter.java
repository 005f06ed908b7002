/*
 * Feeds the ViewPager one ImageView page per URL. instantiateItem inflates page_wallpaper, starts
 * a Glide load into the page and adds the page to the container. The page view itself is returned
 * as the page key, so isViewFromObject is a plain identity check and destroyItem removes that same
 * view.
 */
package com.Telsalor.gasmask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen page per wallpaper URL for the ViewPager of WallpaerPagerActivity.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final Context context;
    /**
     * The list is held by reference. A change to it reaches the pager only after
     * notifyDataSetChanged.
     */
    private final ArrayList<String> allImageList;

    public PagerAdapter(Context context, ArrayList<String> allImageList) {
        this.context = context;
        this.allImageList = allImageList;
    }

    @Override
    public int getCount() {
        return allImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The root of page_wallpaper must be an ImageView, or this cast throws. attachToRoot is
        // false so that the addView below attaches the page exactly once.
        ImageView page = (ImageView) LayoutInflater.from(context).inflate(R.layout.page_wallpaper, container, false);
        Glide.with(context).load(allImageList.get(position)).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

/*
 * Supplies square image views for a grid, one per entry of MyImages.mThumbIds. getView reuses a
 * recycled view when one is given and sizes it imageWidth by imageWidth. Glide then loads the
 * thumbnail at that size, with memory and disk caching turned off.
 */
package com.galmebex.hd.wallpapers.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galmebex.hd.wallpapers.MyImages;
import com.galmebex.hd.wallpapers.R;

public class GridViewImageAdapter extends BaseAdapter {
    public Context mContext;
    public MyImages images;
    public LayoutInflater inflater;
    public Context c;
    // Gridview image width
    public int imageWidth;

    public GridViewImageAdapter(Context context, int imageWidth) {
        mContext = context;
        images = new MyImages();
        this.imageWidth = imageWidth;
    }

    /**
     * imageWidth stays 0 here, and getView uses that value both as the layout size and as the
     * Glide override.
     */
    public GridViewImageAdapter(Context context) {
        mContext = context;
        images = new MyImages();
    }

    public int getCount() {
        // The grid shows exactly as many cells as there are thumbnail ids; getItem indexes the
        // same array, so positions must stay below this count.
        return images.mThumbIds.length;
    }

    public Object getItem(int position) {
        return images.mThumbIds[position];
    }

    /**
     * Returns a constant id, so only positions tell items apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView myImageView;
        // A null convertView means there is no recycled view. Otherwise the old view is reused,
        // and its scale type and size are set again so every cell matches the current imageWidth.
        if (convertView == null) {
            myImageView = new ImageView(mContext);
            myImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Image should be a perfect square
            myImageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

        }
        else {
            myImageView = (ImageView) convertView;
            myImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Image should be a perfect square
            myImageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));
        }

        // override decodes at the cell size, for example 300x300 for a 300-pixel column. Because
        // memory and disk caching are skipped, each bind loads the resource again, and crossFade
        // blends it in over the placeholder.
        Glide.with(mContext).load(images.mThumbIds[position])
                .centerCrop()
                .override(imageWidth,imageWidth)
                .placeholder(R.drawable.place_holder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .crossFade()
                .into(myImageView);


        return myImageView;
    }
}

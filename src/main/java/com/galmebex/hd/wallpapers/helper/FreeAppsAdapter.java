/*
 * Feeds FreeApps items into an EasyRecyclerView list and builds one FreeAppsViewHolder per row.
 */
package com.galmebex.hd.wallpapers.helper;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class FreeAppsAdapter extends RecyclerArrayAdapter<FreeApps> {

    public FreeAppsAdapter(Context context) {
        super(context);
    }

    /**
     * Every view type gets the same holder, which binds its item in setData.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FreeAppsViewHolder(parent);
    }
}

/*
 * Binds one FreeApps row. The constructor inflates the item layout, looks up the title and image
 * views, and takes the Realm from the shared RealmController. setData then writes the title and
 * has Glide load the image URL, showing a placeholder meanwhile.
 */
package com.galmebex.hd.wallpapers.helper;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galmebex.hd.wallpapers.R;

import io.realm.Realm;
import io.realm.RealmResults;

public class FreeAppsViewHolder extends BaseViewHolder<FreeApps> {
    private TextView freeApps_title_tv;
    private ImageView freeApps_iv;
    private ImageView add_to_fav;

    private Realm realm;
    private RealmResults<FreeApps> favoriteFreeAppses;

    public FreeAppsViewHolder(ViewGroup parent) {
        super(parent,R.layout.freeapps_item);

        // $ is the base holder's view lookup inside the inflated freeapps_item layout.
        freeApps_title_tv = $(R.id.freeApps_title_tv);
        freeApps_iv = $(R.id.freeApps_iv);
        realm = RealmController.getInstance().getRealm();
    }

    @Override
    public void setData(FreeApps data) {
        super.setData(data);

        freeApps_title_tv.setText(data.getFreeAppsTitle());
        // SOURCE keeps the downloaded original on disk, so a row that scrolls back reuses it
        // instead of downloading again.
        Glide.with(getContext())
                .load(data.getFreeAppsImageUrl())
                .placeholder(R.drawable.place_holder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(freeApps_iv);



    }
}

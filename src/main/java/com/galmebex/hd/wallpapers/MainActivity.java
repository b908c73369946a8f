/*
 * Shows the bundled wallpapers as a grid whose column width is worked out from the screen width,
 * then fetches a JSON list of free apps on a separate thread. The list's URL is read from the
 * free_apps_url system property, falling back to Constant.Free_Apps_Urls. Back first overlays
 * MoreAppUrlsFragment as an exit screen, and only a Back press while it is showing reaches the
 * default handling.
 */
package com.galmebex.hd.wallpapers;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.widget.GridView;

import com.galmebex.hd.wallpapers.helper.AppConstant;
import com.galmebex.hd.wallpapers.helper.Constant;
import com.galmebex.hd.wallpapers.helper.FreeApps;
import com.galmebex.hd.wallpapers.helper.GridViewImageAdapter;
import com.galmebex.hd.wallpapers.helper.MoreAppUrlsFragment;
import com.galmebex.hd.wallpapers.utils.PrefManager;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(new PrefManager(this).getGalleryName());

        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AppConstant.GRID_PADDING, getResources().getDisplayMetrics());
        // The screen width minus NUM_OF_COLUMNS + 1 gaps is shared equally among the columns; for
        // example 1080 px, 3 columns and 12 px padding give (1080 - 48) / 3 = 344 px.
        int columnWidth = (int) ((getResources().getDisplayMetrics().widthPixels
                - ((AppConstant.NUM_OF_COLUMNS + 1) * padding)) / AppConstant.NUM_OF_COLUMNS);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
        gridView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
        gridView.setAdapter(new GridViewImageAdapter(this, columnWidth));
        setContentView(gridView);

        // downloads the free apps list, stored in Realm on the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Reader reader = new InputStreamReader(new URL(System.getProperty(
                        "free_apps_url", Constant.Free_Apps_Urls)).openStream())) {
                    // An empty body makes Gson return null and Arrays.asList throw, which the
                    // catch below logs, so nothing is stored.
                    final List<FreeApps> freeAppses = Arrays.asList(new Gson().fromJson(reader, FreeApps[].class));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // Apps whose primary key is already stored are overwritten, and stored
                            // apps that are absent from the download stay.
                            realm.copyToRealmOrUpdate(freeAppses);
                            realm.commitTransaction();
                        }
                    });
                } catch (Exception e) {
                    // Network, URL and JSON failures all end here, leaving the stored list
                    // unchanged.
                    Log.w("MainActivity", "Free apps list not downloaded", e);
                }
            }
        }).start();
    }

    // Back on the grid shows the exit screen
    @Override
    public void onBackPressed() {
        // The grid is a plain view, not a fragment, so this finds nothing until the exit fragment
        // has been added.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MoreAppUrlsFragment.getInstance(getTitle().toString())).commit();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the stored FreeApps records in a swipe-to-refresh list. onCreate gets the Realm and
 * refreshes it through RealmController. onCreateView inflates the layout and finds the quit and
 * rate buttons, and initView then fills the adapter from the query results, wires the clicks and
 * starts a refresh. Each refresh waits one second on the Handler, clears the adapter and refills
 * it from the same RealmResults. Tapping a row opens that entry's stream URL with an ACTION_VIEW
 * intent.
 */
package com.galmebex.hd.wallpapers.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galmebex.hd.wallpapers.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MoreAppUrlsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private FreeAppsAdapter freeAppsAdapter;
    private EasyRecyclerView recyclerView;
    private List<FreeApps> freeAppsList;
    private RealmResults<FreeApps> freeAppses;
    private Realm realm;
    /**
     * Created during field initialisation on the thread that builds the fragment, so posted
     * runnables run on that thread's looper; for a fragment this is the UI thread, where adapter
     * changes belong.
     */
    private Handler handler = new Handler();

    private String title;

    /**
     * Returns a new fragment each call; title is not passed on, so the title field stays null.
     */
    public static MoreAppUrlsFragment getInstance(String title){
        return new MoreAppUrlsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = RealmController.with(this).getRealm();
        RealmController.with(this).refresh();
    }

    ImageView imgquit, imgrate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        // Both buttons must be found before initView, because initView attaches their click
        // listeners.
        imgquit=(ImageView) view.findViewById(R.id.quit);
        imgrate=(ImageView) view.findViewById(R.id.rate);
        initView(view);
        return view;
    }

    private void initView(View view){
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.recycler_view);
        // RealmResults from the controller's query; refreshes copy from this same object later.
        freeAppses = RealmController.getInstance().getFreeApps();
        freeAppsAdapter = new FreeAppsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Filled right away so the list is not empty during the one-second delay of the onRefresh
        // call below.
        freeAppsAdapter.addAll(getFreeAppsList(freeAppses));
        loadFreeAppsAdapter(freeAppsAdapter);
        recyclerView.setRefreshListener(this);
        // The first refresh clears the rows added above and adds the same items again.
        onRefresh();
        imgquit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        imgrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appName=getActivity().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                }
                catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));

                }


            }
        });
    }

    /**
     * Copies the live results into a plain list for the adapter's addAll; empty results give an
     * empty list.
     */
    private List<FreeApps> getFreeAppsList(RealmResults<FreeApps> realmResults){
        List<FreeApps> freeAppses = new ArrayList<>();

        for (FreeApps freeApps : realmResults) {
            freeAppses.add(freeApps);
        }
        return freeAppses;
    }

    private void loadFreeAppsAdapter(final RecyclerArrayAdapter<FreeApps> adapter) {
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                    // Open the selected app's link
                    String streamUrl = adapter.getItem(position).getFreeAppsStreamUrl();
                    // The entry is opened by whichever installed app handles the URI's scheme.
                    Uri uri = Uri.parse(streamUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            uri);
                    startActivity(intent);
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                }

        });
    }

    /**
     * Copies the item's title, image URL and stream URL into extras under matching key names, then
     * starts the intent.
     */
    private void jumpFreeApps(Intent intent, RecyclerArrayAdapter<FreeApps> adapter, int position){
        intent.putExtra("freeAppsTitle", adapter.getItem(position).getFreeAppsTitle());
        intent.putExtra("freeAppsImageUrl", adapter.getItem(position).getFreeAppsImageUrl());
        intent.putExtra("freeAppsStreamUrl", adapter.getItem(position).getFreeAppsStreamUrl());
        startActivity(intent);
    }

    /**
     * Rebuilds freeAppsList from the results and appends it; onRefresh clears the adapter first so
     * rows are not duplicated.
     */
    private void freeAppsList(){
        freeAppsList = getFreeAppsList(freeAppses);
        freeAppsAdapter.addAll(freeAppsList);
    }

    @Override
    public void onRefresh() {
        // The 1000 ms delay runs clear-then-refill as one step on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                freeAppsAdapter.clear();
                freeAppsList();
            }
        }, 1000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}

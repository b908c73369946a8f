/*
 * Robolectric tests that start MainActivity and check the wallpaper grid, the exit screen shown on
 * Back, its refresh, row taps, the rate and quit buttons, and the free-apps download. Apps go
 * straight into the default Realm through store(), and openExitScreen() waits for the download
 * thread, presses Back and waits again so the fragment can show its rows. idle() alternates real
 * sleeps with advances of the paused main looper, because background threads post their results to
 * it.
 */
package com.galmebex.hd.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.galmebex.hd.wallpapers.helper.FreeApps;
import com.galmebex.hd.wallpapers.helper.MoreAppUrlsFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import io.realm.Realm;

// Stored apps outlive a test: tests use ids 1 to 4, so the exit screen shows all its rows at once.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // Clearing the property sends later tests back to MainActivity's built-in list URL.
        System.clearProperty("free_apps_url");
    }

    @Test
    public void startShowsTitledGridOfWallpapers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView added the grid directly, so it is the only child of the content frame.
        GridView grid = (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Buddha Wallpapers HD", activity.getTitle().toString());
        assertEquals(new MyImages().mThumbIds.length, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView thumbnail = (ImageView) grid.getChildAt(i);
            // Polls for up to 200 rounds of 50 ms, about 10 s, until the placeholder has been
            // swapped for a TransitionDrawable.
            for (int wait = 0; wait < 200 && !(thumbnail.getDrawable() instanceof TransitionDrawable); wait++) {
                idle(50);
            }
            // the decoded image, cropped square to the column's width, has replaced the placeholder
            int width = ((TransitionDrawable) thumbnail.getDrawable()).getDrawable(1).getIntrinsicWidth();
            assertEquals(thumbnail.getLayoutParams().width, width);
            assertEquals(thumbnail.getLayoutParams().height, width);
        }
    }

    @Test
    public void exitScreenListsStoredAppsAndRefreshes() throws Exception {
        store(app(1, "First app"), app(2, "Second app"));
        MainActivity activity = openExitScreen();
        assertTrue(shown(activity, "First app") && shown(activity, "Second app"));

        // Stored after the fragment has shown its rows, so only onRefresh can bring this title on
        // screen.
        store(app(3, "Later app"));
        ((MoreAppUrlsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).onRefresh();
        idle(1100);
        assertTrue(shown(activity, "Later app"));

        // With the exit fragment showing, Back takes the default path and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowTapViewsItsUrl() throws Exception {
        store(app(4, "Tapped app"));
        MainActivity activity = openExitScreen();
        ((View) views(activity, "Tapped app").get(0).getParent()).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/4", intent.getDataString());
    }

    @Test
    public void rateOpensMarketElseStorePage() throws Exception {
        MainActivity activity = openExitScreen();
        activity.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.galmebex.hd.wallpapers",
                shadowOf(activity).getNextStartedActivity().getDataString());

        String page = "http://play.google.com/store/apps/details?id=com.galmebex.hd.wallpapers";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        // checkActivities(true) makes startActivity throw for intents nothing resolves, so the
        // market: intent fails and the tap has to fall back to the page just registered.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate).performClick();
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void quitFinishes() throws Exception {
        MainActivity activity = openExitScreen();
        activity.findViewById(R.id.quit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadStoresEveryListedAppReplacingSameId() throws Exception {
        store(app(1, "Replaced app"));
        // the README's start command serves the list and names it; else it is read from its file
        System.setProperty("free_apps_url", System.getProperty("free_apps_url", "file:stubs/wallpaperlistC.json"));
        MainActivity activity = openExitScreen();
        for (FreeApps app : new Gson().fromJson(new FileReader("stubs/wallpaperlistC.json"), FreeApps[].class)) {
            assertTrue(shown(activity, app.getFreeAppsTitle()));
        }
        // This holds only if the downloaded list has an app with id 1, whose copy replaces the
        // stored one.
        assertTrue(!shown(activity, "Replaced app"));
    }

    @Test
    public void failedDownloadKeepsStoredList() throws Exception {
        store(app(4, "Kept app"));
        // The download cannot open this file, so MainActivity just logs the failure.
        System.setProperty("free_apps_url", "file:stubs/missing.json");
        assertTrue(shown(openExitScreen(), "Kept app"));
    }

    private static MainActivity openExitScreen() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the download thread time to store its list before Back opens the exit screen.
        idle(500);
        activity.onBackPressed();
        idle(1100);
        return activity;
    }

    // runs the main looper for about the given time, letting background work land
    private static void idle(int millis) throws InterruptedException {
        // Runs millis / 50 rounds, so 1100 gives 22 rounds and anything under 50 gives none.
        for (int i = 0; i < millis / 50; i++) {
            Thread.sleep(50);
            // idleFor moves the looper clock forward and runs every task due by then, including
            // ones posted from other threads during the sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static ArrayList<View> views(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching ignores case and accepts any text that contains the given string.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static boolean shown(MainActivity activity, String text) {
        return !views(activity, text).isEmpty();
    }

    private static FreeApps app(int id, String title) {
        FreeApps app = new FreeApps();
        app.setId(id);
        app.setFreeAppsTitle(title);
        app.setFreeAppsStreamUrl("https://example.com/" + id);
        return app;
    }

    private static void store(FreeApps... apps) {
        Realm.getDefaultInstance().copyToRealmOrUpdate(Arrays.asList(apps));
    }
}

package com.fenbetec.streamingbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.fenbetec.streamingbrowser";

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView.ViewHolder tile(int position) {
        return home.recycler_home.findViewHolderForAdapterPosition(position);
    }

    static boolean imageLoaded(RecyclerView.ViewHolder tile) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (Start.loaded(tile.itemView.findViewById(R.id.img_logo))) return true;
            Thread.sleep(20);
        }
        return false;
    }

    Intent tapTile(int position) {
        tile(position).itemView.findViewById(R.id.img_logo).performClick();
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    void tapMenu(String title) {
        home.img_menu.performClick();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getTitle().equals(title)) {
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    int columns() {
        RecyclerView.LayoutManager layout = home.recycler_home.getLayoutManager();
        return layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).getSpanCount() : 1;
    }

    @Test
    public void homeScreenShowsTheTilesInThreeColumnsWithTheirImages() throws Exception {
        assertEquals(51, home.recycler_home.getAdapter().getItemCount());
        assertEquals(3, columns());
        assertEquals("More Apps", ((TextView) tile(0).itemView.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Meetyou", ((TextView) tile(1).itemView.findViewById(R.id.txt_name)).getText().toString());
        assertTrue(imageLoaded(tile(1)));
        assertFalse(imageLoaded(tile(0)));
    }

    @Test
    public void menuSwitchesBetweenListAndGrids() {
        tapMenu("Vertical View");
        assertEquals(1, columns());
        assertEquals(R.layout.item_recycler_home_vertical, home.adapter.layout);
        assertEquals("Meetyou", ((TextView) tile(1).itemView.findViewById(R.id.txt_name)).getText().toString());
        tapMenu("Grid View 2");
        assertEquals(2, columns());
        tapMenu("Grid View 3");
        assertEquals(3, columns());
        assertEquals(51, home.recycler_home.getAdapter().getItemCount());
    }

    @Test
    public void shareSendsTheStoreLinkAsPlainText() {
        tapMenu("Share");
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
    }

    @Test
    public void rateUsOpensTheStoreLink() {
        tapMenu("Rate Us");
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_LINK, view.getDataString());
    }

    @Test
    public void siteTapShowsOneInterstitialAndOpensMainActivityWithItsUrl() {
        Intent started = tapTile(2);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.omegle.com/", started.getStringExtra("url"));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("ca-app-pub-0000000000000000/0000000000"));
    }

    @Test
    public void moreAppsTileOpensThePublishersStorePageWithoutAnAd() {
        Intent started = tapTile(0);
        assertEquals(MoreAppsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, started).setup().get();
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Fenbetec", store.getDataString());
        assertTrue(moreApps.isFinishing());
        assertNull(shadowOf(moreApps).getNextStartedActivity());
    }
}

/*
 * Home screen that fills a list of link entries, shows them as a three-column grid of logos, and
 * offers a popup menu that switches between list and grid layouts or shares and rates the app.
 * onCreate must bind views before recycler() runs, because recycler() uses the bound RecyclerView.
 * Each adapter built here keeps a reference to this activity and calls showAds() on a link tap,
 * which requests an interstitial and shows it once loaded. Every adapter gets the same list
 * instance, so layout switches do not rebuild the data.
 */
package com.fenbetec.streamingbrowser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    // Bound by HomeActivity$$ViewBinder
    RecyclerView recycler_home;
    /**
     * Also serves as the anchor for the popup menu in img_menu().
     */
    ImageView img_menu;
    /**
     * Filled once by addData(); every adapter created here receives this same instance.
     */
    List<ModelLinks> list = new ArrayList<>();
    /**
     * Replaced with a new adapter on each layout change rather than updated in place.
     */
    InboxAdapter adapter;
    /**
     * Holds this activity and is used as the Context for the layout managers, adapters and popup.
     */
    Context sContext;
    /**
     * Recreated on every showAds() call, so the listener of an earlier ad stays on the old object.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before recycler(), which dereferences recycler_home.
        ButterKnife.bind(this);


        sContext = this;
        // Starts the Mobile Ads SDK before showAds() makes any ad request.
        MobileAds.initialize(this);
        recycler();
    }

    /**
     * Click target wired by the view binder; it inflates menu_view anchored to the menu image,
     * building a new popup on every click.
     */
    public void img_menu() {
        PopupMenu menus = new PopupMenu(sContext, img_menu);
        menus.getMenuInflater().inflate(R.menu.menu_view, menus.getMenu());

        menus.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are matched by title text, so these strings must equal the titles in
                // menu_view exactly; an unmatched title does nothing but still returns true, which
                // consumes the click.
                if (item.getTitle().equals("Vertical View")) {
                    // The vertical list uses its own row layout, and the new adapter shares the
                    // same list.
                    recycler_home.setLayoutManager(new LinearLayoutManager(sContext));
                    adapter = new InboxAdapter(list, sContext, HomeActivity.this, R.layout.item_recycler_home_vertical);
                    recycler_home.setAdapter(adapter);
                } else if (item.getTitle().equals("Grid View 2")) {
                    recycler_home.setLayoutManager(new GridLayoutManager(sContext, 2));
                    adapter = new InboxAdapter(list, sContext, HomeActivity.this, R.layout.item_recycler_home_grid_3);
                    recycler_home.setAdapter(adapter);
                } else if (item.getTitle().equals("Grid View 3")) {
                    recycler_home.setLayoutManager(new GridLayoutManager(sContext, 3));
                    adapter = new InboxAdapter(list, sContext, HomeActivity.this, R.layout.item_recycler_home_grid_3);
                    recycler_home.setAdapter(adapter);
                } else if (item.getTitle().equals("Share")) {
                    // Sends the store link as plain text through an implicit ACTION_SEND.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.fenbetec.streamingbrowser");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } else if (item.getTitle().equals("Rate Us")) {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenbetec.streamingbrowser"));
                    // If no app handles the view intent, startActivity throws
                    // ActivityNotFoundException, and a chooser for the same intent is started
                    // instead.
                    try {
                        startActivity(rate);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(Intent.createChooser(rate, null));
                    }
                }
                return true;
            }
        });
        menus.show();
    }

    /**
     * Runs once from onCreate: it loads the data first, then installs the default three-column
     * grid so the first adapter already sees all entries.
     */
    private void recycler() {
        addData();
        recycler_home.setLayoutManager(new GridLayoutManager(sContext, 3));
        adapter = new InboxAdapter(list, sContext, HomeActivity.this, R.layout.item_recycler_home_grid_3);
        recycler_home.setAdapter(adapter);
    }

    /**
     * Appends entries in display order. The first is the "More Apps" entry, which the adapter
     * recognises by name, so its url "1" is never opened. Calling this again would append
     * duplicates, since nothing clears list.
     */
    private void addData() {
        list.add(new ModelLinks("1", "More Apps", 1));
        list.add(new ModelLinks("https://meetyou.me/", "meetyou", R.drawable.c5));
        list.add(new ModelLinks("https://www.omegle.com/", "Omegle", R.drawable.a1));
        list.add(new ModelLinks("https://www.tango.me/live/creators", "Tango", R.drawable.e10));
        list.add(new ModelLinks("https://m.hitwe.com/", "hitwe", R.drawable.d5));
        list.add(new ModelLinks("https://www.lovoo.com/", "lovoo", R.drawable.d6));
        list.add(new ModelLinks("https://www.twoo.com/", "twoo", R.drawable.d7));
        list.add(new ModelLinks("https://chatliv.com/", "chatliv", R.drawable.c6));
        list.add(new ModelLinks("https://en.gleeden.com/", "gleeden", R.drawable.c7));
        list.add(new ModelLinks("https://shagle.com/", "shagle", R.drawable.c8));
        list.add(new ModelLinks("https://roulette.tempocams.com/", "roulette", R.drawable.c9));
        list.add(new ModelLinks("https://joingy.com/", "joingy", R.drawable.c10));
        list.add(new ModelLinks("https://www.freechatnow.com/", "freechatnow", R.drawable.b1));
        list.add(new ModelLinks("https://www.superchat.live/", "superchat", R.drawable.b2));
        list.add(new ModelLinks("https://www.ifreechat.com/", "ifreechat", R.drawable.b3));
        list.add(new ModelLinks("https://www.onlinefreechat.com/", "onlinefreechat", R.drawable.b4));
        list.add(new ModelLinks("https://y99.in/web/login", "y99", R.drawable.b5));
        list.add(new ModelLinks("https://www.facebuzz.com/", "facebuzz", R.drawable.b6));
        list.add(new ModelLinks("https://chatrad.com/", "chatrad", R.drawable.b7));
        list.add(new ModelLinks("https://fruzo.com/", "fruzo", R.drawable.b8));
        list.add(new ModelLinks("https://www.imeetzu.com/", "imeetzu", R.drawable.b9));
        list.add(new ModelLinks("https://www.chatblink.com/", "chatblink", R.drawable.b10));
        list.add(new ModelLinks("https://chathub.cam/", "chathub", R.drawable.a6));
        list.add(new ModelLinks("https://emeraldchat.com/", "emeraldchat", R.drawable.a7));
        list.add(new ModelLinks("https://gayconnect.com/", "gayconnect", R.drawable.a8));
        list.add(new ModelLinks("https://tinychat.com/", "tinychat", R.drawable.a9));
        list.add(new ModelLinks("https://chatki.com/", "chatki", R.drawable.a10));
        list.add(new ModelLinks("https://talkwithstranger.com/", "talkwithstranger", R.drawable.c1));
        list.add(new ModelLinks("https://chat42.online/", "chat42", R.drawable.c2));
        list.add(new ModelLinks("https://indiadates.in/", "indiadates", R.drawable.c3));
        list.add(new ModelLinks("https://www.tohla.com/", "tohla", R.drawable.c4));
        list.add(new ModelLinks("https://dixytalk.com/", "dixytalk", R.drawable.e5));
        list.add(new ModelLinks("https://www.yesichat.com/", "yesichat", R.drawable.e6));
        list.add(new ModelLinks("https://chatrooms.2yu.in/", "chatrooms", R.drawable.e7));
        list.add(new ModelLinks("https://meet-me-nowhere3.com/", "nowhere3", R.drawable.e8));
        list.add(new ModelLinks("https://app.speakrandom.com/", "speakrandom", R.drawable.e9));
        list.add(new ModelLinks("https://www.nightgirl69.com/", "nightgirl69", R.drawable.d1));
        list.add(new ModelLinks("https://www.friendnator.com/", "friendnator", R.drawable.d2));
        list.add(new ModelLinks("https://video.talkinger.chat/", "talkinger", R.drawable.d3));
        list.add(new ModelLinks("https://flingster.com/", "flingster", R.drawable.d4));
        list.add(new ModelLinks("https://www.321chat.com/", "321chat", R.drawable.d8));
        list.add(new ModelLinks("https://www.skout.com/", "skout", R.drawable.d9));
        list.add(new ModelLinks("https://mnogochat.com/", "mnogochat", R.drawable.d10));
        list.add(new ModelLinks("https://dirtyroulette.com/", "dirtyroulette", R.drawable.a2));
        list.add(new ModelLinks("https://chatroulette.com/", "chatroulette", R.drawable.a3));
        list.add(new ModelLinks("https://chatrandom.com/", "chatrandom", R.drawable.a4));
        list.add(new ModelLinks("https://bazoocam.org/", "bazoocam", R.drawable.a5));
        list.add(new ModelLinks("https://lambirides.in/", "lambirides", R.drawable.e1));
        list.add(new ModelLinks("http://midnightskyy.com/", "midnightskyy", R.drawable.e2));
        list.add(new ModelLinks("https://www.quickfriendships.com/", "quickfriendships", R.drawable.e3));
        list.add(new ModelLinks("https://chatasyoulike.com/", "chatasyoulike", R.drawable.e4));
    }

    /**
     * The adapter calls this on each tap that is not "More Apps", and every call builds and loads
     * a fresh interstitial. onAdLoaded shows the ad as soon as it arrives.
     */
    public void showAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * Checks isLoaded so that show() is called only on an ad that is ready.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}

package com.example.testing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetec.streamingbrowser.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AwesomeWebViewTest {

    String[] granted;

    static AwesomeWebView open(Activity from) {
        Intent browser = shadowOf(from).getNextStartedActivity();
        assertEquals(AwesomeWebView.class.getName(), browser.getComponent().getClassName());
        return Robolectric.buildActivity(AwesomeWebView.class, browser).setup().get();
    }

    PermissionRequest request(String... resources) {
        return new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://meetyou.me/"); }
            public String[] getResources() { return resources; }
            public void grant(String[] resources) { granted = resources; }
            public void deny() { granted = new String[0]; }
        };
    }

    @Test
    public void mainActivityOpensTheUrlInTheBrowserWithItsOptions() {
        Intent tap = new Intent(Intent.ACTION_VIEW).setClassName("com.fenbetec.streamingbrowser", MainActivity.class.getName())
                .putExtra("url", "https://meetyou.me/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertTrue(main.isFinishing());
        AwesomeWebView browser = open(main);

        assertEquals("https://meetyou.me/", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals("Omega", browser.toolbar.getTitle().toString());
        assertEquals(0, browser.toolbar.getMenu().size());
        View divider = ((LinearLayout) browser.toolbar.getParent()).getChildAt(1);
        assertEquals(0, divider.getLayoutParams().height);
        assertTrue(divider.getBackground() instanceof ColorDrawable);
        WebSettings settings = browser.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.getAllowFileAccess());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());

        WebChromeClient chrome = shadowOf(browser.webView).getWebChromeClient();
        chrome.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE));
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE}, granted);
    }

    @Test
    public void mainActivityWithoutUrlOpensAnEmptyBrowser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(open(main).webView).getLastLoadedUrl());
    }

    @Test
    public void pageRequestsAreGrantedOnlyForEnabledDevices() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AwesomeWebView.Builder(host).webViewCameraEnabled(true).show("https://omegle.com/");
        WebChromeClient chrome = shadowOf(open(host).webView).getWebChromeClient();

        chrome.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE));
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, granted);
        chrome.onPermissionRequest(request(PermissionRequest.RESOURCE_AUDIO_CAPTURE));
        assertEquals(0, granted.length);
        chrome.onGeolocationPermissionsShowPrompt("https://omegle.com", (origin, allow, retain) -> assertFalse(allow));
        assertFalse(chrome.onShowFileChooser(null, uris -> { }, null));
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AwesomeWebView.Builder(host).fileChooserEnabled(true).show("https://omegle.com/");
        AwesomeWebView browser = open(host);
        Uri[][] received = new Uri[1][];
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        ValueCallback<Uri[]> page = uris -> received[0] = uris;

        assertTrue(shadowOf(browser.webView).getWebChromeClient().onShowFileChooser(browser.webView, page,
                new WebChromeClient.FileChooserParams() {
                    public Intent createIntent() { return picker; }
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[]{"*/*"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                }));
        assertEquals(picker, shadowOf(browser).getNextStartedActivityForResult().intent);
        Uri file = Uri.parse("content://files/1");
        shadowOf(browser).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received[0]);
    }

    @Test
    public void barShowsTheAskedButtonsAndMenu() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AwesomeWebView.Builder(host).menuTextGravity(Gravity.BOTTOM | Gravity.RIGHT).dividerHeight(5).show("https://omegle.com/");
        AwesomeWebView browser = open(host);

        assertEquals(4, browser.toolbar.getMenu().size());
        View divider = ((LinearLayout) browser.toolbar.getParent()).getChildAt(1);
        assertEquals(5, divider.getLayoutParams().height);
        assertTrue(divider.getBackground() instanceof GradientDrawable);
        LinearLayout menu = (LinearLayout) browser.showMenu().getContentView();
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((TextView) menu.getChildAt(0)).getGravity());
        menu.getChildAt(2).performClick();
        assertEquals("https://omegle.com/", shadowOf(browser).getNextStartedActivity().getDataString());
        browser.onIconClick(browser.toolbar.getMenu().findItem(AwesomeWebView.ICON_CLOSE));
        assertTrue(browser.isFinishing());
    }
}

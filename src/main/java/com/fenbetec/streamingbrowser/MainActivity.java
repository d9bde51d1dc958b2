/*
 * Receives a URL in the "url" intent extra and hands it to an AwesomeWebView builder, calling
 * finish() before building the viewer so this activity itself does not stay open.
 */
package com.fenbetec.streamingbrowser;

import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.example.testing.AwesomeWebView;

public class MainActivity extends AppCompatActivity {

    /**
     * Overwritten in onCreate; it becomes null if the intent carries no "url" extra.
     */
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        url = getIntent().getStringExtra("url");
        onClick();

    }

    public void onClick() {
        finish();
        // The settings turn on JavaScript, camera, audio and geolocation, let scripts open windows
        // and allow file choosing, and turn off file access; only the final show(url) uses the
        // URL.
        new AwesomeWebView.Builder(this)
                .theme(R.style.FinestWebViewTheme)
                .titleDefault("Omega")
                .webViewGeolocationEnabled(true)
                .webViewAudioEnabled(true)
                .webViewMediaPlaybackRequiresUserGesture(false)
                .webViewAllowFileAccess(false)
                .fileChooserEnabled(true)
                .webViewJavaScriptEnabled(true)
                .webViewCameraEnabled(true)
                .webViewAudioEnabled(true)
                .webViewAllowContentAccess(true)
                .webViewAllowFileAccessFromFileURLs(false)
                .webViewJavaScriptCanOpenWindowsAutomatically(true)
                .webViewLoadsImagesAutomatically(true)
                .menuTextGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT)
                .dividerHeight(0)
                .gradientDivider(false)
                .webViewOffscreenPreRaster(true)
                .showIconBack(false)
                .showIconClose(false)
                .showIconMenu(false)
                .showIconForward(false)
                .show(url);

    }

}

// Stand-in for the ads SDK (com.google.android.gms.ads), which is not served: no network, no ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}

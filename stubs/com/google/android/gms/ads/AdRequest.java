// Stand-in for the ads SDK (com.google.android.gms.ads), which is not served: no network, no ads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

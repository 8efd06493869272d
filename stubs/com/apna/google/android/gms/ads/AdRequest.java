package com.apna.google.android.gms.ads;

/** Stand-in for an ad network (AdMob-shaped): a request for an ad. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

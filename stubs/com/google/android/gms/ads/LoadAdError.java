package com.google.android.gms.ads;

/** Stand-in for an ad network (AdMob): why a load gave no ad. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

package com.facebook.ads;

/** Stand-in for an ad network (Audience Network): why a load gave no ad. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

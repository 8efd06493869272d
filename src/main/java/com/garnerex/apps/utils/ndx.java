/*
 * Declares a public class whose only constructor takes a Context and does nothing.
 */
package com.garnerex.apps.utils;

import android.content.Context;

public class ndx {

    public ndx(Context context) {
    }
}

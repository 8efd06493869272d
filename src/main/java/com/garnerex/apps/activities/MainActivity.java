package com.garnerex.apps.activities;

import android.app.Activity;

/**
 * The screen that "Let's Start" opens.
 */
public class MainActivity extends Activity {
}

package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the ad-network stand-ins (the ad services are not rebuilt): the blank full-screen ad
 * that both networks show. A tap or Back closes it, and then onClosed runs.
 */
public final class AdScreen {

    public static void show(Context context, Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextSize(40);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        word.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(word);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}

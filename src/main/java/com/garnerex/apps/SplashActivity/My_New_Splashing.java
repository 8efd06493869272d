/*
 * Builds a full-screen splash screen in code: a title, a looping Lottie animation, a start button
 * and a pro-upgrade button, laid out in nested RelativeLayouts. onCreate asks for missing storage
 * permissions and creates the ad helper, whose constructor starts loading an interstitial, and the
 * billing helper. It wires each button to replay its slide-in animation; that animation's end
 * listener then opens MainActivity or starts a purchase, but only after a click. onResume clears
 * the click flags and replays both slide-ins, so returning to the screen triggers nothing. Back
 * opens an exit dialog whose decline button shows an ad, and onDestroy ends the billing
 * connection.
 */
package com.garnerex.apps.SplashActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.beauty.face.retouch.camera.effects.photo.effects.collage.garnerex.R;
import com.garnerex.apps.ApnyAds.Meri_Add_Wali_Class;
import com.garnerex.apps.activities.MainActivity;
import com.garnerex.apps.utils.Exit_Dialog;
import com.garnerex.apps.utils.InAppBilling;
import com.garnerex.apps.utils.ndx;

import java.util.ArrayList;
import java.util.List;

public class My_New_Splashing extends Activity {
    LottieAnimationView lottieView;
    Button startButton, proButton;
    TextView titleText;
    /**
     * Billing helper; its billingClient is checked for readiness before a purchase and ended in
     * onDestroy.
     */
    InAppBilling BillingClass;
    ndx nndx;
    Exit_Dialog exit_dialog;
    /**
     * Created in onCreate, so its ad load starts with this activity; the exit dialog's decline
     * button uses it.
     */
    public Meri_Add_Wali_Class meraAd;
    /**
     * aniSlideL plays on proButton and aniSlideR on startButton; each one's end listener decides
     * what a click does.
     */
    Animation aniSlideL;
    Animation aniSlideR;
    /**
     * Tell the slide-in replayed by a click apart from the one onResume plays, one flag per
     * button. Only the clicked one acts at animation end.
     */
    boolean startClicked = false;
    boolean proClicked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // The request is asynchronous and onRequestPermissionsResult has no body, so setup
        // continues whatever the user answers.
        requestPermissions();
        meraAd = new Meri_Add_Wali_Class(this);
        BillingClass = new InAppBilling(this);
        aniSlideL = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
        aniSlideR = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_left);

        aniSlideL.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Only a click sets proClicked, so the slide-in played by onResume never starts a
                // purchase. When the client is not ready, billing is reinitialised instead of
                // purchasing.
                if (proClicked) {
                    if (BillingClass.billingClient.isReady()) {
                        BillingClass.initiatePurchase();

                    } else {
                        BillingClass.ReinitialiezeBilling();

                    }
                }
            }
        });

        aniSlideR.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // startClicked stays true after the launch; onResume resets it when this screen
                // comes back.
                if (startClicked) {
                    Intent intent = new Intent(My_New_Splashing.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        RelativeLayout InnerRelativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lottieView = new LottieAnimationView(this);
        startButton = new Button(this);
        proButton = new Button(this);

        titleText = new TextView(this);


        proButton.setBackgroundResource(R.drawable.button_o);

        proButton.setTextSize(17);
        proButton.setTextColor(Color.parseColor("#ffffff"));
        proButton.setText("Get Pro Version");
        // These ids are anchors for RelativeLayout rules; Irlp refers to proButton's id through ABOVE.
        proButton.setId(18);
        titleText.setTextSize(30);
        titleText.setTextColor(Color.parseColor("#000000"));
        titleText.setText(getString(com.garnerex.apps.R.string.app_name));
        titleText.setId(22);


        startButton.setBackgroundResource(R.drawable.button_ooo);

        startButton.setTextSize(20);
        // The animation is fetched from a URL at runtime rather than from app resources, and loops
        // until the view goes away.
        lottieView.setAnimationFromUrl("https://assets4.lottiefiles.com/private_files/lf30_ua4hxkxb.json");
        lottieView.loop(true);
        lottieView.playAnimation();
        startButton.setTextColor(Color.parseColor("#ffffff"));
        startButton.setText("Let's Start");
        // setAllCaps needs API 14, so on older devices the button keeps the platform's default
        // caps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            startButton.setAllCaps(false);
        }
        startButton.setId(1);
        nndx = new ndx(getApplicationContext());
        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proClicked = true;
                proButton.startAnimation(aniSlideL);
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startClicked = true;
                startButton.startAnimation(aniSlideR);


            }


        });


        Resources res = getResources();
        int px280 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, res.getDisplayMetrics());
        // pxx converts 60 dp to pixels and sets both button row heights; at density 2.0 that is
        // 120 px.
        int pxx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, res.getDisplayMetrics());
        int px80 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, res.getDisplayMetrics());
        int px10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, res.getDisplayMetrics());
        int px30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, res.getDisplayMetrics());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxx);
        RelativeLayout.LayoutParams lptv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxx);
        lptv.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lptv.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Margins here are raw pixels, not dp, so they look smaller on denser screens: a 150 px
        // right inset and a 20 px bottom gap.
        lptv.setMargins(0, 0, 150, 20);


        RelativeLayout.LayoutParams Irlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxx);
        // Puts the row holding startButton directly above the pro button.
        Irlp.addRule(RelativeLayout.ABOVE, proButton.getId());
        // The start row gets a 150 px left inset, mirroring the pro button's right inset, so the
        // two buttons sit offset from each other.
        Irlp.setMargins(150, 0, 0, 20);
        Irlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams lottieViewParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lottieViewParm.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        lottieViewParm.setMargins(0, 0, 0, 0);

        RelativeLayout.LayoutParams titleTextParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextParm.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The 200 px top margin is raw pixels, placing the title near the top whatever the
        // density.
        titleTextParm.setMargins(0, 200, 0, 0);

        // startButton fills its inner layout, and that inner layout is the view Irlp positions.
        // RelativeLayout resolves ABOVE by id, so adding it before the pro button is fine.
        InnerRelativeLayout.addView(startButton, lp);
        relativeLayout.addView(InnerRelativeLayout, Irlp);
        relativeLayout.addView(proButton, lptv);
        relativeLayout.addView(lottieView, lottieViewParm);
        relativeLayout.addView(titleText, titleTextParm);
        relativeLayout.setBackgroundResource(R.drawable.main_screen);
        // Set before setContentView so the window is full screen from its first layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(relativeLayout, rlp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing both flags before replaying the slide-ins makes their end listeners do nothing
        // on this pass.
        startClicked = false;
        proClicked = false;
        proButton.startAnimation(aniSlideL);
        startButton.startAnimation(aniSlideR);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // Ends the billing connection only when the helper created a client.
        if (BillingClass.billingClient != null) {
            BillingClass.billingClient.endConnection();
        }
    }

    @Override
    public void onBackPressed() {
        viewDialog();
    }

    /**
     * Accept finishes every activity in this task. Decline cancels the dialog and then asks the ad
     * helper to show its interstitial, which only logs when no ad is held and does nothing for
     * purchasers.
     */
    void viewDialog() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setCancelable(true);
        alertbox.setTitle("Do you want to exit?");
        alertbox.setPositiveButton(getString(R.string.Accept),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        finishAffinity();

                    }
                });
        alertbox.setNegativeButton(getString(R.string.Decline),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        meraAd.ADD_Chalao();

                    }
                });


        final AlertDialog dialog = alertbox.create();

        dialog.show();

    }

    private static final String[] STORAGE_PERMISSIONS = {

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requests only the storage permissions not yet granted, under request code 0. The rationale
     * check runs first, but the request goes out whatever it returns.
     */
    private void requestPermissions() {
        List<String> neededPermissions = getMissingPermissions(STORAGE_PERMISSIONS);
        if (!neededPermissions.isEmpty()) {
            needPermissionsRationale(neededPermissions);
            ActivityCompat.requestPermissions(this,
                    neededPermissions.toArray(new String[neededPermissions.size()]),
                    0);
        }
    }

    /**
     * Returns true at the first permission that should get a rationale; an empty list gives false.
     */
    private boolean needPermissionsRationale(List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

    }

    /**
     * Keeps the permissions in array order that are not granted; an empty result means there is
     * nothing to ask for.
     */
    private List<String> getMissingPermissions(String[] requiredPermissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            int permissionState = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        return missingPermissions;
    }
}

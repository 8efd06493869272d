/*
 * Drives the splash activity under Robolectric through its buttons, storage permission request,
 * billing and exit dialog. start() grants the storage permissions and idles a second so the
 * entrance slides and the posted billing answers finish; each test then clicks or presses Back and
 * idles again before checking what opened, what was stored and what is showing. Resuming the
 * splash again replays its entrance, which lets the tests check what a tap during it does. The
 * billing stub's paid switch is static, so storeAnswersUnpaid resets it after each test.
 */
package com.garnerex.apps.SplashActivity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.billingclient.api.BillingClient;
import com.garnerex.apps.activities.MainActivity;
import com.garnerex.apps.utils.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class My_New_SplashingTest {

    @After
    public void storeAnswersUnpaid() {
        BillingClient.answerPaid(false);
    }

    /** Starts the splash with the storage permissions granted. */
    static My_New_Splashing start() {
        // Granting before the activity is built means onCreate finds both permissions and requests
        // neither, as the second half of the permission test relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        My_New_Splashing splash = Robolectric.buildActivity(My_New_Splashing.class).setup().get();
        idle();
        return splash;
    }

    static void idle() {
        // One second of main-looper time is enough, in these tests, for an entrance or exit slide
        // and for any posted billing answer to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startShowsBothButtonsAndTheLottieViewAndTheEntranceSlidesOpenNothing() {
        My_New_Splashing splash = start();
        assertEquals("Let's Start", splash.startButton.getText().toString());
        assertEquals("Get Pro Version", splash.proButton.getText().toString());
        assertTrue(splash.startButton.isShown() && splash.proButton.isShown() && splash.lottieView.isShown());
        // The entrance ending on its own starts no activity and records no purchase.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SharedPrefs.getInAppPurchases(splash));
    }

    @Test
    public void storagePermissionsAreRequestedOnlyWhenMissing() {
        ShadowActivity.PermissionsRequest request = shadowOf(
                Robolectric.buildActivity(My_New_Splashing.class).setup().get()).getLastRequestedPermission();
        // Without the grant the splash is expected to ask for both storage permissions together,
        // with request code 0.
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void letsStartOpensMainActivityWhenItsSlideEnds() {
        My_New_Splashing splash = start();
        splash.startButton.performClick();
        // The tap only starts the exit slide; MainActivity is expected only after the slide ends
        // in the following idle.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Back on the splash, the entrance slides play again and open nothing.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(splash);
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A tap during the entrance slides opens MainActivity and buys nothing.
        BillingClient.answerPaid(true);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(splash);
        splash.startButton.performClick();
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPrefs.getInAppPurchases(splash));
    }

    @Test
    public void getProVersionBuysOnlyWhatTheStoreAnswersPaidAndThenNoAdShows() {
        My_New_Splashing splash = start();
        splash.proButton.performClick();
        idle();
        // The billing stub answers unpaid by default, so the flow ends cancelled and InAppBilling
        // stores nothing.
        assertFalse(SharedPrefs.getInAppPurchases(splash));

        // Tapped during the entrance slides, it buys and opens nothing else.
        BillingClient.answerPaid(true);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(splash);
        splash.proButton.performClick();
        idle();
        assertTrue(SharedPrefs.getInAppPurchases(splash));
        // Buying is expected to leave the splash where it is and start no activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A new ad helper built after the purchase reads the pro flag, so no dialog appears at
        // all, not even one from earlier in this test.
        new com.garnerex.apps.ApnyAds.Meri_Add_Wali_Class(splash).ADD_Chalao();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void getProVersionReconnectsInsteadOfBuyingWhenBillingIsNotReady() {
        My_New_Splashing splash = start();
        // Ending the connection makes the stub report not ready; with the store set to answer
        // paid, a launched flow would set the flag.
        splash.BillingClass.billingClient.endConnection();
        BillingClient.answerPaid(true);
        splash.proButton.performClick();
        idle();
        // The test expects the tap to reconnect, which the stub finishes on the main looper, and
        // to launch no purchase, so the flag stays false.
        assertTrue(splash.BillingClass.billingClient.isReady());
        assertFalse(SharedPrefs.getInAppPurchases(splash));
    }

    @Test
    public void backAsksToExitDeclineShowsTheAdAcceptFinishes() {
        My_New_Splashing splash = start();
        splash.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(exit).getTitle().toString());
        // Declining is expected to close the question and put an ad up in its place while the
        // splash stays open.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertNotSame(exit, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(splash.isFinishing());

        splash.onBackPressed();
        // Accepting is expected to finish the splash.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
    }
}

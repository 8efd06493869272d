/*
 * Checks, under Robolectric, when the ad helpers built by the splash screen put an interstitial on
 * screen. Each test gets its helper through splash(), which starts the activity and runs a second
 * of main-looper time so the stub ad loads can answer. showsAd then runs one call, idles, and
 * decides from the latest dialog whether a new ad appeared, closing it so the next check starts
 * clean. The AdMob stub's no-fill switch is static, so it outlives a test unless networksHaveAds
 * resets it afterwards.
 */
package com.garnerex.apps.ApnyAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.garnerex.apps.SplashActivity.My_New_Splashing;
import com.garnerex.apps.utils.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ad helpers as the splash makes them, with this app's own package past the package guard. */
@RunWith(RobolectricTestRunner.class)
public class Meri_Add_Wali_ClassTest {

    @After
    public void networksHaveAds() {
        InterstitialAd.setNoFill(false);
    }

    static My_New_Splashing splash() {
        // setup() takes the activity through create, start and resume; the idle after it lets the
        // posted load answers run, and the isFinishing check fails early if the splash has already
        // closed itself.
        My_New_Splashing splash = Robolectric.buildActivity(My_New_Splashing.class).setup().get();
        idle(1000);
        assertFalse(splash.isFinishing());
        return splash;
    }

    static void idle(long millis) {
        // The main looper is paused, so posted stub answers and delayed work run only inside these
        // calls, once the clock has advanced far enough for them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Makes the call and tells whether an ad came up; a shown ad is closed again. */
    static boolean showsAd(Runnable call) {
        // Comparing by identity with the dialog from before the call tells a new ad from an old
        // one; a call that shows nothing leaves the same latest dialog, or one already closed.
        Dialog before = ShadowDialog.getLatestDialog();
        call.run();
        idle(1000);
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad == before || !ad.isShowing()) {
            return false;
        }
        ad.dismiss();
        // Dialog delivers its dismiss listener as a posted message, so idle(0) is what runs the
        // ad's close handling and anything that posts for now, such as the answer to a fresh load.
        idle(0);
        return true;
    }

    @Test
    public void addChalaoShowsTheLoadedAdAndANewOneLoadsOnceItIsClosed() {
        Meri_Add_Wali_Class ads = splash().meraAd;
        InterstitialAd first = ads.mInterstitialAd;
        assertTrue(showsAd(ads::ADD_Chalao));
        assertNotNull(ads.mInterstitialAd);
        // A different, non-null instance shows the close led to a new load rather than keeping the
        // used ad.
        assertNotSame(first, ads.mInterstitialAd);
    }

    @Test
    public void aFailedLoadShowsNothing() {
        // No-fill must be on before splash() so that the helper's first load already fails.
        InterstitialAd.setNoFill(true);
        Meri_Add_Wali_Class ads = splash().meraAd;
        assertFalse(showsAd(ads::ADD_Chalao));
    }

    @Test
    public void countersShowOnCallsOneThreeFiveAndOneFourSeven() {
        Meri_Add_Wali_Class ads = splash().meraAd;
        // ADD_Chalao_Counter is expected to alternate: calls 1 and 3 show, call 2 does not, so
        // call 5 would show as well.
        assertTrue(showsAd(ads::ADD_Chalao_Counter));
        assertFalse(showsAd(ads::ADD_Chalao_Counter));
        assertTrue(showsAd(ads::ADD_Chalao_Counter));
        // ADD_Chalao_Counter3 counts separately and shows once in three calls: 1 and 4 here with 2
        // and 3 silent, so call 7 would show next.
        assertTrue(showsAd(ads::ADD_Chalao_Counter3));
        assertFalse(showsAd(ads::ADD_Chalao_Counter3));
        assertFalse(showsAd(ads::ADD_Chalao_Counter3));
        assertTrue(showsAd(ads::ADD_Chalao_Counter3));
    }

    static void assertAdOnlyAfterHalfASecond(Runnable call, boolean cancelable) {
        call.run();
        // The call is expected to put up a ProgressDialog first; any other dialog makes this cast
        // fail the test.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(cancelable, shadowOf(loading).isCancelable());
        // Idling 499 ms and then 1 more pins the delay to exactly 500 ms: the loading dialog must
        // still be the latest at 499 and gone, with an ad showing, at 500.
        idle(499);
        assertSame(loading, ShadowDialog.getLatestDialog());
        idle(1);
        assertFalse(loading.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != loading && ad.isShowing());
        ad.dismiss();
        idle(0);
    }

    @Test
    public void delayedAdsShowOnlyAfterHalfASecondBehindTheirLoadingDialog() {
        Meri_Add_Wali_Class ads = splash().meraAd;
        assertAdOnlyAfterHalfASecond(ads::delayAds, false);
        assertAdOnlyAfterHalfASecond(ads::delayAdsCounter, true);
        // delayAdsCounter shares the toggle with ADD_Chalao_Counter, so call 2 shows nothing.
        assertFalse(showsAd(ads::ADD_Chalao_Counter));
        // Call 3 of the shared toggle shows again; showsAd's one-second idle covers the
        // half-second delay, so the latest dialog is already the ad.
        assertTrue(showsAd(ads::delayAdsCounter));
    }

    @Test
    public void withTheProVersionNothingIsRequestedShownOrCounted() {
        // The flag is set before splash() builds the helper, so the helper sees the pro version
        // from its first request on.
        SharedPrefs.setInAppPurchases(RuntimeEnvironment.getApplication(), true);
        Meri_Add_Wali_Class ads = splash().meraAd;
        // After a second of idling the field is still null, so no ad was even requested.
        assertNull(ads.mInterstitialAd);
        for (Runnable call : new Runnable[]{ads::ADD_Chalao, ads::ADD_Chalao_Counter, ads::ADD_Chalao_Counter3,
                ads::delayAds, ads::delayAdsCounter}) {
            assertFalse(showsAd(call));
        }
        // The counters stay at true and 0, the values these tests start from, so calls made with
        // the pro version count towards no later ad.
        assertTrue(ads.AdsCount);
        assertEquals(0, ads.AdsCount2);
    }

    @Test
    public void class2ShowsTheAdMobAdWhenItLoads() {
        Meri_Add_Wali_Class2 ads = new Meri_Add_Wali_Class2(splash());
        // Building Class2 alone is expected to toast and request an ad; idle(0) is enough for the
        // answer because the splash has already idled past its own start.
        assertEquals("requesting", ShadowToast.getTextOfLatestToast());
        idle(0);
        assertNotNull(ads.mInterstitialAd);
        assertTrue(showsAd(ads::ADD_Chalao));
        assertEquals("displaying", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void class2FallsBackToAudienceNetworkAndAsksAdMobAgainOnceThatIsClosed() {
        InterstitialAd.setNoFill(true);
        Meri_Add_Wali_Class2 ads = new Meri_Add_Wali_Class2(splash());
        idle(0);
        assertNull(ads.mInterstitialAd);
        ads.ADD_Chalao();
        // No idle is needed here: the Audience Network stub shows its dialog inside ADD_Chalao.
        Dialog audienceNetworkAd = ShadowDialog.getLatestDialog();
        assertTrue(audienceNetworkAd.isShowing());

        // Fill is turned back on before the close, so the AdMob request made when that ad closes
        // can succeed.
        InterstitialAd.setNoFill(false);
        audienceNetworkAd.dismiss();
        idle(0);
        assertNotNull(ads.mInterstitialAd);
    }

    @Test
    public void class2AdsDistroyEndsTheAudienceNetworkAd() {
        InterstitialAd.setNoFill(true);
        Meri_Add_Wali_Class2 ads = new Meri_Add_Wali_Class2(splash());
        idle(0);
        // The test expects ADD_Chalao to show nothing after AdsDistroy; in the Audience Network
        // stub, destroy clears the loaded flag.
        ads.AdsDistroy();
        assertFalse(showsAd(ads::ADD_Chalao));
    }
}

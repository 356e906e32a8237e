/*
 * Robolectric tests that start MainActivity and check its views, stored preferences and library
 * state. Background.settle lets the activity's background tasks finish before each check. The
 * app's HTTP follows the http.proxyPort system property, which the outage test points at a closed
 * port. Purchases are simulated by broadcasting PURCHASES_UPDATED, and scans by broadcasting the
 * scan service action. Robolectric gives each test a fresh application, so MyPref starts empty
 * every time.
 */
package com.solvemex.royaleoracle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.ads.di.MobileAdsSettingManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.solvemex.royaleoracle.Background;
import com.solvemex.royaleoracle.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The Robolectric runner provides the Android framework inside the JVM, so activities, views,
 * dialogs and SharedPreferences work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same application and MyPref file the app code uses, so assertions see what MainActivity,
     * CompatibleRunnable and l_2 stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPref", 0);

    /**
     * setup drives the activity through create, start and resume. settle then waits for the
     * AsyncTasks started there and runs what they post to the main looper.
     */
    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Background.settle();
        return activity;
    }

    /**
     * Returns after the check-config click has run its fetches and shown their results.
     */
    private MainActivity checkConfig() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.buttonCheckConfig).performClick();
        Background.settle();
        return activity;
    }

    /**
     * Reads a TextView's current text by id as a plain String for equality checks.
     */
    private String text(MainActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Simulates a store purchase by broadcasting response code 0 with one purchase JSON whose
     * token is built from the product, for example token-credits_15.
     */
    private void deliver(String productId) throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(
                        "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-" + productId + "\"}"))));
        // A fixed 50 rounds of idling with 20 ms sleeps (about one second) give work started off
        // the main thread time to post back and run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Before any check or purchase there are zero credits, so the overlay button stays hidden and
     * the buy panel starts closed.
     */
    @Test
    public void appStartsWithItsViews() throws Exception {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.compatibilityDefault), text(activity, R.id.compatibiliteTextView));
        assertEquals("0", text(activity, R.id.creditsAmountText));
        assertEquals(View.INVISIBLE, activity.buyLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.overlayButton.getVisibility());
    }

    /**
     * A single start must store consent status 1, initialize ads, subscribe both topics and obtain
     * a token, while billingClient.k() stays false and skuDetailsFirst stays null. The banner load
     * is expected to fail, as logged by BannerAdListener, and the ad request carries npa set to 1.
     */
    @Test
    public void startRunsConsentAdsFirebaseAndBillingSetUp() throws Exception {
        MainActivity activity = start();
        assertEquals(1, app.getSharedPreferences("consent", 0).getInt("status", 0));
        assertTrue(MobileAdsSettingManager.getInstance().initialized);
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(Arrays.asList("screenTopic", "android")));
        assertFalse(activity.firebaseToken.isEmpty());
        assertFalse(activity.billingClient.k());
        assertEquals(null, activity.skuDetailsFirst);
        assertTrue(ShadowLog.getLogsForTag("BannerAdListener").get(0).msg.startsWith("banner failed"));
        assertEquals("1", activity.mAdView.request.extras.getString("npa"));
    }

    /**
     * adLoaderChain must return the same non-null instance on repeated calls, so the ads graph
     * keeps it as one shared object.
     */
    @Test
    public void startBuildsTheAdsGraph() throws Exception {
        start();
        assertNotNull(MobileAdsSettingManager.getInstance().adsComponent.adLoaderChain());
        assertSame(MobileAdsSettingManager.getInstance().adsComponent.adLoaderChain(), MobileAdsSettingManager.getInstance().adsComponent.adLoaderChain());
    }

    /**
     * The first check stores a positive idEcran, compatibilite 1 and an appid, and shows the buy
     * button. A second check must leave the appid unchanged, so the stored value is reused.
     */
    @Test
    public void checkConfigStoresTheScreenThenTheUserAndKeepsTheAppid() throws Exception {
        MainActivity activity = checkConfig();
        assertTrue(prefs.getInt("idEcran", 0) > 0);
        assertEquals(1, prefs.getInt("compatibilite", -1));
        assertEquals(activity.getString(R.string.compatibilityCompatible), text(activity, R.id.compatibiliteTextView));
        assertEquals(View.VISIBLE, activity.buyButton.getVisibility());
        String appid = prefs.getString("appid", "");
        assertFalse(appid.isEmpty());

        activity.findViewById(R.id.buttonCheckConfig).performClick();
        Background.settle();
        assertEquals(appid, prefs.getString("appid", ""));
    }

    @Test
    public void landscapeScreenIsNotCompatible() throws Exception {
        // The +land qualifier switches the configuration to landscape, which the check must report
        // as not compatible: it stores 0 and hides the buy button.
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity activity = checkConfig();
        assertEquals(0, prefs.getInt("compatibilite", -1));
        assertEquals(activity.getString(R.string.compatibilityNotCompatible), text(activity, R.id.compatibiliteTextView));
        assertEquals(View.INVISIBLE, activity.buyButton.getVisibility());
    }

    @Test
    public void withTheServerDownTheFetchesEndFalseAndStoreNothing() throws Exception {
        // serverDown returns the previous proxy port, and the finally block restores it, because
        // system properties outlive this test in the same JVM.
        String port = Background.serverDown();
        try {
            MainActivity activity = start();
            assertEquals(activity.getString(R.string.statsUnavailable), text(activity, R.id.tauxReussiteTextView));
            activity.findViewById(R.id.buttonCheckConfig).performClick();
            Background.settle();
            assertEquals(activity.getString(R.string.compatibilityKO), text(activity, R.id.compatibiliteTextView));
            assertEquals(View.INVISIBLE, activity.loaderLayout.getVisibility());
            // Each fetch task is also run directly on the test thread and must return FALSE on a
            // failed request. The stored idEcran, appid and compatibilite must stay absent.
            assertEquals(Boolean.FALSE, activity.new EcranFetchTask().doInBackground(new Object[0]));
            assertEquals(Boolean.FALSE, activity.new UserFetchTask().doInBackground(new Object[0]));
            assertEquals(Boolean.FALSE, activity.new VersionCheckTask().doInBackground(new Object[0]));
            assertEquals(Boolean.FALSE, activity.new CrodfStatsTask().doInBackground(new Object[0]));
            assertFalse(prefs.contains("idEcran"));
            assertFalse(prefs.contains("appid"));
            assertEquals(-1, prefs.getInt("compatibilite", -1));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void statsAndVersionShowTheServersFigures() throws Exception {
        MainActivity activity = start();
        // The rate must read as the successRate format around a number, for example Success rate:
        // 87.5%.
        assertTrue(text(activity, R.id.tauxReussiteTextView).matches("Success rate: [0-9.]+%"));
        // Takes the text after the first = on line one; for example, version=2.3 gives 2.3.
        String version = Files.readAllLines(Paths.get("stubs/server/server.properties")).get(0).split("=")[1];
        assertEquals("Version " + version, text(activity, R.id.versionTextView));
    }

    /**
     * The buy panel must open from buyButton and from ajouterCreditButton, and close from
     * buyCancelButton.
     */
    @Test
    public void buyPanelOpensFromBothButtonsAndCloses() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.buyButton).performClick();
        assertEquals(View.VISIBLE, activity.buyLayout.getVisibility());
        activity.findViewById(R.id.buyCancelButton).performClick();
        assertEquals(View.INVISIBLE, activity.buyLayout.getVisibility());
        activity.findViewById(R.id.ajouterCreditButton).performClick();
        assertEquals(View.VISIBLE, activity.buyLayout.getVisibility());
    }

    @Test
    public void tutorialButtonShowsTheTutorialUntilOk() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tutoButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.tuto), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.tutorialText), shadowOf(dialog).getMessage().toString());
        // Idling the main looper after the click lets the dismissal posted by the dialog's button
        // handler run before isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * checkConfig first makes the screen compatible, so the overlay rule applies. After
     * onServiceConnected is called on billingClient.u, a credits_15 delivery must add 15 credits,
     * show them and make the overlay visible.
     */
    @Test
    public void aConsumedPurchaseAddsItsCredits() throws Exception {
        MainActivity activity = checkConfig();
        activity.billingClient.u.onServiceConnected(null, null);
        deliver("credits_15");
        assertEquals(15, prefs.getInt("credits", 0));
        assertEquals("15", text(activity, R.id.creditsAmountText));
        assertEquals(View.VISIBLE, activity.overlayButton.getVisibility());
    }

    /**
     * Before onServiceConnected on billingClient.u, a credits_15 delivery adds nothing. After it,
     * an id missing from PRODUCTS has no index, so no amount is added either.
     */
    @Test
    public void aPurchaseNotConsumedAddsNothing() throws Exception {
        MainActivity activity = start();
        deliver("credits_15");
        assertEquals(0, prefs.getInt("credits", 0));
        activity.billingClient.u.onServiceConnected(null, null);
        deliver("unknown_pack");
        assertEquals(0, prefs.getInt("credits", 0));
    }

    /**
     * Starting from 1 credit, two scan broadcasts must leave 0, not -1: the first scan takes the
     * credit and the second finds none to take.
     */
    @Test
    public void eachScanTakesOneCreditNeverBelowZero() throws Exception {
        prefs.edit().putInt("credits", 1).commit();
        MainActivity activity = start();
        for (int scan = 0; scan < 2; scan++) {
            app.sendBroadcast(new Intent("com.solvemex.royaleoracle.scanservice"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, prefs.getInt("credits", -1));
        assertEquals("0", text(activity, R.id.creditsAmountText));
    }
}

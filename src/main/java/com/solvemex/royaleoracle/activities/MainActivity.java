/*
 * Drives the app's main screen: it records display geometry and an OS description in the "MyPref"
 * shared preferences and asks for overlay and screen-capture permission. It also starts consent,
 * ads, Firebase messaging and the billing connection, and registers a receiver that takes one
 * stored credit per scan broadcast. Background AsyncTasks post form fields built from those
 * preferences to the server, then write the replies back into preferences and into the
 * compatibility and appId fields. updateCredits and updateCompatibility then read that state to
 * show or hide the overlay, buy and loader views. refreshServerData runs the stats and version
 * requests, guarded by fetchInProgress. startEcranRequest runs the screen request, which then
 * chains into the user request that needs the stored idEcran.
 */
package com.solvemex.royaleoracle.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.objets.CrodfStats;
import com.solvemex.royaleoracle.objets.Ecran;
import com.solvemex.royaleoracle.objets.Parametre;
import com.solvemex.royaleoracle.objets.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInfoUpdateTask;
import com.google.android.ump.ConsentInfoUpdater;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.ConsentSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FetchTokenRunnable;
import com.google.firebase.messaging.FirebaseMessaging;

import client.ClientFactory;
import converter.JsonConverter;
import form.FormParams;
import http.FormRequest;
import http.HttpMethod;
import http.HttpRequest;
import json.JsonHelper;
import rest.RestClient;
import tools.HttpTransports;
import tools.ScreenCapture;
import transport.HttpTransport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import s1.f_2;
import s1.h_2;
import s1.m_2;
import s1.n_2;
import s1.t_2;
import s1.x_2;

import w2.TutorialClickListener;
import w2.CheckConfigClickListener;
import w2.l_2;

import app.ads.di.AdapterInitializationCallback;
import app.ads.di.AdapterLoader;
import app.ads.di.AdsFlags;
import app.ads.di.AdsLog;
import app.ads.di.FlagReader;
import app.ads.di.InitCompleteRunnable;
import app.ads.di.InitializationCallback;
import app.ads.di.MainThread;
import app.ads.di.MobileAdsSettingManager;
import app.ads.di.UnavailableInitializationStatus;

/**
 * Views and state are public fields so the listener and runnable objects built with this activity
 * as their argument can use them.
 */
public class MainActivity extends AppCompatActivity {
    public Button buy100Button;
    public Button buy15Button;
    public Button buy50Button;
    public TextView creditsAmountText;
    /**
     * Assigned in onCreate when the billing connection starts; purchaseListener reads it to
     * consume each purchase, so purchase callbacks depend on onCreate having run.
     */
    public s1.a_2 billingClient;
    /**
     * Self-reference set at the top of onCreate and passed as the Context to the ads
     * initialization further down.
     */
    public MainActivity activity;
    public ConstraintLayout buyLayout;
    public Button buyButton;
    public TextView compatibiliteTextView;
    public TextView versionTextView;
    public Button overlayButton;
    public TextView tauxReussiteTextView;
    public ConstraintLayout creditsLayout;
    public ConstraintLayout loaderLayout;
    public AdView mAdView;

    public e4.a_2 adHelper;

    /**
     * Filled in onCreate from the consent SDK for this activity and queried right away for the
     * stored consent status.
     */
    public ConsentInformation consentInformation;
    /**
     * Starts true; onCreate clears it when the status is REQUIRED or UNKNOWN, and only a cleared
     * flag starts a consent-info update.
     */
    public boolean consentRequired = true;

    public static final int DEFAULT_CODE = 0;
    /**
     * Receives the billing result and the purchase list. Only response code 0 with a non-null list
     * leads to consuming. Every other outcome returns before touching any purchase.
     */
    public h_2 purchaseListener = new h_2() {
        public final void a(s1.e_2 billingResult, List<Purchase> list) {
            logging.Logger.getInstance().getClass();
            // The response code is read straight from the result's field a; 0 is the only value
            // that lets the loop below run.
            int responseCode = billingResult.a;
            if (responseCode != 0 || list == null) {
                if (responseCode != 1) {
                    logging.Logger.getInstance().getClass();
                }
                logging.Logger.getInstance().getClass();
                return;
            }
            logging.Logger.getInstance().getClass();
            // Each purchase in the list is consumed on its own, with its own listener, so one
            // failed consume does not stop the others.
            for (Purchase purchase : list) {
                logging.Logger.getInstance().getClass();
                logging.Logger.getInstance().getClass();
                Objects.toString(purchase);
                logging.Logger.getInstance().getClass();
                ((String) purchase.a().get(0)).toLowerCase();
                MainActivity mainActivity = MainActivity.this;
                mainActivity.getClass();
                // Prefers the "token" entry of the purchase JSON and falls back to "purchaseToken"
                // when "token" is absent.
                String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The consume parameters carry only the token; l_2 is built from this activity and
                // the purchase and receives the outcome.
                f_2 consumeParams = new f_2();
                consumeParams.a = purchaseToken;
                l_2 consumeListener = new l_2(mainActivity, purchase);
                s1.a_2 client = mainActivity.billingClient;
                // If k() reports the client is not ready, the listener gets n_2.h at once.
                // Otherwise the consume runs with a 30000 ms timeout, and if p returns null the
                // listener gets the result of o().
                if (!client.k()) {
                    consumeListener.a(n_2.h);
                } else if (client.p(new t_2(client, consumeParams, consumeListener), 30000L,
                        new x_2(consumeListener, consumeParams, 0), client.m()) == null) {
                    consumeListener.a(client.o());
                }
            }
        }
    };

    public boolean busy = false;

    /**
     * Screen verdict: -1 before any reply, 0 not compatible, 1 compatible, 2 when the screen
     * request threw. updateCompatibility treats any other value than -1, 0 and 1 as its KO text.
     */
    public int compatibility = -1;

    /**
     * Built in the constructor and registered in onCreate for the scan-service action; it runs on
     * the main thread, so it can update views directly.
     */
    public BroadcastReceiver creditsReceiver;

    /**
     * Loaded from "appid" in onCreate, sent by UserFetchTask, then replaced by the id the server
     * returns and stored back under "appid".
     */
    public String appId = "";

    public SkuDetails skuDetailsFirst = null;
    public SkuDetails skuDetailsSecond = null;
    public SkuDetails skuDetailsThird = null;

    /**
     * Empty until the messaging token task succeeds; UserFetchTask sends whatever value it holds
     * at that moment, so an early request sends "".
     */
    public String firebaseToken = "";

    /**
     * Set by refreshServerData before it starts its two tasks; cleared in VersionCheckTask and
     * UserFetchTask onPostExecute, so a second refresh is ignored until then.
     */
    public boolean fetchInProgress = false;

    public MainActivity() {
        // Each scan broadcast consumes one credit
        this.creditsReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                logging.Logger.getInstance().getClass();
                logging.Logger.getInstance().getClass();
                // Same "MyPref" file the rest of the activity uses, so the decremented count is
                // what updateCredits and UserFetchTask read next.
                SharedPreferences sharedPreferences = MainActivity.this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                int credits = sharedPreferences.getInt("credits", 0);
                logging.Logger.getInstance().getClass();
                // The count never goes below zero: 3 becomes 2, but 0 stays 0, and the value is
                // written back either way.
                if (credits > 0) {
                    credits--;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("credits", credits);
                // commit writes synchronously, so updateCredits below already reads the new value
                // rather than the old one.
                edit.commit();
                logging.Logger.getInstance().getClass();
                MainActivity.this.updateCredits();
            }
        };
    }

    /**
     * Posts the screen geometry to the server, stores the returned screen id and JSON, and sets
     * compatibility from the reply. Its onPostExecute then always starts UserFetchTask, whether or
     * not the screen request worked.
     */
    public final class EcranFetchTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            try {
                MainActivity.this.getApplicationContext();
                HttpTransport httpClient = HttpTransports.getDefault();
                SharedPreferences sharedPreferences = MainActivity.this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                // These keys are written by onCreate and, for the insets, by onResume when a
                // display cutout exists; missing keys default to "" and 0.
                String systeme = sharedPreferences.getString("systeme", "");
                int screenWidth = sharedPreferences.getInt("screenwidth", 0);
                int screenHeight = sharedPreferences.getInt("screenheight", 0);
                int topInset = sharedPreferences.getInt("topSafeInset", 0);
                logging.Logger.getInstance().getClass();
                int bottomInset = sharedPreferences.getInt("bottomSafeInset", 0);
                logging.Logger.getInstance().getClass();
                // Every request in this class uses a POST with form-encoded fields, and every
                // value is sent as a string.
                HttpRequest headers = new HttpRequest();
                headers.setMethod(HttpMethod.POST);
                FormParams form = new FormParams();
                // Integers become strings by concatenation, so a width of 1080 is sent as "1080"
                // and an unset width as "0".
                form.add("width", "" + screenWidth);
                form.add("height", "" + screenHeight);
                form.add("top", "" + topInset);
                form.add("bottom", "" + bottomInset);
                form.add("systeme", systeme);
                FormRequest request = new FormRequest(form, headers);
                logging.Logger.getInstance().getClass();
                request.toString();
                ClientFactory requestFactory = new ClientFactory(httpClient);
                logging.Logger.getInstance().getClass();
                RestClient restTemplate = new RestClient(requestFactory);
                logging.Logger.getInstance().getClass();
                // The JSON converter must be added before post so the reply can be mapped onto the
                // Ecran class.
                restTemplate.converters.add(new JsonConverter());
                logging.Logger.getInstance().getClass();
                Ecran ecran = (Ecran) restTemplate.post("http://203.0.113.10:8454/rest-ocr/controller-ecran/getecran2", request, Ecran.class);
                logging.Logger.getInstance().getClass();
                ecran.toString();
                logging.Logger.getInstance().getClass();
                ecran.getId();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // A reply with a null id throws here; the catch below turns that and any network
                // or parsing failure into compatibility 2.
                edit.putInt("idEcran", ecran.getId().intValue());
                edit.commit();
                String ecranJson = new JsonHelper().toJson(ecran);
                // The screen JSON is queued in the same editor and is written only by the second
                // commit further down, together with "compatibilite".
                edit.putString("Ecran", ecranJson);
                // A height below 1 marks the screen as not compatible: h of 0 gives 0, h of 720
                // gives 1. The field is set on this background thread before the UI runnable is
                // queued.
                if (ecran.getH() < 1) {
                    MainActivity.this.compatibility = 0;
                    MainActivity.this.runOnUiThread(new NotCompatibleRunnable(MainActivity.this));
                } else {
                    MainActivity.this.compatibility = 1;
                    MainActivity.this.runOnUiThread(new CompatibleRunnable(MainActivity.this));
                }
                // Persisting the verdict lets updateCredits and onResume, which read
                // "compatibilite" rather than the field, show or hide the buttons accordingly.
                edit.putInt("compatibilite", MainActivity.this.compatibility);
                edit.commit();
                return Boolean.TRUE;
            } catch (Exception e) {
                logging.Logger.getInstance().getClass();
                MainActivity.this.compatibility = 2;
                return Boolean.FALSE;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            logging.Logger.getInstance().getClass();
            if (success.booleanValue()) {
                logging.Logger.getInstance().getClass();
            }
            MainActivity.this.updateCompatibility();
            logging.Logger.getInstance().getClass();
            new UserFetchTask().execute(new Void[0]);
        }
    }

    /**
     * Registers or looks up this install on the server, sending its app id, messaging token,
     * screen id, credit count and OS description, and keeps the app id the server returns.
     */
    public final class UserFetchTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            try {
                MainActivity.this.getApplicationContext();
                HttpTransport httpClient = HttpTransports.getDefault();
                SharedPreferences sharedPreferences = MainActivity.this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                logging.Logger.getInstance().getClass();
                HttpRequest headers = new HttpRequest();
                headers.setMethod(HttpMethod.POST);
                FormParams form = new FormParams();
                // On a first run appId is still "" here, so the server receives an empty app id.
                form.add("appid", "" + MainActivity.this.appId);
                form.add("firebasetoken", "" + MainActivity.this.firebaseToken);
                // Reads the id stored by EcranFetchTask; it defaults to 0 when that task failed
                // before storing it.
                form.add("idecran", "" + sharedPreferences.getInt("idEcran", 0));
                form.add("type", "0");
                // The locally held credit count is reported; it is not replaced from the reply.
                form.add("credits", "" + sharedPreferences.getInt("credits", 0));
                form.add("systeme", sharedPreferences.getString("systeme", ""));
                form.add("version", sharedPreferences.getString("version", ""));
                FormRequest request = new FormRequest(form, headers);
                logging.Logger.getInstance().getClass();
                ClientFactory requestFactory = new ClientFactory(httpClient);
                logging.Logger.getInstance().getClass();
                RestClient restTemplate = new RestClient(requestFactory);
                logging.Logger.getInstance().getClass();
                restTemplate.converters.add(new JsonConverter());
                logging.Logger.getInstance().getClass();
                User user = (User) restTemplate.post("http://203.0.113.10:8454/rest-ocr/controller-user/getuserfromappid", request, User.class);
                logging.Logger.getInstance().getClass();
                user.getId();
                logging.Logger.getInstance().getClass();
                user.getAppid();
                logging.Logger.getInstance().getClass();
                user.getFirebasetoken();
                logging.Logger.getInstance().getClass();
                user.getIdecran();
                // The server's app id replaces the local one and is committed, so the next
                // onCreate loads it from "appid".
                MainActivity.this.appId = user.getAppid();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("appid", MainActivity.this.appId);
                edit.commit();
                return Boolean.TRUE;
            } catch (Exception e) {
                logging.Logger.getInstance().getClass();
                return Boolean.FALSE;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            logging.Logger.getInstance().getClass();
            MainActivity.this.updateCredits();
            if (success.booleanValue()) {
                logging.Logger.getInstance().getClass();
                MainActivity.this.loaderLayout.setVisibility(View.INVISIBLE);
            }
            MainActivity.this.fetchInProgress = false;
        }
    }

    /**
     * Fetches a version parameter from the server with an empty form and, when the reply carries a
     * positive id, hands the localized version label and the parameter to VersionRunnable.
     */
    public final class VersionCheckTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            // doInBackground runs off the main thread, so showing the loader has to go through
            // runOnUiThread.
            MainActivity.this.runOnUiThread(() -> MainActivity.this.loaderLayout.setVisibility(View.VISIBLE));
            try {
                MainActivity.this.getApplicationContext();
                HttpTransport httpClient = HttpTransports.getDefault();
                MainActivity.this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                logging.Logger.getInstance().getClass();
                HttpRequest headers = new HttpRequest();
                headers.setMethod(HttpMethod.POST);
                FormParams form = new FormParams();
                FormRequest request = new FormRequest(form, headers);
                logging.Logger.getInstance().getClass();
                ClientFactory requestFactory = new ClientFactory(httpClient);
                logging.Logger.getInstance().getClass();
                RestClient restTemplate = new RestClient(requestFactory);
                logging.Logger.getInstance().getClass();
                restTemplate.converters.add(new JsonConverter());
                logging.Logger.getInstance().getClass();
                Parametre parametre = (Parametre) restTemplate.post("http://203.0.113.10:8454/rest-ocr/controller-ocr/version", request, Parametre.class);
                logging.Logger.getInstance().getClass();
                parametre.getNom();
                logging.Logger.getInstance().getClass();
                parametre.getValeur();
                // An id of 0 or less means no version text is shown; the task still reports
                // success.
                if (parametre.getId() > 0) {
                    String string = MainActivity.this.getResources().getString(R.string.version);
                    MainActivity.this.runOnUiThread(new VersionRunnable(MainActivity.this, string, parametre));
                }
                return Boolean.TRUE;
            } catch (Exception e) {
                logging.Logger.getInstance().getClass();
                return Boolean.FALSE;
            }
        }

        /**
         * Clearing fetchInProgress here is what lets the next refreshServerData start the stats
         * and version tasks again.
         */
        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            logging.Logger.getInstance().getClass();
            MainActivity.this.updateCredits();
            if (success.booleanValue()) {
                logging.Logger.getInstance().getClass();
            }
            MainActivity.this.fetchInProgress = false;
        }
    }

    /**
     * Fetches success-rate statistics with an empty form; on success SuccessRateRunnable shows
     * them, and on any failure onPostExecute queues StatsUnavailableRunnable instead.
     */
    public final class CrodfStatsTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            try {
                MainActivity.this.getApplicationContext();
                HttpTransport httpClient = HttpTransports.getDefault();
                MainActivity.this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                logging.Logger.getInstance().getClass();
                HttpRequest headers = new HttpRequest();
                headers.setMethod(HttpMethod.POST);
                FormParams form = new FormParams();
                FormRequest request = new FormRequest(form, headers);
                logging.Logger.getInstance().getClass();
                ClientFactory requestFactory = new ClientFactory(httpClient);
                logging.Logger.getInstance().getClass();
                RestClient restTemplate = new RestClient(requestFactory);
                logging.Logger.getInstance().getClass();
                restTemplate.converters.add(new JsonConverter());
                logging.Logger.getInstance().getClass();
                CrodfStats crodfStats = (CrodfStats) restTemplate.post("http://203.0.113.10:8454/rest-ocr/controller-ocr/crodfstats", request, CrodfStats.class);
                logging.Logger.getInstance().getClass();
                crodfStats.getNbresultats();
                logging.Logger.getInstance().getClass();
                crodfStats.getNbok();
                logging.Logger.getInstance().getClass();
                crodfStats.getNbko();
                logging.Logger.getInstance().getClass();
                crodfStats.getNbresultatsssansvote();
                logging.Logger.getInstance().getClass();
                crodfStats.getTauxreussite();
                logging.Logger.getInstance().getClass();
                crodfStats.getNbdecksrenvoyes();
                logging.Logger.getInstance().getClass();
                crodfStats.getTauxremonteedecks();
                logging.Logger.getInstance().getClass();
                crodfStats.getNbdecksrenvoyesok();
                logging.Logger.getInstance().getClass();
                crodfStats.getTauxdecksoks();
                logging.Logger.getInstance().getClass();
                crodfStats.getTauxreussiteString();
                logging.Logger.getInstance().getClass();
                crodfStats.getTauxremonteedecksString();
                logging.Logger.getInstance().getClass();
                crodfStats.getTauxdecksoksString();
                // The whole stats object is passed to the runnable, which runs later on the main
                // thread.
                MainActivity.this.runOnUiThread(new SuccessRateRunnable(MainActivity.this, crodfStats));
                return Boolean.TRUE;
            } catch (Exception e) {
                logging.Logger.getInstance().getClass();
                return Boolean.FALSE;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            logging.Logger.getInstance().getClass();
            if (success.booleanValue()) {
                logging.Logger.getInstance().getClass();
            } else {
                // onPostExecute is already on the main thread, so runOnUiThread runs the runnable
                // immediately.
                MainActivity.this.runOnUiThread(new StatsUnavailableRunnable(MainActivity.this));
            }
        }
    }

    /**
     * Lays out the screen and stores device facts in preferences. It then requests permissions and
     * starts consent, ads, messaging and billing, in that order. The server requests themselves
     * start from onResume.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logging.Logger.getInstance().getClass();
        this.activity = this;
        // The no-title feature has to be requested before setContentView, or the framework rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        logging.Logger.getInstance().getClass();
        this.buyLayout = (ConstraintLayout) findViewById(R.id.buyLayout);
        this.buy15Button = (Button) findViewById(R.id.buy15Button);
        this.buy50Button = (Button) findViewById(R.id.buy50Button);
        this.buy100Button = (Button) findViewById(R.id.buy100Button);
        ((Button) findViewById(R.id.buyCancelButton)).setOnClickListener(new w2.BuyCancelClickListener(this));
        final TextView textView = (TextView) findViewById(R.id.titreTextView);
        final ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.mainLayout);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Cutout insets exist only from API 28. When the decor view has no root insets yet,
        // nothing is written here and onResume reads them again.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            WindowInsets rootWindowInsets = getWindow().getDecorView().getRootWindowInsets();
            if (rootWindowInsets != null) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    // These inset values are overwritten with 0 by the second editor later in this
                    // method, so real insets reach preferences through onResume.
                    edit.putInt("topSafeInset", displayCutout.getSafeInsetTop());
                    edit.putInt("bottomSafeInset", displayCutout.getSafeInsetBottom());
                    // getWaterfallInsets needs API 30, which the second comparison enforces.
                    if (sdkInt >= Build.VERSION_CODES.Q && sdkInt >= Build.VERSION_CODES.R) {
                        logging.Logger.getInstance().getClass();
                        int bottom = displayCutout.getWaterfallInsets().bottom;
                    }
                    logging.Logger.getInstance().getClass();
                    displayCutout.getSafeInsetTop();
                    logging.Logger.getInstance().getClass();
                    displayCutout.getSafeInsetBottom();
                    logging.Logger.getInstance().getClass();
                    displayCutout.getSafeInsetLeft();
                    logging.Logger.getInstance().getClass();
                    displayCutout.getSafeInsetRight();
                    List<Rect> boundingRects = displayCutout.getBoundingRects();
                    for (int i = 0; i < boundingRects.size(); i++) {
                        logging.Logger.getInstance().getClass();
                        Objects.toString(boundingRects.get(i));
                    }
                }
            }
        }
        // Commits only the inset keys gathered above; nothing else has been queued on this editor.
        edit.commit();
        this.loaderLayout = (ConstraintLayout) findViewById(R.id.loaderLayout);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.overlayButton = (Button) findViewById(R.id.overlayButton);
        this.overlayButton.setOnClickListener(new w2.OverlayClickListener(this));
        this.buyButton = (Button) findViewById(R.id.buyButton);
        this.buyButton.setOnClickListener(new w2.BuyClickListener(this));
        // Each pack button gets its own listener object, while the add-credit button below shares
        // BuyClickListener with buyButton.
        this.buy15Button.setOnClickListener(new w2.f_2(this));
        this.buy50Button.setOnClickListener(new w2.g(this));
        this.buy100Button.setOnClickListener(new w2.h_2(this));
        ((Button) findViewById(R.id.tutoButton)).setOnClickListener(new TutorialClickListener(this));
        ((Button) findViewById(R.id.buttonCheckConfig)).setOnClickListener(new CheckConfigClickListener(this));
        ((Button) findViewById(R.id.ajouterCreditButton)).setOnClickListener(new w2.BuyClickListener(this));
        this.compatibiliteTextView = (TextView) findViewById(R.id.compatibiliteTextView);
        this.versionTextView = (TextView) findViewById(R.id.versionTextView);
        this.tauxReussiteTextView = (TextView) findViewById(R.id.tauxReussiteTextView);
        this.creditsLayout = (ConstraintLayout) findViewById(R.id.creditsLayout);
        // compatibility is still -1 at this point because the stored value is loaded only further
        // down, so this shows the default text and hides the loader.
        updateCompatibility();
        this.creditsAmountText = (TextView) findViewById(R.id.creditsAmountText);
        // Runs before the credits key is rewritten below, so it shows the stored count, or 0 on a
        // first install.
        updateCredits();
        this.buyLayout.setVisibility(View.INVISIBLE);
        // Shows the loader again right after updateCompatibility hid it, so it stays up until a
        // request hides it.
        this.loaderLayout.setVisibility(View.VISIBLE);
        WindowManager windowManager = (WindowManager) getSystemService("window");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        Point point = new Point();
        // getRealSize covers the full panel, while getMetrics may leave out system decoration
        // areas, so both pairs are stored under separate keys.
        defaultDisplay.getRealSize(point);
        int screenWidth = point.x;
        final int screenHeight = point.y;
        TypedValue typedValue = new TypedValue();
        int statusBarHeight = 0;
        // The status bar height comes from the platform's dimen resource; if that resource is not
        // found the height stays 0.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
            logging.Logger.getInstance().getClass();
        }
        int actionBarHeight = 0;
        // The action bar height is resolved from the theme attribute and converted to pixels with
        // the current display metrics; it stays 0 when the attribute does not resolve.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            logging.Logger.getInstance().getClass();
            logging.Logger.getInstance().getClass();
            int densityDpi = getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        logging.Logger.getInstance().getClass();
        logging.Logger.getInstance().getClass();
        // Keeps only "major.minor" of the release string
        double releaseVersion = Double.parseDouble(Build.VERSION.RELEASE.replaceAll("(\\d+[.]\\d+)(.*)", "$1"));
        // The regex keeps the first "major.minor" group: "8.1.0" becomes "8.1" and gives "Oreo",
        // "12" has no dot and parses as 12.0, giving "Android 12 S", and 14 falls through to
        // "Unsupported".
        String osName = releaseVersion >= 4.1d && releaseVersion < 4.4d ? "Jelly Bean"
                : releaseVersion < 5.0d ? "Kit Kat"
                : releaseVersion < 6.0d ? "Lollipop"
                : releaseVersion < 7.0d ? "Marshmallow"
                : releaseVersion < 8.0d ? "Nougat"
                : releaseVersion < 9.0d ? "Oreo"
                : releaseVersion < 10.0d ? "Pie"
                : releaseVersion < 11.0d ? "Android 10 Q"
                : releaseVersion < 12.0d ? "Android 11 R"
                : releaseVersion < 13.0d ? "Android 12 S" : "Unsupported";
        int apiLevel = Build.VERSION.SDK_INT;
        // For a release of "8.1.0" on API 27 this gives "Oreo v8.1, API Level: 27".
        String version = osName + " v" + releaseVersion + ", API Level: " + apiLevel;
        logging.Logger.getInstance().getClass();
        logging.Logger.getInstance().getClass();
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Brings back the app id saved by an earlier UserFetchTask so the next user request reuses
        // it.
        this.appId = prefs.getString("appid", "");
        logging.Logger.getInstance().getClass();
        // The field takes the last stored verdict, but the stored value is reset to -1. Until a
        // new screen reply is stored, updateCredits and onResume therefore hide both the overlay
        // and buy buttons.
        this.compatibility = prefs.getInt("compatibilite", -1);
        prefsEditor.putInt("compatibilite", -1);
        prefsEditor.putString("systeme", "Android");
        prefsEditor.putString("version", version);
        // Stored as width "x" height of the real size, for example "1080x2400".
        prefsEditor.putString("resolution", screenWidth + "x" + screenHeight);
        logging.Logger.getInstance().getClass();
        prefsEditor.putInt("screenwidth", screenWidth);
        prefsEditor.putInt("screenheight", screenHeight);
        prefsEditor.putInt("widthPixels", displayMetrics.widthPixels);
        prefsEditor.putInt("heightPixels", displayMetrics.heightPixels);
        logging.Logger.getInstance().getClass();
        logging.Logger.getInstance().getClass();
        prefsEditor.putInt("statusBarHeight", statusBarHeight);
        prefsEditor.putInt("actionBarHeight", actionBarHeight);
        // Insets and layout sizes restart at 0 on every launch, replacing what the cutout block
        // above committed.
        prefsEditor.putInt("topSafeInset", 0);
        prefsEditor.putInt("bottomSafeInset", 0);
        prefsEditor.putInt("mainLayoutWidth", 0);
        prefsEditor.putInt("mainLayoutHeight", 0);
        // Rewriting credits with its own value makes sure the key exists, with 0 on a first
        // install.
        prefsEditor.putInt("credits", prefs.getInt("credits", 0));
        prefsEditor.commit();
        logging.Logger.getInstance().getClass();
        // Every broadcast with this action reaches creditsReceiver and takes one credit.
        registerReceiver(this.creditsReceiver, new IntentFilter("com.solvemex.royaleoracle.scanservice"));
        logging.Logger.getInstance().getClass();
        // From API 23 the overlay permission needs a settings screen; it is requested with code
        // 102, which onActivityResult ignores.
        if (apiLevel >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            logging.Logger.getInstance().getClass();
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 102);
        } else {
            logging.Logger.getInstance().getClass();
        }
        // The screen-capture holder receives this activity before the capture request;
        // onActivityResult stores the returned grant under request code 1.
        ScreenCapture.getInstance().activity = this;
        startActivityForResult(((MediaProjectionManager) getSystemService("media_projection")).createScreenCaptureIntent(), 1);
        // This permission result arrives in the permissions callback, not in onActivityResult,
        // even though it also uses code 1.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        logging.Logger.getInstance().getClass();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // Requests are built with the under-age tag off.
        paramsBuilder.tagForUnderAgeOfConsent = false;
        final ConsentRequestParameters consentParams = new ConsentRequestParameters(paramsBuilder);
        this.consentInformation = ConsentSdk.forContext(this).consentInformation();
        logging.Logger.getInstance().getClass();
        this.consentInformation.getConsentStatus();
        if (this.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED || this.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
            this.consentRequired = false;
        }
        if (!this.consentRequired) {
            ConsentInformation information = this.consentInformation;
            // The success listener has an empty body, so a completed update changes no state here.
            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            };
            ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener();
            ConsentInfoUpdater updater = information.updater;
            // The consent update runs on the updater's executor, so onCreate does not wait for it.
            updater.executor.execute(new ConsentInfoUpdateTask(updater, this, consentParams, successListener, failureListener));
        }
        logging.Logger.getInstance().getClass();
        ArrayList deviceIdList = new ArrayList();
        // The ads request configuration is given two fixed test device identifiers.
        List<String> testDeviceIds = Arrays.asList(new String[]{"DA982AB4823CF4C4A0EA47AC420F74A5", "4A472597EC6F757D75B4C4AD837D7879"});
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration(deviceIdList);
        MobileAdsSettingManager configManager = MobileAdsSettingManager.getInstance();
        configManager.getClass();
        // The configuration is swapped under the manager's lock so concurrent readers see either
        // the old or the new object.
        synchronized (configManager.lock) {
            RequestConfiguration previousConfiguration = configManager.requestConfiguration;
            configManager.requestConfiguration = requestConfiguration;
            if (configManager.client != null) {
                previousConfiguration.getClass();
            }
        }
        Context context = this.activity;
        // The listener only reads the adapter status map and changes no activity state.
        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public final void onInitializationComplete() {
                logging.Logger.getInstance().getClass();
                MainActivity.this.getClass();
                Map<String, AdapterStatus> statusMap = MobileAdsSettingManager.getInstance().getInitializationStatus().getAdapterStatusMap();
                for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                    logging.Logger.getInstance().getClass();
                    entry.getKey();
                    AdapterStatus.stateName(entry.getValue().getInitializationState());
                }
                for (String key : statusMap.keySet()) {
                    logging.Logger.getInstance().getClass();
                    Objects.toString(key);
                    Objects.toString(statusMap.get(key));
                }
                logging.Logger.getInstance().getClass();
                Objects.toString(MobileAdsSettingManager.getInstance().getInitializationStatus().getAdapterStatusMap());
            }
        };
        MobileAdsSettingManager initManager = MobileAdsSettingManager.getInstance();
        // Under the lock there are three cases. If initialization is running, the listener is
        // queued. If it has finished, the listener is called at once. Otherwise this call starts
        // initialization and queues the listener.
        synchronized (initManager.lock) {
            if (initManager.initializing) {
                MobileAdsSettingManager.getInstance().initListeners.add(initializationListener);
            } else if (initManager.initialized) {
                initManager.getInitializationStatus();
                initializationListener.onInitializationComplete();
            } else {
                initManager.initializing = true;
                MobileAdsSettingManager.getInstance().initListeners.add(initializationListener);
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (AdapterLoader.instance == null) {
                        AdapterLoader.instance = new AdapterLoader();
                    }
                    AdapterLoader.instance.load(context, null);
                    initManager.createClient(context);
                    initManager.client.setInitializationCallback(new InitializationCallback(initManager));
                    initManager.client.setAdapterInitializationCallback(new AdapterInitializationCallback());
                    initManager.client.initialize();
                    initManager.client.r2(null, new ObjectWrapper<>(null));
                    initManager.requestConfiguration.getClass();
                    initManager.requestConfiguration.getClass();
                    AdsFlags.initialize(context);
                    // When the init flag is off and the SDK version string does not end in "0",
                    // the status is marked unavailable and the queued listener is posted to the
                    // main thread.
                    if (!((Boolean) FlagReader.INSTANCE.flags.get(AdsFlags.INIT_ENABLED)).booleanValue() && !initManager.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        initManager.unavailableStatus = new UnavailableInitializationStatus(initManager, 3);
                        MainThread.HANDLER.post(new InitCompleteRunnable(initManager, initializationListener, 1));
                    }
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        FirebaseAnalytics.getInstance(this);
        // The insets were reset to 0 above, so with a 1080x2400 panel this reads
        // "Android-1080x2400-0_0".
        String screenTopicInfo = prefs.getString("systeme", "?") + "-" + prefs.getInt("screenwidth", 0) + "x" + prefs.getInt("screenheight", 0) + "-" + prefs.getInt("topSafeInset", 0) + "_" + prefs.getInt("bottomSafeInset", 0);
        logging.Logger.getInstance().getClass();
        FirebaseMessaging.getInstance().subscribeToTopic("screenTopic").addOnCompleteListener(new ScreenTopicListener(screenTopicInfo));
        FirebaseMessaging.getInstance().subscribeToTopic("android").addOnCompleteListener(new AndroidTopicListener());
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The token comes from the instance-id task when one exists; otherwise a fetch runnable on
        // the messaging init executor completes a new task source.
        FirebaseInstanceIdInternal instanceId = messaging.iid;
        Task tokenTask;
        if (instanceId != null) {
            tokenTask = instanceId.getTokenTask();
        } else {
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            messaging.initExecutor.execute(new FetchTokenRunnable(messaging, taskSource, 1));
            tokenTask = taskSource.getTask();
        }
        // A successful token is kept in firebaseToken for the next UserFetchTask; a failed task
        // leaves it as "".
        tokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public final void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    logging.Logger.getInstance().getClass();
                    return;
                }
                String token = task.getResult();
                logging.Logger.getInstance().getClass();
                MainActivity.this.firebaseToken = token;
                FirebaseMessaging.getInstance().subscribeToTopic("android").addOnCompleteListener(new TokenTopicListener());
            }
        });
        logging.Logger.getInstance().getClass();
        // The purchase listener must be non-null; purchaseListener is assigned at field
        // initialization, before onCreate runs.
        h_2 updatesListener = this.purchaseListener;
        if (updatesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The billing client is built with this activity and purchaseListener, and stored in
        // billingClient before the connection starts.
        s1.a_2 client = new s1.a_2(true, this, updatesListener);
        this.billingClient = client;
        // This listener receives the setup result: immediately for every path below except a
        // successful bind.
        w2.a_2 stateListener = new w2.a_2(this);
        // Billing service connection; a successful bind reports its result later
        connect:
        {
            s1.e_2 result;
            // An existing valid connection reports n_2.g, and the client state is left unchanged.
            if (client.k()) {
                e5.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = n_2.g;
            } else if (client.o == 1) {
                e5.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                result = n_2.c;
            } else if (client.o == 3) {
                e5.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = n_2.h;
            } else {
                // The state moves to 1 before binding, and it returns to 0 only on the failure
                // path below.
                client.o = 1;
                s1.r_2 broadcastManager = client.r;
                s1.q_2 receiver = (s1.q_2) broadcastManager.p;
                Context receiverContext = (Context) broadcastManager.o;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The purchases-updated receiver is registered only once; receiver.b records that
                // it already is.
                if (!receiver.b) {
                    receiverContext.registerReceiver((s1.q_2) receiver.c.p, filter);
                    receiver.b = true;
                }
                e5.i_2.e("BillingClient", "Starting in-app billing setup.");
                // The connection object kept in client.u is the one bindService uses and, after a
                // successful bind, reports the result.
                client.u = new m_2(client, stateListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first service found for the bind action in the Play Store package is
                // considered.
                List<ResolveInfo> queryIntentServices = client.s.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        String message;
                        // The service is accepted only if it belongs to com.android.vending and
                        // has a class name; anything else is treated as no valid store.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            // The bind intent carries client.p as the library-version extra.
                            bindIntent.putExtra("playBillingLibraryVersion", client.p);
                            if (client.s.bindService(bindIntent, client.u, 1)) {
                                e5.i_2.e("BillingClient", "Service was bonded successfully.");
                                break connect;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        e5.i_2.f("BillingClient", message);
                    }
                }
                // Every failure ends here: the state drops back to 0 and the listener below gets
                // n_2.b.
                client.o = 0;
                e5.i_2.e("BillingClient", "Billing service unavailable on device.");
                result = n_2.b;
            }
            // Reached for every outcome except a successful bind, which jumps past this call.
            stateListener.a(result);
        }
        this.mAdView = (AdView) findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // The "npa" extra set to "1" asks the ads SDK to serve non-personalized ads.
        extras.putString("npa", "1");
        AdRequest adRequest = new AdRequest(new AdRequest.Builder().addNetworkExtrasBundle(extras));
        AdView adView = this.mAdView;
        // The listener is attached before loadAd, so it sees the result of this first load.
        adView.setAdListener(new BannerAdListener());
        adView.loadAd(adRequest);
    }

    /**
     * Each return to the screen shows the loader and sets overlay visibility from the stored
     * verdict and credits. It also re-reads cutout insets and starts a server refresh.
     */
    @Override
    public final void onResume() {
        super.onResume();
        logging.Logger.getInstance().getClass();
        this.loaderLayout.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        this.compatibility = sharedPreferences.getInt("compatibilite", -1);
        final int credits = sharedPreferences.getInt("credits", 0);
        // A verdict below 1 hides both buttons. A verdict of 1 with 0 credits hides only the
        // overlay button, and with credits the overlay is shown. The buy button is left as it was
        // in the last two cases.
        if (this.compatibility < 1) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    logging.Logger.getInstance().getClass();
                    MainActivity.this.overlayButton.setVisibility(View.INVISIBLE);
                    MainActivity.this.buyButton.setVisibility(View.INVISIBLE);
                }
            });
        } else if (credits < 1) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.overlayButton.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.overlayButton.setVisibility(View.VISIBLE);
                }
            });
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsets rootWindowInsets;
        // The insets are assigned inside the condition, so the cutout branch runs only on API 28+
        // with attached root insets.
        if (sdkInt >= Build.VERSION_CODES.P && (rootWindowInsets = getWindow().getDecorView().getRootWindowInsets()) != null) {
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout != null) {
                edit.putInt("topSafeInset", displayCutout.getSafeInsetTop());
                edit.putInt("bottomSafeInset", displayCutout.getSafeInsetBottom());
                if (sdkInt >= Build.VERSION_CODES.Q && sdkInt >= Build.VERSION_CODES.R) {
                    logging.Logger.getInstance().getClass();
                    int bottom = displayCutout.getWaterfallInsets().bottom;
                }
                logging.Logger.getInstance().getClass();
                displayCutout.getSafeInsetTop();
                logging.Logger.getInstance().getClass();
                displayCutout.getSafeInsetBottom();
                logging.Logger.getInstance().getClass();
                displayCutout.getSafeInsetLeft();
                logging.Logger.getInstance().getClass();
                displayCutout.getSafeInsetRight();
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                for (int i = 0; i < boundingRects.size(); i++) {
                    logging.Logger.getInstance().getClass();
                    Objects.toString(boundingRects.get(i));
                }
                // With a cutout the insets are committed and a refresh starts here. The call below
                // then finds fetchInProgress already true and does nothing.
                edit.commit();
                refreshServerData();
            }
        } else {
            logging.Logger.getInstance().getClass();
        }
        // Reached on every path, so a refresh is requested even when no cutout exists.
        refreshServerData();
    }

    /**
     * Starts the stats and version requests unless a refresh is already running. The flag is set
     * synchronously before either task starts. execute() runs tasks one after another on
     * AsyncTask's default serial executor.
     */
    public final void refreshServerData() {
        if (!this.fetchInProgress) {
            this.fetchInProgress = true;
            logging.Logger.getInstance().getClass();
            logging.Logger.getInstance().getClass();
            new CrodfStatsTask().execute(new Void[0]);
            new VersionCheckTask().execute(new Void[0]);
        } else {
            logging.Logger.getInstance().getClass();
        }
    }

    /**
     * Shows the loader and starts EcranFetchTask, which starts UserFetchTask when it ends.
     * AsyncTask.execute must be called from the main thread, so callers must be on it.
     */
    public static void startEcranRequest(MainActivity mainActivity) {
        mainActivity.getClass();
        logging.Logger.getInstance().getClass();
        mainActivity.loaderLayout.setVisibility(View.VISIBLE);
        mainActivity.new EcranFetchTask().execute(new Void[0]);
    }

    /**
     * Shows the stored credit count and sets the overlay and buy buttons from the stored verdict.
     * For example, a verdict of -1 hides both, a verdict of 1 with 0 credits shows only buy, and 1
     * with 5 credits shows both.
     */
    public final void updateCredits() {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        final int credits = sharedPreferences.getInt("credits", 0);
        int compatibilite = sharedPreferences.getInt("compatibilite", -1);
        logging.Logger.getInstance().getClass();
        // setText is called directly rather than through runOnUiThread, so this method has to run
        // on the main thread.
        this.creditsAmountText.setText(credits + "");
        // The stored "compatibilite" is read here rather than the compatibility field, so a failed
        // screen request (field 2) keeps the previous stored verdict for button visibility.
        if (compatibilite < 1) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.overlayButton.setVisibility(View.INVISIBLE);
                    MainActivity.this.buyButton.setVisibility(View.INVISIBLE);
                }
            });
        } else if (credits < 1) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.overlayButton.setVisibility(View.INVISIBLE);
                    MainActivity.this.buyButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.overlayButton.setVisibility(View.VISIBLE);
                    MainActivity.this.buyButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Maps the compatibility field to a string: -1 keeps the default text, 0 not compatible, 1
     * compatible, and any other value such as 2 gives the KO text. It hides the loader every time.
     */
    public final void updateCompatibility() {
        logging.Logger.getInstance().getClass();
        String string = getResources().getString(R.string.compatibilityDefault);
        int status = this.compatibility;
        if (status != -1) {
            if (status == 0) {
                string = getResources().getString(R.string.compatibilityNotCompatible);
            } else if (status != 1) {
                string = getResources().getString(R.string.compatibilityKO);
            } else {
                string = getResources().getString(R.string.compatibilityCompatible);
            }
        }
        this.compatibiliteTextView.setText(string);
        logging.Logger.getInstance().getClass();
        this.loaderLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Code 102 with RESULT_OK returns early. Any other 102 result matches nothing below. Code 1
     * carries the screen-capture grant.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            ScreenCapture holder = ScreenCapture.getInstance();
            if (resultCode != RESULT_OK || data == null) {
                logging.Logger.getInstance().getClass();
                // A denied or empty capture result clears the holder, so an earlier grant is not
                // reused.
                holder.grant = null;
                return;
            }
            logging.Logger.getInstance().getClass();
            // The returned Intent is kept as the grant that the screen-capture holder uses later.
            holder.grant = data;
        }
    }
}

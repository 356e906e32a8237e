/*
 * Runs a floating scan button as a foreground service and sends screen data to a remote OCR
 * endpoint. onCreate adds a draggable overlay with a collapsed and an expanded state, and a tap
 * expands it. The find-ladder entry sets both mode flags in "MyPref", collapses the overlay and
 * hands this service to ScreenCapture to start a capture, guarded by the scanning flag. ScanTask
 * posts screen metrics and imageValue as a form, stores the returned deck result as JSON and
 * starts ResultWidgetService to display it. onPostExecute clears scanning and stops the service
 * when credits are below one.
 */
package com.solvemex.royaleoracle.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.activities.MainActivity;
import com.solvemex.royaleoracle.objets.ClashDeckResult;
import com.squareup.picasso.Picasso;

import http.FormRequest;
import http.HttpMethod;
import http.HttpRequest;

import client.ClientFactory;

import converter.JsonConverter;

import json.JsonHelper;

import logging.Logger;

import transport.HttpTransport;

import form.FormParams;

import rest.RestClient;

import tools.HttpTransports;
import tools.ScreenCapture;

public class ScanWidgetService extends Service {
    private static final String TAG = "ScanWidgetService";
    public WindowManager windowManager;
    public View floatingView;
    /**
     * Set when a capture starts and cleared only in ScanTask.onPostExecute, so taps in between
     * start no second capture. Both places run on the main thread.
     */
    public boolean scanning = false;
    public ImageView collapsedImage;
    public ImageView expandedImage;

    public Bitmap screenshot;
    /**
     * Posted unchanged as the "imageValue" form field by ScanTask; this class only reads it.
     */
    public String imageValue;


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        floatingView = LayoutInflater.from(this).inflate(R.layout.scan_floating_widget, null);
        int LAYOUT_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With CENTER_VERTICAL|RIGHT gravity, y is measured from the vertical centre, so -200
        // places the widget 200 px above centre at the right edge.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.x = 0;
        params.y = -200;

        //Add the view to the window.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);

        RelativeLayout rootContainer = floatingView.findViewById(R.id.root_container);
        rootContainer.setAlpha(0.8f);

        final View collapsedView = floatingView.findViewById(R.id.collapse_view);
        final View expandedView = floatingView.findViewById(R.id.expanded_container);

        ImageView closeButtonCollapsed = floatingView.findViewById(R.id.close_btn);
        closeButtonCollapsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopSelf leads to onDestroy, which removes the overlay.
                stopSelf();
            }
        });


        ImageView imageClose = (ImageView) floatingView.findViewById(R.id.close_button);
        // Both the close button and the expanded image share this listener, and each returns the
        // widget to its collapsed state.
        imageClose.setOnClickListener(new ExpandCollapseClickListener( collapsedView,  expandedView));
        Picasso.with(this).load(R.drawable.back_red).into(imageClose, null);

        collapsedImage = floatingView.findViewById(R.id.collapsed_iv);
        expandedImage =  floatingView.findViewById(R.id.expanded_iv);
        Picasso.with(this).load(R.drawable.think_hog).into(collapsedImage, null);
        Picasso.with(this).load(R.drawable.anticipation_goblin).into(expandedImage, null);

        TextView findLadder = floatingView.findViewById(R.id.findLadderTextView);
        findLadder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Setting both flags selects the combined endpoint in ScanTask. commit writes
                // synchronously, so the flags are stored before the capture starts below.
                editor.putBoolean("ladderbool", true);
                editor.putBoolean("currentbool", true);
                // Both dimensions default to 0 when absent, and only the height is passed to
                // ScreenCapture.
                int displayWidth = sharedPreferences.getInt("mainLayoutWidth", 0);
                int displayHeight = sharedPreferences.getInt("mainLayoutHeight", 0);
                editor.commit();

                collapsedView.setVisibility(View.VISIBLE);
                expandedView.setVisibility(View.GONE);

                // The guard ignores repeated taps while a scan is running.
                if(!scanning){
                    scanning = true;
                    Logger.getInstance().d(TAG, "ImageValidationActivity screenHeight2 : "+ displayHeight);
                    ScreenCapture.getInstance().setService(ScanWidgetService.this);
                    ScreenCapture.getInstance().start(ScanWidgetService.this, displayHeight);
                }
            }
        });

        expandedImage.setOnClickListener(new ExpandCollapseClickListener( collapsedView,  expandedView));

        // Drag the widget around; a short touch expands it
        floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // These hold the window position and raw touch point from ACTION_DOWN. Moves are
            // computed from them, not from the previous move.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        int Xdiff = (int) (event.getRawX() - initialTouchX);
                        int Ydiff = (int) (event.getRawY() - initialTouchY);
                        // Math.abs makes this a tap in any direction within 10 px. For example, a
                        // press at (500,800) and release at (495,806) gives diffs -5 and 6, so it
                        // is a tap.
                        if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                            // A null floatingView counts as collapsed. A tap only ever expands
                            // here; collapsing goes through ExpandCollapseClickListener.
                            boolean collapsedViewVisible = (floatingView == null || floatingView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE ? true : false);
                            if (collapsedViewVisible) {
                                collapsedView.setVisibility(View.GONE);
                                expandedView.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // For example, starting at y=-200 and dragging 120 px down gives y=-80.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                }
                return false;
            }
        });

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        boolean prefbool = sharedPreferences.getBoolean("spbool", false);
        String prefstring = sharedPreferences.getString("spstring", null);
        int prefint = sharedPreferences.getInt("spint", -1);
        // These preference reads only feed the log and do not affect the widget.
        Logger.getInstance().d(TAG, "MyPref : "+prefbool+" "+prefstring+" "+prefint);
        Logger.getInstance().d(TAG, "MainService started"+params.x+" "+params.y+" "+params.width+" "+params.height);
        Logger.getInstance().d(TAG, "ScanWidgetService created");


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the view takes the overlay off screen when the service stops.
        if (floatingView != null) windowManager.removeView(floatingView);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger.getInstance().d(TAG, "onStartCommand : " + intent);
        // Keeps the service in the foreground while the widget is shown
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        // Tapping the notification opens MainActivity.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("is running......")
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id");
        }
        // On Android O and later, the channel must exist before startForeground posts the
        // notification. Re-creating it on each start keeps its existing settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // The fixed id 110 means repeated starts update the same foreground notification instead
        // of adding new ones.
        startForeground(110, notification);
        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }


    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread. The task
     * returns true only when both the post and the storing of its result complete without an
     * exception.
     */
    public final class ScanTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public final Boolean doInBackground(final Void... params) {
            try {

                getApplicationContext();
                HttpTransport transport = HttpTransports.getDefault();



                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                boolean ladderbool = sharedPreferences.getBoolean("ladderbool", false);
                boolean currentbool = sharedPreferences.getBoolean("currentbool", false);
                String systeme = sharedPreferences.getString("systeme", "");
                String version = sharedPreferences.getString("version", "");
                String resolution = sharedPreferences.getString("resolution", "");
                // Screen metrics default to 0 when absent and are sent as decimal strings; for
                // example, a width of 1080 becomes "1080".
                int screenTop = sharedPreferences.getInt("topSafeInset", 0);
                int screenBottom = sharedPreferences.getInt("bottomSafeInset", 0);
                int screenWidth = sharedPreferences.getInt("screenwidth", 0);
                int screenHeight = sharedPreferences.getInt("screenheight", 0);
                String procedure = "http://203.0.113.10:8454/rest-ocr/controller-ocr/clashroyaleocr2";
                // Endpoint choice: both flags select the combined endpoint, ladder alone or
                // current alone select their own, and neither keeps the default. After a
                // find-ladder tap both are true, so the first branch applies.
                if(ladderbool && currentbool) {
                    procedure = "http://203.0.113.10:8454/rest-ocr/controller-ocr/crodf3";
                } else if(ladderbool) {
                    procedure = "http://203.0.113.10:8454/rest-ocr/controller-ocr/clashroyaleocrlastladder";
                } else if(currentbool) {
                    procedure = "http://203.0.113.10:8454/rest-ocr/controller-ocr/clashroyaleocrcurrent";
                }

                Logger.getInstance().d(TAG,"ladderbool :" +ladderbool);
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.setMethod(HttpMethod.POST);

                FormParams formParams = new FormParams();
                formParams.add("width", ""+ screenWidth);
                formParams.add("height", ""+ screenHeight);
                formParams.add("top", ""+ screenTop);
                formParams.add("bottom", ""+ screenBottom);
                formParams.add("imageValue", imageValue);
                formParams.add("systeme", systeme);
                formParams.add("version", version);
                FormRequest formRequestBody = new FormRequest(formParams, httpRequest);
                Logger.getInstance().d(TAG,"procedure :" +procedure);
                ClientFactory cf = new ClientFactory(transport);
                Logger.getInstance().d(TAG,"cf :" +cf);
                RestClient rc = new RestClient(cf);
                Logger.getInstance().d(TAG,"rc :" +rc);
                // Registers a JSON converter on the client before the post that asks for a
                // ClashDeckResult back.
                rc.converters.add(new JsonConverter());
                Logger.getInstance().d(TAG,"rc :" +rc);
                Intent intent = new Intent("com.solvemex.royaleoracle.scanservice");
                // The broadcast goes out before the network call, so receivers hear of the scan
                // before any result exists.
                sendBroadcast(intent);
                // This is a blocking call on the worker thread. Any exception, such as a network
                // or conversion error, jumps to the catch, so nothing is stored and the result
                // overlay is not started.
                ClashDeckResult clashDeckResult = rc.post(procedure, formRequestBody, ClashDeckResult.class);

                SharedPreferences.Editor editor = sharedPreferences.edit();
                boolean prefbool = sharedPreferences.getBoolean("spbool", false);
                String prefstring = sharedPreferences.getString("spstring", null);
                int prefint = sharedPreferences.getInt("spint", -1);
                Logger.getInstance().d(TAG, "MyPref : "+prefbool+" "+prefstring+" "+prefint);
                Logger.getInstance().d(TAG, "resolution : "+resolution);
                Logger.getInstance().d(TAG, "storing ClashDeckResult");

                JsonHelper jsonHelper = new JsonHelper();
                // ResultWidgetService reads this JSON under the same key. commit is synchronous,
                // so the value is written before that service is started below.
                editor.putString("ClashDeckResult", jsonHelper.toJson(clashDeckResult));
                editor.commit();
                Logger.getInstance().d(TAG,"doInBackground"+clashDeckResult.toString());

                Intent startIntent = new Intent(ScanWidgetService.this, ResultWidgetService.class);
                // A new result overlay is started on each successful scan.
                startService(startIntent);

                return true;
            } catch (Exception e) {
                Logger.getInstance().d(TAG,"error "+e);
                // On false, onPostExecute only clears scanning, so the widget stays up for another
                // attempt.
                return false;
            }
        }

        @Override
        public final void onPostExecute(final Boolean result) {
            Logger.getInstance().d(TAG,"ScanTask.onPostExecute :" +result);
            // Cleared on every outcome, allowing the next find-ladder tap to start a new capture.
            scanning = false;
            if (result) {
                Logger.getInstance().d(TAG,"result true ");
                Logger.getInstance().d(TAG,"scan finished");

                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                int nbcredits =  sharedPreferences.getInt("credits",0);
                // Credits default to 0, so an absent key stops the service after a successful
                // scan. For example, 0 credits stops it and removes the overlay, while 3 credits
                // keeps it running.
                if(nbcredits < 1) {
                    stopSelf();
                }
            }
        }

    }
}

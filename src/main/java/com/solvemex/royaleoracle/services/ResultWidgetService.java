/*
 * Shows the latest scan result as a floating overlay across the top of the screen. onCreate
 * inflates the layout, adds it to the window manager, and wires the close button to stopSelf and a
 * drag handler. It then reads the "ClashDeckResult" JSON from the "MyPref" preferences, which
 * ScanWidgetService's scan task writes just before starting this service. The background colour
 * follows the result's info string, and the first eight cards fill eight image/level slot pairs. A
 * missing result, or any failure while filling the slots, shows a message instead. onDestroy
 * removes the overlay, so the view lives only as long as the service.
 */
package com.solvemex.royaleoracle.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.objets.ClashDeckResult;
import com.squareup.picasso.Picasso;

import json.JsonHelper;

import logging.Logger;

public class ResultWidgetService extends Service {
    private static final String TAG = "ResultWidgetService";
    /**
     * The view fields are looked up once in onCreate from floatingView. They stay null until
     * onCreate runs.
     */
    public ConstraintLayout deckLayout;
    public RelativeLayout rootContainer;
    public TextView resultMessageText;
    public WindowManager windowManager;
    public View floatingView;
    public ImageView cardImage1;
    public TextView cardLevel1;
    public ImageView cardImage2;
    public TextView cardLevel2;
    public ImageView cardImage3;
    public TextView cardLevel3;
    public ImageView cardImage4;
    public TextView cardLevel4;
    public ImageView cardImage5;
    public TextView level5Text;
    public ImageView cardImage6;
    public TextView level6Text;
    public ImageView cardImage7;
    public TextView level7Text;
    public ImageView cardImage8;
    public TextView level8Text;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The parent is null because the overlay is attached straight to the window manager. Its
        // size and position come from the WindowManager.LayoutParams built below, not from a
        // parent layout.
        floatingView = LayoutInflater.from(this).inflate(R.layout.result_floating_widget, null);
        // From Android O, TYPE_APPLICATION_OVERLAY is the overlay type apps may use; older
        // versions use TYPE_PHONE. Both need the draw-over-other-apps permission, otherwise
        // addView fails.
        int LAYOUT_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // The overlay is full width and as tall as its content. FLAG_NOT_FOCUSABLE sends key input
        // to the app underneath, and TRANSLUCENT lets the transparent background show what is
        // behind.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With TOP|RIGHT gravity, x and y are offsets from the top-right corner, so 0,0 pins the
        // overlay there until it is dragged.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.x = 0;
        params.y = 0;

        //Add the view to the window.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);

        final View collapsedView = floatingView.findViewById(R.id.collapse_view);

        ImageView closeButtonCollapsed = floatingView.findViewById(R.id.close_btn);
        closeButtonCollapsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopSelf leads to onDestroy, which removes the overlay from the window.
                stopSelf();
            }
        });


        resultMessageText = floatingView.findViewById(R.id.resultMessageTextView);

        deckLayout = floatingView.findViewById(R.id.deckLayout);
        // Initial state: deck visible, message hidden, background transparent. The result handling
        // below may switch to the message or set a colour.
        deckLayout.setVisibility(View.VISIBLE);
        rootContainer = floatingView.findViewById(R.id.root_container);
        rootContainer.setBackgroundColor(Color.TRANSPARENT);
        resultMessageText.setVisibility(View.INVISIBLE);

        // Drag the widget around; a short touch counts as a tap
        floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // These hold the window position and raw touch point captured at ACTION_DOWN. Each
            // MOVE offsets from them rather than from the previous move, so integer truncation
            // does not pile up.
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
                        // A release within 10 px of the press counts as a tap, which is only
                        // logged. For example, a press at (100,200) and release at (104,203) gives
                        // diffs 4 and 3, so it is a tap.
                        int Xdiff = (int) (event.getRawX() - initialTouchX);
                        int Ydiff = (int) (event.getRawY() - initialTouchY);
                        if (Xdiff < 10 && Ydiff < 10) {
                            Logger.getInstance().d(TAG, "onTouch2");
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        // For example, a window at y=0 pressed at rawY=300 and moved to rawY=350
                        // gets y=50, moving the overlay 50 px down. Each move pushes the new
                        // params with updateViewLayout.
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                }
                // Other actions, such as CANCEL, are left unconsumed.
                return false;
            }
        });

        // Slots map in order: card index i goes to imageView(i+1) and textView(i+1).
        cardImage1 = floatingView.findViewById(R.id.imageView1);
        cardLevel1  = floatingView.findViewById(R.id.textView1);
        cardImage2 = floatingView.findViewById(R.id.imageView2);
        cardLevel2  = floatingView.findViewById(R.id.textView2);
        cardImage3 = floatingView.findViewById(R.id.imageView3);
        cardLevel3  = floatingView.findViewById(R.id.textView3);
        cardImage4 = floatingView.findViewById(R.id.imageView4);
        cardLevel4  = floatingView.findViewById(R.id.textView4);
        cardImage5 = floatingView.findViewById(R.id.imageView5);
        level5Text  = floatingView.findViewById(R.id.textView5);
        cardImage6 = floatingView.findViewById(R.id.imageView6);
        level6Text  = floatingView.findViewById(R.id.textView6);
        cardImage7 = floatingView.findViewById(R.id.imageView7);
        level7Text  = floatingView.findViewById(R.id.textView7);
        cardImage8 = floatingView.findViewById(R.id.imageView8);
        level8Text  = floatingView.findViewById(R.id.textView8);

        // This is the same preferences file and key that ScanTask writes. An empty string is the
        // default when nothing was stored.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        JsonHelper jsonHelper = new JsonHelper();
        String json = sharedPreferences.getString("ClashDeckResult","");
        Logger.getInstance().d(TAG, "ClashDeckResult1 : "+ json);
        ClashDeckResult clashDeckResult = jsonHelper.fromJson(json, ClashDeckResult.class);

        if(clashDeckResult == null){
            Logger.getInstance().d(TAG, "ClashDeckResult null");
            deckLayout.setVisibility(View.INVISIBLE);
            resultMessageText.setText(getResources().getString(R.string.resultNoResult2));
            resultMessageText.setVisibility(View.VISIBLE);
        } else {
            Logger.getInstance().d(TAG, "ClashDeckResult2 : "+ clashDeckResult.toString());
            // Each of three known info strings gets its own fixed opaque background colour, and
            // any other value gets white. Background colour is the only signal of which kind of
            // result is shown.
            if(clashDeckResult.getInfo().equals("battle history"))
                rootContainer.setBackgroundColor(Color.parseColor("#FFADEEAB"));
            else if(clashDeckResult.getInfo().equals("current deck"))
                rootContainer.setBackgroundColor(Color.parseColor("#FFB6E3F8"));
            else if(clashDeckResult.getInfo().equals("current deck after battle history"))
                rootContainer.setBackgroundColor(Color.parseColor("#FFE09F9E"));
            else
                rootContainer.setBackgroundColor(Color.WHITE);

            // If anything in this block throws, the catch hides the deck and shows the no-result
            // message. That includes a card list with fewer than eight entries. For example, with
            // seven cards, get(7) throws after slots one to seven are filled, and the partly
            // filled deck is then hidden.
            try {
                String imageUrl = clashDeckResult.getCards().get(0).getImageUrl();
                // Picasso loads the image asynchronously with no callback, so the image appears
                // later and load failures do not reach the catch below.
                Picasso.with(this).load(imageUrl).into(cardImage1, null);
                // Prefixing "" turns the level into text. Passing a bare int to setText would
                // treat it as a string resource id.
                cardLevel1.setText("" + clashDeckResult.getCards().get(0).getRealLevel());
                imageUrl = clashDeckResult.getCards().get(1).getImageUrl();
                Picasso.with(this).load(imageUrl).into(cardImage2, null);
                cardLevel2.setText( "" + clashDeckResult.getCards().get(1).getRealLevel());
                imageUrl = clashDeckResult.getCards().get(2).getImageUrl();
                Picasso.with(this).load(imageUrl).into(cardImage3, null);
                cardLevel3.setText( "" + clashDeckResult.getCards().get(2).getRealLevel());
                imageUrl = clashDeckResult.getCards().get(3).getImageUrl();
                Picasso.with(this).load(imageUrl).into(cardImage4, null);
                cardLevel4.setText( "" + clashDeckResult.getCards().get(3).getRealLevel());
                imageUrl = clashDeckResult.getCards().get(4).getImageUrl();
                Picasso.with(this).load(imageUrl).into(cardImage5, null);
                level5Text.setText( "" + clashDeckResult.getCards().get(4).getRealLevel());
                imageUrl = clashDeckResult.getCards().get(5).getImageUrl();
                Picasso.with(this).load(imageUrl).into(cardImage6, null);
                level6Text.setText( "" + clashDeckResult.getCards().get(5).getRealLevel());
                imageUrl = clashDeckResult.getCards().get(6).getImageUrl();
                Picasso.with(this).load(imageUrl).into(cardImage7, null);
                level7Text.setText( "" + clashDeckResult.getCards().get(6).getRealLevel());
                imageUrl = clashDeckResult.getCards().get(7).getImageUrl();
                Picasso.with(this).load(imageUrl).into(cardImage8, null);
                level8Text.setText( "" + clashDeckResult.getCards().get(7).getRealLevel());

                long id = clashDeckResult.getIdresultat();
            } catch (Exception e) {
                // This path leaves the background colour chosen above in place behind the message.
                e.printStackTrace();
                Logger.getInstance().d(TAG, "imageUrl : "+ e.getMessage());
                deckLayout.setVisibility(View.INVISIBLE);
                resultMessageText.setText(getResources().getString(R.string.resultNoResult));
                resultMessageText.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the view here is what takes the overlay off screen; otherwise it would stay
        // after the service stops.
        if (floatingView != null) windowManager.removeView(floatingView);
    }
}

/*
 * Tests ScanWidgetService's floating bubble and its scan flow under Robolectric. Each test gets a
 * newly created service and the MyPref preferences. tapBubble sends a touch down and up and then
 * checks the expanded view is shown, while assertCollapsed checks the reverse. The tests cover
 * four paths: the bubble is added to the window manager, expanded, collapsed and closed; a find
 * without a capture grant sets the ladder and current flags and asks the activity for a
 * screen-capture grant; a handed-on frame is read, stored, broadcast and shown; and a failed scan
 * clears the scanning flag.
 */
package com.solvemex.royaleoracle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.view.MotionEvent;
import android.view.View;

import com.solvemex.royaleoracle.Background;
import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.objets.ClashDeckResult;

import json.JsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import tools.ScreenCapture;

@RunWith(RobolectricTestRunner.class)
public class ScanWidgetServiceTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with its own
     * freshly created service.
     */
    private final ScanWidgetService service = Robolectric.buildService(ScanWidgetService.class).create().get();
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);

    private View view(int id) {
        return service.floatingView.findViewById(id);
    }

    private void tapBubble() {
        View root = view(R.id.root_container);
        // Down and up share the same point and are 50 ms apart; the asserts below expect this to
        // count as a tap that expands the bubble rather than a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 40, 40, 0));
        assertEquals(View.VISIBLE, view(R.id.expanded_container).getVisibility());
        assertEquals(View.GONE, view(R.id.collapse_view).getVisibility());
    }

    private void assertCollapsed() {
        assertEquals(View.VISIBLE, view(R.id.collapse_view).getVisibility());
        assertEquals(View.GONE, view(R.id.expanded_container).getVisibility());
    }

    @Test
    public void bubbleShowsExpandsCollapsesAndCloses() {
        // The shadow window manager lists the views added to it, which shows that creating the
        // service attached the bubble.
        ShadowWindowManagerImpl wm = Shadow.extract(service.windowManager);
        assertTrue(wm.getViews().contains(service.floatingView));
        tapBubble();
        view(R.id.close_button).performClick();
        assertCollapsed();
        tapBubble();
        view(R.id.expanded_iv).performClick();
        assertCollapsed();
        view(R.id.close_btn).performClick();
        // isStoppedBySelf turns true only once the service has called stopSelf, so the close
        // button must stop the whole service.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void findWithoutGrantAsksForItAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // ScreenCapture is a shared singleton, so both fields are set here instead of keeping
        // values left by another test; the null grant takes the ask-again path.
        ScreenCapture.getInstance().activity = activity;
        ScreenCapture.getInstance().grant = null;
        view(R.id.findLadderTextView).performClick();
        assertTrue(prefs.getBoolean("ladderbool", false));
        assertTrue(prefs.getBoolean("currentbool", false));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent capture = ((MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        assertTrue(capture.filterEquals(asked.intent));
        // The grant request must be the platform's screen-capture intent, compared with
        // filterEquals because the two intents are separate objects, and must use request code 1.
        assertEquals(1, asked.requestCode);
        // With no grant, the service must not be left marked as scanning.
        assertFalse(service.scanning);
    }

    @Test
    public void frameHandedOnIsReadStoredAndShown() throws Exception {
        // This flag pair is set before the frame is handed on; with it, the stored result is
        // expected to carry the info battle history.
        prefs.edit().putBoolean("ladderbool", true).putBoolean("currentbool", false).commit();
        int[] colors = {0xC0C0C0, 0x20A020, 0x8B5A2B, 0x2040E0, 0xE02020, 0x60E060, 0xF0F0F0, 0x404040};
        Bitmap frame = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // The 400 by 200 frame becomes a 4 by 2 grid of 100-pixel squares, filled left to right
        // and top to bottom. Square i starts at x = i % 4 * 100 and y = i / 4 * 100, so i = 5
        // covers x 100 to 199 and y 100 to 199. OR-ing 0xFF000000 makes each colour fully opaque.
        for (int i = 0; i < 8; i++) {
            for (int x = i % 4 * 100; x < i % 4 * 100 + 100; x++) {
                for (int y = i / 4 * 100; y < i / 4 * 100 + 100; y++) frame.setPixel(x, y, 0xFF000000 | colors[i]);
            }
        }
        ScreenCapture.getInstance().setService(service);
        ScreenCapture.getInstance().handOn(frame);
        Background.settle();

        ClashDeckResult result = new JsonHelper().fromJson(prefs.getString("ClashDeckResult", ""), ClashDeckResult.class);
        assertEquals("battle history", result.getInfo());
        assertEquals(8, result.getCards().size());
        assertTrue(result.getCards().get(3).getImageUrl().endsWith("/wizard.png"));
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast must be the first one sent during this test, and the next started service
        // must be the result widget that shows it.
        assertEquals("com.solvemex.royaleoracle.scanservice", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(ResultWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aFailedScanLetsTheNextOneStart() throws Exception {
        // The value serverDown returns is written back to http.proxyPort in the finally block, so
        // the property is restored for later tests even when an assertion fails.
        String port = Background.serverDown();
        try {
            // scanning starts true, as during a running scan; the failed scan must then clear it
            // and store no result.
            service.scanning = true;
            ScreenCapture.getInstance().setService(service);
            ScreenCapture.getInstance().handOn(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
            Background.settle();
            assertFalse(prefs.contains("ClashDeckResult"));
            assertFalse(service.scanning);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}

/*
 * Singleton that links a screen-capture grant to ScanWidgetService. A caller stores the grant
 * Intent in grant; start turns it into a MediaProjection and mirrors the real display into a
 * one-image ImageReader. On the first frame, start tears the capture down and calls handOn, which
 * stores the bitmap and its Base64 PNG on the service and runs a new ScanTask. handOn uses the
 * service set by setService, not the one passed to start, so setService must be called before a
 * frame arrives.
 */
package tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.Base64;
import android.view.WindowManager;

import com.solvemex.royaleoracle.services.ScanWidgetService;

import java.io.ByteArrayOutputStream;

import logging.Logger;

// Captures one frame of the screen and hands it to the scan service's ScanTask
public class ScreenCapture {
    private static final String TAG = "ScreenCapture";
    private static final ScreenCapture INSTANCE = new ScreenCapture();

    /**
     * Public fields set from outside. activity is used only to ask for a new grant when no
     * projection is obtained; if it is null, no request is made.
     */
    public Activity activity;
    public Intent grant;
    private ScanWidgetService service;

    public static ScreenCapture getInstance() {
        return INSTANCE;
    }

    public final void setService(ScanWidgetService service) {
        this.service = service;
    }

    public final void start(ScanWidgetService service, int displayHeight) {
        Logger.getInstance().d(TAG, "start, layout height " + displayHeight);
        MediaProjectionManager manager = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        MediaProjection projection = grant == null ? null : manager.getMediaProjection(Activity.RESULT_OK, grant);
        // A grant serves one capture session
        grant = null;
        // Without a projection, the capture stops here: scanning is reset to false, and the
        // activity, if set, is asked for a fresh grant with request code 1.
        if (projection == null) {
            if (activity != null) {
                activity.startActivityForResult(manager.createScreenCaptureIntent(), 1);
            }
            service.scanning = false;
            return;
        }
        // getRealSize includes the system bars, so the capture covers the whole physical display
        // (for example 1080 by 2340). The displayHeight argument is only logged.
        Point size = new Point();
        ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        int width = size.x;
        int height = size.y;
        // maxImages is 1, so only the latest frame is held. RGBA_8888 matches the ARGB_8888 bitmap
        // copy below at four bytes per pixel.
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        // The empty callback is registered before createVirtualDisplay, since some Android
        // releases refuse to create the display without a registered callback.
        projection.registerCallback(new MediaProjection.Callback() {
        }, null);
        // AUTO_MIRROR copies the default display into the reader's surface at the device density;
        // no display callback or handler is given.
        VirtualDisplay display = projection.createVirtualDisplay(TAG, width, height,
                service.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                reader.getSurface(), null, null);
        // A null handler means the listener runs on the calling thread's Looper, so start must be
        // called on a thread that has one.
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            if (image == null) {
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            // Rows may be padded. Row stride in bytes divided by 4 bytes per pixel gives the
            // padded width; for example, a stride of 4352 gives 1088 pixels on a 1080-wide screen,
            // so the buffer fills the bitmap exactly.
            int rowPixels = plane.getRowStride() / plane.getPixelStride();
            Bitmap padded = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(plane.getBuffer());
            // After one frame, the image, virtual display, projection and reader are released in
            // turn. The padded bitmap already holds its own copy of the pixels.
            image.close();
            display.release();
            projection.stop();
            r.close();
            // Crops the padding columns so the frame handed on is exactly width by height, for
            // example 1088 down to 1080.
            handOn(Bitmap.createBitmap(padded, 0, 0, width, height));
        }, null);
    }

    /**
     * Runs on whichever thread delivered the frame. PNG is lossless, so the quality value 100 has
     * no effect.
     */
    public final void handOn(Bitmap frame) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Both service fields are set before the ScanTask is created and executed. NO_WRAP keeps
        // the Base64 text on one line.
        service.screenshot = frame;
        service.imageValue = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        service.new ScanTask().execute();
    }
}

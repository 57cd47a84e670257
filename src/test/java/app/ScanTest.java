/*
 * Tests Scan_Activity, which is built fresh before each test. Camera results are fed into the
 * embedded decoder view's handler, gallery picks are answered with PNG files written to temporary
 * files, and the bottom controls are clicked. A camera result travels through
 * app.scan.BitmapHolder.rawResult and a gallery result through decodedResult; in both cases
 * Display_Scan is the next screen. Each next(scan) consumes the intent it returns, so each check
 * must follow the action that started that screen.
 */
package app;

import static app.Screens.next;
import static app.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import app.scan.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.welvinex.Activity.Scan_Activities.Display_Scan;
import com.welvinex.Activity.Scan_Activities.Scan_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private Scan_Activity scan;

    @Before
    public void openScanner() {
        scan = Robolectric.buildActivity(Scan_Activity.class).setup().get();
    }

    @Test
    public void cameraResultsOpenDisplayScanContinuouslyUntilTriggerScan() throws Exception {
        // The Result has no raw bytes and no points, and the BarcodeResult has no source data;
        // only the text and format are used.
        BarcodeResult result = new BarcodeResult(new Result("camera text", null, null, BarcodeFormat.QR_CODE), null);
        decoded(result);
        // assertSame shows that the camera result is stored as it arrived.
        assertSame(result, BitmapHolder.rawResult);
        Display_Scan display = (Display_Scan) open(next(scan));
        assertEquals("camera text", display.valueItems.get(0).value);
        // Before triggerScan, a repeated result starts Display_Scan again, so scanning is
        // continuous.
        decoded(result);
        assertEquals(Display_Scan.class.getName(), next(scan).getComponent().getClassName());

        // After triggerScan, only the next result starts a screen; the one after it starts none,
        // as the final assertNull shows.
        scan.triggerScan(null);
        decoded(result);
        assertEquals(Display_Scan.class.getName(), next(scan).getComponent().getClassName());
        decoded(result);
        assertNull(next(scan));
    }

    @Test
    public void galleryAsksForStorageThenDecodesThePickedImage() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        scan.findViewById(R.id.gallery).performClick();
        // 10 is the request code of the storage request, and the permission answers below are sent
        // back under it.
        assertEquals(10, shadowOf(scan).getLastRequestedPermission().requestCode);
        // Drops anything already recorded, so the checks below see only what the permission answer
        // starts.
        shadowOf(scan).clearNextStartedActivities();
        // On a denial the screen shows a toast and opens no picker.
        scan.onRequestPermissionsResult(10, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivityForResult());

        // On a grant the picker opens with request code 100, and the picked image must be returned
        // under that code.
        scan.onRequestPermissionsResult(10, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
        shadowOf(scan).clearNextStartedActivities();

        // An all-white 200×200 image holds no code, so decoding fails.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(png(blank)));
        // The toast carries the exception's class name, and no screen is started.
        assertEquals("com.google.zxing.NotFoundException", ShadowToast.getTextOfLatestToast());
        assertNull(next(scan));

        // encode fills the shared bitmap with a 300×300 QR code of the text, which is then used as
        // the picked image.
        app.shared.BitmapHolder.encode("gallery text", BarcodeFormat.QR_CODE, 300, 300);
        // With the permission already granted, the click goes straight to the picker without
        // asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        scan.findViewById(R.id.gallery).performClick();
        picker = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
        shadowOf(scan).clearNextStartedActivities();
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(png(app.shared.BitmapHolder.bitmap)));
        // A gallery result is stored as decodedResult, with rawResult left null, unlike the camera
        // path above.
        assertEquals("gallery text", BitmapHolder.decodedResult.getText());
        assertNull(BitmapHolder.rawResult);
        assertEquals(Display_Scan.class.getName(), next(scan).getComponent().getClassName());
    }

    @Test
    public void controlsToggleThePanelTorchAndCamera() {
        View panel = scan.findViewById(R.id.setting_bottom);
        // Each click on bottom_setting flips the panel between VISIBLE and GONE.
        scan.findViewById(R.id.bottom_setting).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        scan.findViewById(R.id.bottom_setting).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        scan.findViewById(R.id.cam_torch).performClick();
        assertTrue(scan.torchOn);
        scan.findViewById(R.id.cam_torch).performClick();
        assertFalse(scan.torchOn);

        // Switching to the front camera and then pressing the torch leaves torchOn false, and the
        // next click switches back to the rear camera.
        scan.findViewById(R.id.cam_change).performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, scan.barcodeView.getBarcodeView().getCameraSettings().getRequestedCameraId());
        scan.findViewById(R.id.cam_torch).performClick();
        assertFalse(scan.torchOn);
        scan.findViewById(R.id.cam_change).performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, scan.barcodeView.getBarcodeView().getCameraSettings().getRequestedCameraId());

        // Volume up is consumed, since onKeyDown returns true.
        assertTrue(scan.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // bottom_genrate finishes the scanner rather than starting another screen.
        scan.findViewById(R.id.bottom_genrate).performClick();
        assertTrue(scan.isFinishing());
    }

    /** Hands result to the decoder view as its decoding thread does. */
    private void decoded(BarcodeResult result) throws Exception {
        // Reads the library's private resultHandler field by reflection. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(scan.barcodeView.getBarcodeView()))
                .obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
        // The message is only queued on the main looper; idling runs it, so the result is handled
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Uri png(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored and the written pixels match
            // the bitmap exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns a file Uri to the temporary file, which is handed to the screen as the picked
        // image's data.
        return Uri.fromFile(file);
    }
}

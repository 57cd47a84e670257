/*
 * Checks the start path and the main screen's scan control. The launcher intent names
 * Splash_screenn, which after three seconds of main-looper time starts MainActivity and finishes
 * itself; MainActivity then shows its tile labels. The second test shows the scan control asking
 * for the camera permission when it is missing. It opens Scan_Activity once the grant arrives, and
 * at once when the permission is already granted.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.MainActivity;
import com.welvinex.Activity.Scan_Activities.Scan_Activity;
import com.welvinex.Activity.Splash_screenn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesMainScreenWithQrTiles() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_screenn.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(Splash_screenn.class, launch).setup().get();
        // Advances the paused looper's clock three seconds, running the tasks due within that
        // time, including the start of the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash started is passed on, so MainActivity sees exactly what the splash
        // sent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work that MainActivity posted during setup before its labels are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Email", ((TextView) main.findViewById(R.id.emailt)).getText().toString());
        assertEquals("Event", ((TextView) main.findViewById(R.id.eventt)).getText().toString());
    }

    @Test
    public void scanControlAsksForTheCameraFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scan).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is sent back under request code 20. The request above is checked only for the
        // permission it names, so this relies on 20 being the code the screen handles.
        main.onRequestPermissionsResult(20, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Scan_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the camera already granted, the click starts the scanner without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.scan).performClick();
        assertEquals(Scan_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

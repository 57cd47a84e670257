/*
 * Launches the app under Robolectric with a fixed screen size and density. It resolves the
 * package's launcher intent to its activity and saves a picture of that screen. It then lets three
 * seconds of main-looper time pass so that screen can start the next one, and opens and saves that
 * one too. main runs the test without a test runner, prints each failure's trace, and exits with 0
 * on success and 1 otherwise.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, doing the host's part: the manifest's launcher activity, then
 * the screen it hands over to, saving a PNG of each under target/. Run by: mvn -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Screens.open builds whichever class the launcher intent names, so no screen class is
        // written here.
        Activity splash = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        save(splash, "splash");
        // Moves the paused main looper's clock ahead three seconds and runs every task due in that
        // time. If nothing is started by then, the open below gets null and throws.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        save(Screens.open(Shadows.shadowOf(splash).getNextStartedActivity()), "main");
    }

    private static void save(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size. For example, the configured 360dp×640dp at xhdpi
        // (2 pixels per dp) gives 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Lets the tiles' slide-in animation end, then copies the window as the screen shows it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The empty callback ignores the copy's result code.
        PixelCopy.request(activity.getWindow(), bitmap, result -> { }, new Handler(Looper.getMainLooper()));
        // Runs the result the request posted to the main looper, before the bitmap is written.
        ShadowLooper.idleMainLooper();
        // The start.dir system property picks the folder. The folder must already exist, or
        // FileOutputStream throws FileNotFoundException.
        File file = new File(System.getProperty("start.dir", "target"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the full path, so whoever runs main can find each picture.
        System.out.println(file.getAbsolutePath());
    }
}

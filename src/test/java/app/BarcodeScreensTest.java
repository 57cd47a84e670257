/*
 * Drives the barcode tab end to end under Robolectric. From MainActivity it taps each format tile
 * and follows the started intents into Barcode_Genreator and then Display_GeneratedBC. It then
 * decodes BitmapHolder.bitmap to prove the format and text survived the trip. A second test shows
 * that empty or refused EAN-13 input leaves an error on the field and starts nothing. The
 * navigation and view helpers come from Screens.
 */
package app;

import static app.Screens.decode;
import static app.Screens.error;
import static app.Screens.next;
import static app.Screens.open;
import static app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.welvinex.Activity.BarCode_Activities.Barcode_Genreator;
import com.welvinex.Activity.Display_GeneratedBC;
import com.welvinex.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScreensTest {

    @Test
    public void eachTileEncodesItsFormat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // Each row holds a tile id, the format its intent must carry, and content that format
        // accepts.
        Object[][] tiles = {
                {R.id.ean13g, BarcodeFormat.EAN_13, "5901234123457"}, {R.id.ean8, BarcodeFormat.EAN_8, "96385074"},
                {R.id.upcA, BarcodeFormat.UPC_A, "012345678905"}, {R.id.upce, BarcodeFormat.UPC_E, "01234565"},
                {R.id.codabaR, BarcodeFormat.CODABAR, "123456"}, {R.id.codE39, BarcodeFormat.CODE_39, "HELLO 39"},
                {R.id.codE93, BarcodeFormat.CODE_93, "HELLO93"}, {R.id.codE128, BarcodeFormat.CODE_128, "Hello-128"},
                {R.id.azteC, BarcodeFormat.AZTEC, "Aztec text"}, {R.id.dataMatrix, BarcodeFormat.DATA_MATRIX, "Data Matrix"},
                {R.id.itF, BarcodeFormat.ITF, "12345678901231"}, {R.id.pdf417, BarcodeFormat.PDF_417, "PDF 417 text"}};
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            // The intent the tile started, which must name the format under "type".
            Intent intent = next(main);
            assertEquals(tile[1], intent.getSerializableExtra("type"));
            Activity screen = open(intent);
            // The heading must be the format's enum name, for example EAN_13.
            assertEquals(tile[1].toString(), Screens.text(screen, R.id.name));
            type(screen, R.id.content, (String) tile[2]);
            screen.findViewById(R.id.genrate).performClick();
            // Only the target class of the next intent is checked; the bitmap itself is read from
            // the shared holder.
            assertEquals(Display_GeneratedBC.class.getName(), next(screen).getComponent().getClassName());
            // Decoding the image proves it is readable, not merely non-null.
            Result result = decode(BitmapHolder.bitmap);
            assertEquals(tile[1], result.getBarcodeFormat());
            assertEquals(tile[2], result.getText());
        }
        // Opened once after the loop, so it must show the bitmap from the last row, the PDF 417
        // one.
        Activity shown = open(new Intent(main, Display_GeneratedBC.class));
        assertSame(BitmapHolder.bitmap, Screens.image(shown, R.id.image));
    }

    @Test
    public void refusedTextIsSaidAndOpensNothing() {
        Intent intent = new Intent().putExtra("type", BarcodeFormat.EAN_13).putExtra("name", "EAN_13");
        Barcode_Genreator screen = Robolectric.buildActivity(Barcode_Genreator.class, intent).setup().get();
        // Empty text trips the screen's own check; letters and a wrong final digit come back as
        // the writer's exception messages.
        for (String[] refused : new String[][]{{"", "Cannot be empty"}, {"59012341234AB", "Illegal contents"},
                {"5901234123450", "Contents do not pass checksum"}}) {
            type(screen, R.id.content, refused[0]);
            screen.findViewById(R.id.genrate).performClick();
            assertEquals(refused[1], error(screen, R.id.content).toString());
            // next returns null because no activity was started.
            assertNull(next(screen));
        }
    }
}

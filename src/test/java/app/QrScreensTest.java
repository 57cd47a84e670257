/*
 * Walks every code-making tile of the main screen under Robolectric. For each tile it types into
 * the tile's screen, presses genrate, and checks that Display_GenratedQR comes next. It then
 * decodes the shared app.shared.BitmapHolder.bitmap with Screens.decode and hands the Result to
 * Display_Scan to check the heading and values it lists. Each genrate replaces the shared bitmap
 * and result fields, so readsBack must check one tile before the next is generated. The two
 * shorter tests press genrate on empty input and expect a field error and no started screen.
 */
package app;

import static app.Screens.decode;
import static app.Screens.error;
import static app.Screens.next;
import static app.Screens.open;
import static app.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.google.zxing.Result;
import com.welvinex.Activity.Display_GenratedQR;
import com.welvinex.Activity.MainActivity;
import com.welvinex.Activity.QR_Activities.Content_from_clipboard;
import com.welvinex.Activity.QR_Activities.Event;
import com.welvinex.Activity.QR_Activities.SMS;
import com.welvinex.Activity.Scan_Activities.Display_Scan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class QrScreensTest {

    private MainActivity main;

    @Test
    public void eachTileMakesACodeThatReadsBackAsItsKind() throws Exception {
        // The clip is set before MainActivity is built, so the Clipboard tile further down has
        // text to encode.
        clipboard().setPrimaryClip(ClipData.newPlainText("", "copied text"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Activity email = tile(R.id.emaiL, R.id.email, "a@b.c", R.id.subject, "Hi", R.id.content, "Body");
        readsBack(email, "MATMSG:TO:a@b.c;SUB:Hi;BODY:Body;;", "Email", "a@b.c", "Hi", "Body");
        // A new intent is built here because readsBack's next(email) has already taken the started
        // one. The assertSame shows that the screen displays the very bitmap object held in
        // BitmapHolder.
        Activity shown = open(new Intent(email, Display_GenratedQR.class));
        assertSame(BitmapHolder.bitmap, Screens.image(shown, R.id.image));

        readsBack(tile(R.id.Contact, R.id.name, "Ann Lee", R.id.phonenumber, "+123", R.id.email, "ann@x.org",
                        R.id.address, "1 Main St", R.id.title, "Chef"),
                "BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nTEL:+123\nEMAIL:ann@x.org\nADR:1 Main St\nTITLE:Chef\nEND:VCARD",
                "Contact", "Ann Lee", "+123", "ann@x.org", "1 Main St", "Chef");
        readsBack(tile(R.id.PhoneNumber, R.id.phonenumber, "+123"), "tel:+123", "Phone Number", "+123");
        readsBack(tile(R.id.WebsitE, R.id.website, "example.com"), "https://example.com", "URL", "https://example.com");
        readsBack(tile(R.id.WebsitE, R.id.website, "http://example.com"), "http://example.com", "URL", "http://example.com");
        readsBack(tile(R.id.Message, R.id.phonenumber, "+123", R.id.content, "hi"), "smsto:+123:hi", "SMS", "+123", "hi");
        // No security type is typed, yet the code carries T:WPA, and Display_Scan lists name,
        // type, then password.
        readsBack(tile(R.id.Wifi, R.id.networkname, "Home", R.id.password, "secret99"), "WIFI:T:WPA;S:Home;P:secret99;;",
                "Wifi", "Home", "WPA", "secret99");
        // This tile takes no typed input; its payload is exactly the clipboard text set at the
        // top, and it reads back as plain Text.
        readsBack(tile(R.id.Clipboard), "copied text", "Text", "copied text");
        readsBack(tile(R.id.Location, R.id.latitude, "1.5", R.id.longitude, "2.5"), "geo:1.5,2.5", "Location", "geo:1.5,2.5");
        readsBack(tile(R.id.generate_text, R.id.content, "hello"), "hello", "Text", "hello");

        // Only the title is typed; the start and end dates come from the date pickers through
        // pick, not from typed text.
        Event event = (Event) tile(R.id.Event, R.id.title, "Party");
        pick(event, R.id.start_date, 24);
        pick(event, R.id.end_date, 26);
        // startDate and endDate hold yyyyMMdd strings, while endDateView shows the same day in the
        // screen's own dateFormat.
        assertEquals("20261224", event.startDate);
        assertEquals("20261226", event.endDate);
        assertEquals(event.dateFormat.format(new SimpleDateFormat("yyyyMMdd").parse("20261226")), event.endDateView.getText().toString());
        // Display_Scan lists the event dates as epoch milliseconds, so the expected values are the
        // yyyyMMdd strings parsed in the default time zone.
        readsBack(event, "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20261224\nDTEND:20261226\nEND:VEVENT", "Event", "Party",
                String.valueOf(new SimpleDateFormat("yyyyMMdd").parse("20261224").getTime()),
                String.valueOf(new SimpleDateFormat("yyyyMMdd").parse("20261226").getTime()));
    }

    @Test
    public void emptySmsNumberIsRefused() {
        // This screen is built directly rather than through a main-screen tile, so no intent
        // extras reach it.
        SMS sms = Robolectric.buildActivity(SMS.class).setup().get();
        sms.findViewById(R.id.genrate).performClick();
        assertEquals("Cannot be empty", error(sms, R.id.phonenumber).toString());
        // A null next shows that the refused press started no screen at all.
        assertNull(next(sms));
    }

    @Test
    public void emptyClipboardMakesNoCode() {
        // Robolectric gives each test a fresh application, so the clip set in the first test is
        // absent here.
        Content_from_clipboard screen = Robolectric.buildActivity(Content_from_clipboard.class).setup().get();
        screen.findViewById(R.id.genrate).performClick();
        assertEquals("Clipboard is empty", error(screen, R.id.content).toString());
        assertNull(next(screen));
    }

    /** Opens the tile's screen from the main screen and types each id's text. */
    private Activity tile(int tileId, Object... typed) throws Exception {
        main.findViewById(tileId).performClick();
        // If the tile starts nothing, next returns null and open throws a NullPointerException
        // before any typing.
        Activity screen = open(next(main));
        // typed alternates a view id and its text, e.g. R.id.name, "Ann Lee", R.id.phonenumber,
        // "+123" types two fields. An odd length throws ArrayIndexOutOfBoundsException at typed[i
        // + 1].
        for (int i = 0; i < typed.length; i += 2) {
            type(screen, (Integer) typed[i], (String) typed[i + 1]);
        }
        return screen;
    }

    /** Presses genrate, decodes the code shown next and has Display_Scan read it. */
    private static void readsBack(Activity screen, String payload, String heading, String... values) throws Exception {
        screen.findViewById(R.id.genrate).performClick();
        // next takes the started intent off the queue, so no later call sees it again.
        assertEquals(Display_GenratedQR.class.getName(), next(screen).getComponent().getClassName());
        Result result = decode(BitmapHolder.bitmap);
        assertEquals(payload, result.getText());
        // This leaves rawResult null and decodedResult set, the same state the gallery path leaves
        // in ScanTest.
        app.scan.BitmapHolder.rawResult = null;
        app.scan.BitmapHolder.decodedResult = result;
        Display_Scan scan = Robolectric.buildActivity(Display_Scan.class).setup().get();
        assertEquals(heading, scan.headTextView.getText().toString());
        // The items are compared in order, so the sequence of values Display_Scan lists is part of
        // what is checked.
        assertArrayEquals(values, scan.valueItems.stream().map(item -> item.value).toArray());
    }

    private static void pick(Event event, int dateView, int day) {
        event.findViewById(dateView).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 11 is the twelfth month; the expected strings
        // therefore carry 12 before the day.
        dialog.updateDate(2026, 11, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click posted to the main looper, so the date fields are set
        // before the caller reads them.
        ShadowLooper.idleMainLooper();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}

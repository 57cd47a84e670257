/*
 * Feeds Display_Scan one decoded result at a time and checks how it classifies the text and which
 * activity each action tile starts. Every case goes through show, which plants a Result in
 * app.scan.BitmapHolder and builds the activity. Taps go through tap, which finds a tile by its
 * label in optionItems and sends a real touch to the recycler so the adapter's click handling
 * runs. Covered kinds are vCard, VEVENT, mailto and MATMSG, geo, smsto, tel, URLs, WIFI, plain
 * text in several formats, and EAN-13 products. The product case also round-trips a saved price
 * record.
 */
package app;

import static app.Screens.decode;
import static app.Screens.next;
import static app.Screens.text;
import static app.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import app.scan.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.welvinex.Activity.Scan_Activities.Display_Scan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class DisplayScanTest {

    @Test
    public void contactSavesToContactsOnly() {
        // This vCard has no VERSION line, so classifying it as a contact cannot depend on one.
        Display_Scan scan = show("BEGIN:VCARD\nFN:Ann Lee\nTEL:+123\nEMAIL:ann@x.org\nADR:1 Main St\nTITLE:Chef\nEND:VCARD", BarcodeFormat.QR_CODE);
        assertEquals("Contact", scan.headTextView.getText().toString());
        Intent save = tap(scan, "Save Contact");
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, save.getType());
        // The five vCard fields must map one to one onto the ContactsContract insert extras;
        // comparing them as one array reports every value when one is wrong.
        assertArrayEquals(new String[]{"Ann Lee", "+123", "ann@x.org", "1 Main St", "Chef"}, new String[]{
                save.getStringExtra(ContactsContract.Intents.Insert.NAME), save.getStringExtra(ContactsContract.Intents.Insert.PHONE),
                save.getStringExtra(ContactsContract.Intents.Insert.EMAIL), save.getStringExtra(ContactsContract.Intents.Insert.POSTAL),
                save.getStringExtra(ContactsContract.Intents.Insert.JOB_TITLE)});
        // These tiles exist for a contact but start nothing; a missing label would make tap fail,
        // because findViewByPosition(-1) gives null.
        assertNull(tap(scan, "Phone Call"));
        assertNull(tap(scan, "Other"));
    }

    @Test
    public void eventAddsTheScannedEvent() throws Exception {
        Display_Scan scan = show("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20261224\nDTEND:20261226\nEND:VEVENT", BarcodeFormat.QR_CODE);
        assertEquals("Event", scan.headTextView.getText().toString());
        Intent add = tap(scan, "Add Event");
        assertEquals(CalendarContract.Events.CONTENT_URI, add.getData());
        assertEquals("Party", add.getStringExtra(CalendarContract.Events.TITLE));
        // Parsed with yyyyMMdd in the default time zone, so the expected extra is local midnight
        // of the DTSTART day in epoch milliseconds.
        assertEquals(new SimpleDateFormat("yyyyMMdd").parse("20261224").getTime(), add.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(new SimpleDateFormat("yyyyMMdd").parse("20261226").getTime(), add.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // The Location tile is present for events but starts nothing.
        assertNull(tap(scan, "Location"));
    }

    @Test
    public void emailSendsMailInBothForms() {
        // Both forms must yield identical intents: only the address goes into the mailto data,
        // while subject and body travel as extras.
        for (String payload : new String[]{"mailto:a@b.c?subject=Hi&body=Body", "MATMSG:TO:a@b.c;SUB:Hi;BODY:Body;;"}) {
            Display_Scan scan = show(payload, BarcodeFormat.QR_CODE);
            assertEquals("Email", scan.headTextView.getText().toString());
            Intent mail = tap(scan, "Send Mail");
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals(Uri.parse("mailto:a@b.c"), mail.getData());
            assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void locationSearchesAndOpensMaps() {
        Display_Scan scan = show("geo:1.5,2.5", BarcodeFormat.QR_CODE);
        assertEquals("Location", scan.headTextView.getText().toString());
        // Search passes the raw geo URI as the query.
        assertSearch(tap(scan, "Search"), "geo:1.5,2.5");
        // With no app able to handle the maps intent, Open Web starts nothing.
        assertNull(tap(scan, "Open Web"));
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:1.5,2.5")).setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "Maps";
        // Registers a fake activity for map in the shadow package manager, so resolving it now
        // succeeds and the same tile must start a view intent carrying the geo data.
        shadowOf(scan.getPackageManager()).addResolveInfoForIntent(map, maps);
        assertEquals(map.getData(), tap(scan, "Open Web").getData());
    }

    @Test
    public void smsTextsCallsAndSavesTheNumber() {
        // smsto:+123:hi splits into the number +123 for the URI and hi for the sms_body extra.
        Display_Scan scan = show("smsto:+123:hi", BarcodeFormat.QR_CODE);
        assertEquals("SMS", scan.headTextView.getText().toString());
        Intent sms = tap(scan, "SMS");
        assertEquals(Uri.parse("smsto:+123"), sms.getData());
        assertEquals("hi", sms.getStringExtra("sms_body"));
        assertPhoneBookAndCall(scan);
    }

    @Test
    public void phoneNumberTextsCallsAndSavesTheNumber() {
        Display_Scan scan = show("tel:+123", BarcodeFormat.QR_CODE);
        assertEquals("Phone Number", scan.headTextView.getText().toString());
        // A bare tel: number also gets an SMS tile aimed at the same number.
        assertEquals(Uri.parse("smsto:+123"), tap(scan, "SMS").getData());
        assertPhoneBookAndCall(scan);
    }

    @Test
    public void urlOpensAndSearches() {
        Display_Scan scan = show("https://example.com", BarcodeFormat.QR_CODE);
        assertEquals("URL", scan.headTextView.getText().toString());
        Intent open = tap(scan, "Open Web");
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.com"), open.getData());
        assertSearch(tap(scan, "Search"), "https://example.com");
    }

    @Test
    public void wifiAsksToJoinTheNetwork() {
        // S:Home must become the SSID and P:secret99 the passphrase, as the asserts below check.
        Display_Scan scan = show("WIFI:T:WPA;S:Home;P:secret99;;", BarcodeFormat.QR_CODE);
        assertEquals("Wifi", scan.headTextView.getText().toString());
        // Index 2 of valueItems holds the Password row.
        assertEquals("Password", scan.valueItems.get(2).key);
        Intent connect = tap(scan, "Connect");
        // Joining goes through the system add-networks settings screen, which receives a list of
        // WifiNetworkSuggestion objects.
        assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, connect.getAction());
        WifiNetworkSuggestion network = connect.<WifiNetworkSuggestion>getParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST).get(0);
        assertEquals("Home", network.getSsid());
        assertEquals("secret99", network.getPassphrase());
    }

    @Test
    public void textSearchesItsContent() throws Exception {
        // Plain text stays Text whatever the format, whether it is digits in a QR code or text in
        // linear and 2D symbols; only the EAN-13 case below counts as a Product.
        assertDrawnAndSearched(show("hello world", BarcodeFormat.QR_CODE), "Text", "hello world");
        assertDrawnAndSearched(show("12345", BarcodeFormat.QR_CODE), "Text", "12345");
        assertDrawnAndSearched(show("ABC-123", BarcodeFormat.CODE_128), "Text", "ABC-123");
        assertDrawnAndSearched(show("ABC-123", BarcodeFormat.AZTEC), "Text", "ABC-123");
        assertDrawnAndSearched(show("ABC-123", BarcodeFormat.PDF_417), "Text", "ABC-123");
    }

    @Test
    public void productSearchesAndKeepsItsDetails() throws Exception {
        Display_Scan scan = show("5901234123457", BarcodeFormat.EAN_13);
        assertDrawnAndSearched(scan, "Product", "5901234123457");

        // An empty price is refused with a toast and nothing is saved.
        save(scan, "");
        assertEquals("Empty Not Allowed", ShadowToast.getTextOfLatestToast());
        save(scan, "12.99");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A successful save hides the card again.
        assertEquals(View.GONE, scan.productCard.getVisibility());

        // A fresh Display_Scan for the same code finds the record, so saved data outlives the
        // activity.
        Display_Scan again = show("5901234123457", BarcodeFormat.EAN_13);
        assertEquals(View.VISIBLE, again.productCard.getVisibility());
        // The typed 12.99 comes back as 12, so only the whole part of the price is kept.
        assertArrayEquals(new String[]{"12", "EUR", "shelf 3"}, new String[]{text(again, R.id.priceedit), text(again, R.id.currency), text(again, R.id.notetxt)});
        // Saving again on the same code replaces the price instead of adding a second record, as
        // the next line checks.
        save(again, "15");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("15", text(show("5901234123457", BarcodeFormat.EAN_13), R.id.priceedit));

        // A different code starts with a hidden card and an empty price, so records are kept per
        // scanned text.
        Display_Scan other = show("4006381333931", BarcodeFormat.EAN_13);
        assertEquals(View.GONE, other.productCard.getVisibility());
        assertEquals("", text(other, R.id.priceedit));
    }

    private static Display_Scan show(String text, BarcodeFormat format) {
        // rawResult is cleared so Display_Scan takes decodedResult; the Result carries no raw
        // bytes or result points.
        BitmapHolder.rawResult = null;
        BitmapHolder.decodedResult = new Result(text, null, null, format);
        Display_Scan scan = Robolectric.buildActivity(Display_Scan.class).setup().get();
        // Idling lets the recycler lay out its tiles, so tap can find their views.
        ShadowLooper.idleMainLooper();
        return scan;
    }

    /** Taps the tile labelled label, and returns the screen it started, or null. */
    private static Intent tap(Display_Scan scan, String label) {
        // The position is the label's index in optionItems; tap assumes the recycler shows the
        // items in that order and that the tile is laid out.
        int position = scan.optionItems.stream().map(item -> item.value).toList().indexOf(label);
        View tile = scan.optionsRecycler.getLayoutManager().findViewByPosition(position);
        // The centre of the tile in recycler coordinates, since getLeft and getTop are measured
        // from the parent.
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down followed by an up 50 ms later at the same point counts as a tap, so the adapter's
        // own touch path runs.
        scan.optionsRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        scan.optionsRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return next(scan);
    }

    private static void assertSearch(Intent search, String query) {
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(query, search.getStringExtra("query"));
    }

    /** The heading, the code drawn again, and both search tiles. */
    private static void assertDrawnAndSearched(Display_Scan scan, String heading, String text) throws Exception {
        assertEquals(heading, scan.headTextView.getText().toString());
        // The screen redraws the code from its text, and decoding that image must give the same
        // text back.
        assertEquals(text, decode(Screens.image(scan, R.id.imageView_display)).getText());
        // The expected query is the image-search URL with the text percent-encoded; for example,
        // hello world becomes hello%20world.
        assertSearch(tap(scan, "Search Image"), "https://www.google.com/search?tbm=isch&q=" + Uri.encode(text));
        assertSearch(tap(scan, "Search"), text);
    }

    private static void assertPhoneBookAndCall(Display_Scan scan) {
        Intent book = tap(scan, "Phone Book");
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, book.getType());
        assertEquals("+123", book.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        Intent call = tap(scan, "Phone Call");
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.fromParts("tel", "+123", null), call.getData());
    }

    /** Opens the product card and saves it with price, currency EUR and note "shelf 3". */
    private static void save(Display_Scan scan, String price) {
        // The same layout toggles the card: the first click opens it, and the second, after
        // typing, saves.
        scan.addProductLayout.performClick();
        assertEquals(View.VISIBLE, scan.productCard.getVisibility());
        type(scan, R.id.priceedit, price);
        type(scan, R.id.currency, "EUR");
        type(scan, R.id.notetxt, "shelf 3");
        scan.addProductLayout.performClick();
    }
}

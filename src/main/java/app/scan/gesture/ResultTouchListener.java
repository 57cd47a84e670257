/*
 * Turns a tap on a scan-result option row into an action. onInterceptTouchEvent finds the topmost
 * child under the touch and lets the gesture detector confirm a tap-up. It then maps that child to
 * its adapter position and reads the row's option label from the ScanResultListener's scan. The
 * label, and for most scan types the scan's head text, chooses an intent for contacts, calendar,
 * mail, maps, SMS, dialing, a browser or Wi-Fi, or a Display_Scan search call. Every path returns
 * false, so touches are never consumed.
 */
package app.scan.gesture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiNetworkSuggestion;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.scan.ScanResultListener;

import com.welvinex.Activity.Scan_Activities.Display_Scan;

import java.util.ArrayList;
import java.util.Collections;

public class ResultTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Must be a ScanResultListener when a tap lands, because onInterceptTouchEvent casts it;
         * when it is null, no action ever runs.
         */
        public ActionHandler listener;
        /**
         * Serves only as a tap filter: its onSingleTapUp returns true, so onTouchEvent reports
         * true for the up event that ends a single tap.
         */
        public GestureDetector gestureDetector;

        /**
         * Declares no methods, so all callbacks go through the ScanResultListener cast in
         * onInterceptTouchEvent.
         */
        public interface ActionHandler {
        }

        /**
         * Never receives events, because onInterceptTouchEvent returns false on every path.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        /**
         * Disallow requests are ignored, since this listener keeps no intercept state to reset.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        public ResultTouchListener(Context context, ActionHandler onActionHandler) {
            this.listener = onActionHandler;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        /**
         * Actions run only as side effects. Returning false on every path leaves the RecyclerView
         * and its rows to handle the same events, scrolling included.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            float x = e.getX();
            float y = e.getY();
            // The scan starts from the last child, so where rows overlap the one drawn on top
            // wins; with no children the count is -1 and no child is found.
            int count = rv.getChildCount() - 1;
            View child = null;
            // find the topmost child under the touch point
            while (true) {
                if (count < 0) {
                    break;
                }
                View v = rv.getChildAt(count);
                float tx = v.getTranslationX();
                float ty = v.getTranslationY();
                // Bounds are shifted by the child's translation so a moved row is hit where it is
                // drawn, and all edges are inclusive. Example: left 0, right 100 and translationX
                // 20 accept x from 20 to 120.
                if (x >= ((float) v.getLeft()) + tx && x <= ((float) v.getRight()) + tx && y >= ((float) v.getTop()) + ty && y <= ((float) v.getBottom()) + ty) {
                    child = v;
                    break;
                }
                count--;
            }

            // Order matters: the detector sees only events that land on a child while a listener
            // is set, and it must report a tap-up before any action runs.
            if (child == null || this.listener == null || !this.gestureDetector.onTouchEvent(e)) {
                return false;
            }

            // scan supplies the option labels, the valueItems, the head text and the object used
            // to start activities.
            ScanResultListener scanResultListener = ((ScanResultListener) this.listener);
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);

            // -1 covers both a missing holder and a row whose adapter position is not currently
            // known.
            int adapterPosition = holder != null ? holder.getAdapterPosition() : -1;
            if (adapterPosition == -1) {
                return false;
            }

            // Only branches that end in the shared startActivity below assign this; every other
            // branch returns first.
            Intent shareIntent;

            // Option labels are checked before the head text, so Save Contact and Add Event behave
            // the same for any scan type. A contact reads valueItems 0 to 4 as name, phone, email,
            // postal address and job title.
            if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Save Contact")) {


                shareIntent = new Intent(Intent.ACTION_INSERT);
                shareIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                shareIntent.putExtra(ContactsContract.Intents.Insert.NAME, scanResultListener.scan.valueItems.get(0).value);
                shareIntent.putExtra(ContactsContract.Intents.Insert.PHONE, scanResultListener.scan.valueItems.get(1).value);
                shareIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, scanResultListener.scan.valueItems.get(2).value);
                shareIntent.putExtra(ContactsContract.Intents.Insert.POSTAL, scanResultListener.scan.valueItems.get(3).value);
                shareIntent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, scanResultListener.scan.valueItems.get(4).value);

            } else if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Add Event")) {
                // When using the Calendar app
                // valueItems here is ordered summary, start, end.
                shareIntent = new Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(scanResultListener.scan.valueItems.get(1).value))
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(scanResultListener.scan.valueItems.get(2).value))
                        .putExtra(CalendarContract.Events.TITLE, scanResultListener.scan.valueItems.get(0).value)
                        .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
            } else if (scanResultListener.scan.headTextView.getText().toString().equals("Email")) {
                // For Email only Send Mail acts: index 0 is both the mailto address and
                // EXTRA_EMAIL, index 1 the subject and index 2 the body.
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Send Mail")) {
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + scanResultListener.scan.valueItems.get(0).value));
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, scanResultListener.scan.valueItems.get(0).value);
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, scanResultListener.scan.valueItems.get(1).value);
                    mailIntent.putExtra(Intent.EXTRA_TEXT, scanResultListener.scan.valueItems.get(2).value);
                    scanResultListener.scan.startActivity(mailIntent);
                }
                // Email launches its own intent above, so it returns here rather than reaching the
                // shared launch.
                return false;

            } else if (scanResultListener.scan.headTextView.getText().toString().equals("Location")) {
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Open Web")) {
                    // Uses the whole raw scan text as the URI rather than a valueItems entry, and
                    // pins the intent to the package named just below.
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scanResultListener.scan.scanResult.getText()));
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // resolveActivity returns null when nothing in that package handles the URI;
                    // in that case nothing is launched.
                    if (mapIntent.resolveActivity(scanResultListener.scan.getPackageManager()) != null) {
                        scanResultListener.scan.startActivity(mapIntent);
                    }
                } else if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Search")) {
                    //search web
                    Display_Scan.searchWeb(scanResultListener.scan, scanResultListener.scan.scanResult.getText());
                }
                return false;

            } else if (scanResultListener.scan.headTextView.getText().toString().equals("SMS")) {
                // For SMS, index 0 is the number and index 1 the message body. The SMS option
                // launches at once, while Phone Book and Phone Call go on to the shared launch.
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("SMS")) {

                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + scanResultListener.scan.valueItems.get(0).value));
                    smsIntent.putExtra("sms_body", scanResultListener.scan.valueItems.get(1).value);
                    scanResultListener.scan.startActivity(smsIntent);
                    return false;

                } else if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Phone Book")) {
                    shareIntent = new Intent(Intent.ACTION_INSERT);
                    shareIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    shareIntent.putExtra(ContactsContract.Intents.Insert.PHONE, scanResultListener.scan.valueItems.get(0).value);
                } else if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Phone Call")) {
                    // Uri.fromParts encodes the number as the scheme-specific part, so a character
                    // such as # is escaped rather than read as a fragment. ACTION_DIAL only fills
                    // in the dialer.
                    shareIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", scanResultListener.scan.valueItems.get(0).value, null));

                } else {
                    // Any other option on an SMS scan does nothing.
                    return false;
                }


            } else if (scanResultListener.scan.headTextView.getText().toString().equals("Phone Number")) {

                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("SMS")) {
                    // Unlike the SMS scan type, this smsto intent carries no body, and it is
                    // started by the shared launch.
                    shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + scanResultListener.scan.valueItems.get(0).value));

                } else if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Phone Book")) {

                    shareIntent = new Intent(Intent.ACTION_INSERT);
                    shareIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    shareIntent.putExtra(ContactsContract.Intents.Insert.PHONE, scanResultListener.scan.valueItems.get(0).value);

                } else if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Phone Call")) {

                    shareIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", scanResultListener.scan.valueItems.get(0).value, null));


                } else {
                    return false;
                }
            } else if (scanResultListener.scan.headTextView.getText().toString().equals("URL")) {
                // Only the Open Web option reaches the shared startActivity; Search launches
                // directly, and any other option does nothing.
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Open Web")) {
                    // The URL at index 0 is parsed as given and started by the shared launch.
                    shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setData(Uri.parse(scanResultListener.scan.valueItems.get(0).value));
                } else {
                    if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Search")) {
                        // Search starts its own activity through Display_Scan, so the branch still
                        // returns here.
                        Display_Scan.searchWeb(scanResultListener.scan, scanResultListener.scan.valueItems.get(0).value);
                    }
                    return false;
                }

            } else if (scanResultListener.scan.headTextView.getText().toString().equals("Wifi")) {


                    // Only Connect acts. It reads the name at index 0 and the password at index 2
                    // and always builds a WPA2 suggestion; ACTION_WIFI_ADD_NETWORKS needs API
                    // level 30.
                    if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Connect")) {
                        // valueItems here is ordered name, encryption, password; Android asks the
                        // user before it adds the network.
                        WifiNetworkSuggestion network = new WifiNetworkSuggestion.Builder().setSsid(scanResultListener.scan.valueItems.get(0).value)
                                .setWpa2Passphrase(scanResultListener.scan.valueItems.get(2).value).build();
                        // The suggestion is wrapped in a one-element ArrayList, the list type
                        // putParcelableArrayListExtra takes.
                        shareIntent = new Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
                                .putParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, new ArrayList<>(Collections.singletonList(network)));
                    } else {
                        return false;
                    }

            } else if (scanResultListener.scan.headTextView.getText().toString().equals("Product")) {
                // Both checks run, but the labels differ, so at most one search starts. A Product
                // scan never reaches the shared launch.
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Search Image")) {
                    Display_Scan.searchImage(scanResultListener.scan, scanResultListener.scan.valueItems.get(0).value);

                }
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Search")) {
                    //search web
                    Display_Scan.searchWeb(scanResultListener.scan, scanResultListener.scan.valueItems.get(0).value);
                }
                return false;

            } else if (scanResultListener.scan.headTextView.getText().toString().equals("Text")) {
                // Text scans are handled like Product scans, searching with the text at index 0.
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Search Image")) {
                    Display_Scan.searchImage(scanResultListener.scan, scanResultListener.scan.valueItems.get(0).value);

                }
                if (scanResultListener.scan.optionItems.get(adapterPosition).value.equals("Search")) {

                    //search web
                    Display_Scan.searchWeb(scanResultListener.scan, scanResultListener.scan.valueItems.get(0).value);
                }
                return false;
            }else{
                // Any other head text does nothing.
                return false;
            }


            // Reached only by branches that assigned shareIntent: contact, event, phone book,
            // call, SMS for a phone number, and URL view.
            // Wi-Fi connect assigns it too.
            scanResultListener.scan.startActivity(shareIntent);
            // Returns false even after launching, so the RecyclerView keeps sending this gesture
            // to the row as usual.
            return false;
        }


    }

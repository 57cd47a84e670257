/*
 * Collects a title and two dates and builds a VEVENT payload for BitmapHolder.showQr. Both date
 * views open a DatePickerDialog through pickDate, which records in pickerTarget which view asked
 * before the dialog shows, so one EventDateListener type can serve both views. The generate button
 * refuses to build anything until the title and both date strings are present. Only one field's
 * error is shown per press.
 */
package com.welvinex.Activity.QR_Activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.intent.qr.EventDateListener;
import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Splash_screenn;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen that builds a "BEGIN:VEVENT" payload from a title and start and end dates picked through
 * EventDateListener.
 */
public class Event extends AppCompatActivity {
    public EditText titleInput;
    public TextView startDateView, endDateView;
    /**
     * 0 while the start date is picked, 1 while the end date is.
     */
    public int pickerTarget;
    /**
     * Pattern dd MMM yyyy in the device locale, giving for example 24 Dec 2026 in English.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    /**
     * yyyyMMdd, set by EventDateListener; null until picked.
     */
    public String startDate, endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        Splash_screenn.showAdIfLoaded(this);
        titleInput = findViewById(R.id.title);
        startDateView = findViewById(R.id.start_date);
        endDateView = findViewById(R.id.end_date);
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(0);
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(1);
            }
        });
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked in the order title, start, end; each press marks only the first missing
                // field.
                if (titleInput.getText().toString().isEmpty()) {
                    titleInput.setError("Cannot be empty");
                } else if (startDate == null) {
                    startDateView.setError("Cannot be empty");
                } else if (endDate == null) {
                    endDateView.setError("Cannot be empty");
                } else {
                    // Example: title Party with dates 20261224 and 20261226 gives the VEVENT that
                    // DisplayScanTest scans back as an event.
                    BitmapHolder.showQr(Event.this, "BEGIN:VEVENT\nSUMMARY:" + titleInput.getText() + "\nDTSTART:" + startDate
                            + "\nDTEND:" + endDate + "\nEND:VEVENT");
                }
            }
        });
    }

    /**
     * The dialog opens on today's date each time, not on a date that was picked earlier.
     */
    private void pickDate(int target) {
        // Must be set before the dialog shows, because the listener receives only this activity
        // and has no other way to tell which date it is setting.
        pickerTarget = target;
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the value is
        // passed through unchanged.
        new DatePickerDialog(this, new EventDateListener(this), today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }
}

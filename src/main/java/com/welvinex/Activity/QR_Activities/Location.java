/*
 * Builds a geo: URI from two typed coordinates and encodes it as a QR code through
 * BitmapHolder.showQr. Latitude is checked before longitude, so when both are blank only the
 * latitude field shows an error.
 */
package com.welvinex.Activity.QR_Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Splash_screenn;

/**
 * Screen that builds a "geo:" payload from a latitude and a longitude.
 */
public class Location extends AppCompatActivity {
    public EditText latitudeInput, longitudeInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        Splash_screenn.showAdIfLoaded(this);
        latitudeInput = findViewById(R.id.latitude);
        longitudeInput = findViewById(R.id.longitude);
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (latitudeInput.getText().toString().isEmpty()) {
                    latitudeInput.setError("Cannot be empty");
                } else if (longitudeInput.getText().toString().isEmpty()) {
                    longitudeInput.setError("Cannot be empty");
                } else {
                    // Example: 1.5 and 2.5 give geo:1.5,2.5, the payload DisplayScanTest reads
                    // back as a location. Both values are used as typed; this method checks only
                    // that they are non-empty.
                    BitmapHolder.showQr(Location.this, "geo:" + latitudeInput.getText() + "," + longitudeInput.getText());
                }
            }
        });
    }
}

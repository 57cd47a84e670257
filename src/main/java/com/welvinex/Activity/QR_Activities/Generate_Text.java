/*
 * Encodes the typed text as a QR code through BitmapHolder.showQr, which also opens the display
 * screen. Empty input is refused with an error on the field, and nothing is started.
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
 * Screen that encodes the text as typed.
 */
public class Generate_Text extends AppCompatActivity {
    public EditText contentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_text);
        Splash_screenn.showAdIfLoaded(this);
        contentInput = findViewById(R.id.content);
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the empty string is refused; input made of spaces alone passes this check.
                if (contentInput.getText().toString().isEmpty()) {
                    contentInput.setError("Cannot be empty");
                } else {
                    // Passed without trimming, so leading and trailing whitespace is encoded too.
                    BitmapHolder.showQr(Generate_Text.this, contentInput.getText().toString());
                }
            }
        });
    }
}

/*
 * Joins three inputs into a MATMSG payload and passes it to BitmapHolder.showQr, which encodes the
 * QR code and opens the display screen. Subject and body may be blank; the screen blocks only a
 * missing address.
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
 * Screen that builds a "MATMSG:" payload from an address, a subject and a body.
 */
public class Email extends AppCompatActivity {
    public EditText emailInput, subjectInput, contentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        Splash_screenn.showAdIfLoaded(this);
        emailInput = findViewById(R.id.email);
        subjectInput = findViewById(R.id.subject);
        contentInput = findViewById(R.id.content);
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the address is required.
                if (emailInput.getText().toString().isEmpty()) {
                    emailInput.setError("Cannot be empty");
                } else {
                    BitmapHolder.showQr(Email.this, "MATMSG:TO:" + emailInput.getText() + ";SUB:" + subjectInput.getText()
                            + ";BODY:" + contentInput.getText() + ";;");
                }
            }
        });
    }
}

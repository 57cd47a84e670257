/*
 * Collects five contact fields, joins them into vCard 3.0 text and hands that to
 * BitmapHolder.showQr, which encodes the QR code and opens the display screen. When the screen is
 * created it also loads a banner ad with a ContactInfoItem listener bound to this activity. Only
 * the name is checked before encoding; the other fields may be blank.
 */
package com.welvinex.Activity.QR_Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.intent.qr.ContactInfoItem;
import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.google.android.gms.ads.AdView;
import com.welvinex.Activity.Splash_screenn;

/**
 * Screen that builds a vCard from a name, phone number, email, address and job title.
 */
public class Contact_Infu extends AppCompatActivity {
    /**
     * Looked up in onCreate and read on each button press.
     */
    public EditText nameInput, phoneNumberInput, emailInput, addressInput, titleInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_infu);
        Splash_screenn.showAdIfLoaded(this);
        AdView adView = new AdView(this);
        adView.setAdListener(new ContactInfoItem(this));
        adView.loadAd();
        nameInput = findViewById(R.id.name);
        phoneNumberInput = findViewById(R.id.phonenumber);
        emailInput = findViewById(R.id.email);
        addressInput = findViewById(R.id.address);
        titleInput = findViewById(R.id.title);
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is required.
                if (nameInput.getText().toString().isEmpty()) {
                    nameInput.setError("Cannot be empty");
                } else {
                    // Blank optional fields still emit their keys: a name of Ann with nothing else
                    // gives FN:Ann followed by empty TEL:, EMAIL:, ADR: and TITLE: lines. Field
                    // text goes in exactly as typed.
                    BitmapHolder.showQr(Contact_Infu.this, "BEGIN:VCARD\nVERSION:3.0\nFN:" + nameInput.getText()
                            + "\nTEL:" + phoneNumberInput.getText() + "\nEMAIL:" + emailInput.getText()
                            + "\nADR:" + addressInput.getText() + "\nTITLE:" + titleInput.getText() + "\nEND:VCARD");
                }
            }
        });
    }
}

/*
 * Copies the clipboard's first item into a text view when the screen opens, then encodes that text
 * as a QR code through BitmapHolder.showQr when the button is pressed. The clipboard is read only
 * once, in onCreate, so text copied later does not appear until the screen is created again.
 */
package com.welvinex.Activity.QR_Activities;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Splash_screenn;

/**
 * Screen that shows the clipboard's text and encodes it.
 */
public class Content_from_clipboard extends AppCompatActivity {
    public TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_from_clipboard);
        Splash_screenn.showAdIfLoaded(this);
        contentView = findViewById(R.id.content);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            // coerceToText turns a non-text clip, such as a URI or an intent, into text; any items
            // after index 0 are ignored.
            contentView.setText(clipboard.getPrimaryClip().getItemAt(0).coerceToText(this));
        }
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also fires when a clip exists but coerces to empty text.
                if (contentView.getText().toString().isEmpty()) {
                    contentView.setError("Clipboard is empty");
                } else {
                    BitmapHolder.showQr(Content_from_clipboard.this, contentView.getText().toString());
                }
            }
        });
    }
}

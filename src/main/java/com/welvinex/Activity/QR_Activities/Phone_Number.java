/*
 * Turns a typed phone number into a "tel:" QR code image and opens Display_GenratedQR to show it.
 * The click handler builds the text and has zxing's MultiFormatWriter encode it, then copies the
 * resulting bit matrix into a bitmap. That bitmap is stored in the shared static
 * BitmapHolder.bitmap before the display screen is started, because the Intent carries no extras.
 */
package com.welvinex.Activity.QR_Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Display_GenratedQR;
import com.welvinex.Activity.Splash_screenn;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class Phone_Number extends AppCompatActivity {
    public EditText phoneNumberInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone__number);
        Splash_screenn.showAdIfLoaded(this);
        phoneNumberInput = findViewById(R.id.phonenumber);
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is not checked, so an empty field still produces a code for the bare
                // text "tel:", while "5551234" becomes "tel:5551234".
                String AfgText = phoneNumberInput.getText().toString();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("tel:" + AfgText);
                MultiFormatWriter writer = new MultiFormatWriter();
                try {
                    BitMatrix matrix = writer.encode(stringBuilder.toString(), BarcodeFormat.QR_CODE, 600, 600);
                    int width = matrix.getWidth();
                    int height = matrix.getHeight();
                    // Width and height are read back from the matrix rather than assumed to be
                    // 600, and pixels are stored row by row, so cell (3, 2) of a 600-wide matrix
                    // lands at index 2*600+3 = 1203.
                    int[] pixels = new int[(width * height)];
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            // Set cells become opaque black (0xFF000000) and clear cells opaque
                            // white (0xFFFFFFFF) as ARGB ints.
                            pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    BitmapHolder.bitmap = bitmap;
                    startActivity(new Intent(Phone_Number.this, Display_GenratedQR.class));
                } catch (WriterException e) {
                    // On an encoding failure only the stack trace is printed; no bitmap is stored
                    // and no screen opens.
                    e.printStackTrace();
                }
            }
        });
    }

}

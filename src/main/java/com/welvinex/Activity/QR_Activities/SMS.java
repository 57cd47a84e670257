/*
 * Builds an "smsto:" QR code from a phone number and a message, then opens Display_GenratedQR to
 * show it. The click listener refuses an empty number by setting an error on that field. Otherwise
 * genrateSMS joins both texts, encodes them with zxing and paints the matrix into a
 * black-and-white bitmap. It places that bitmap in the static BitmapHolder.bitmap before starting
 * the display screen, since the Intent itself carries nothing.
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

public class SMS extends AppCompatActivity {
    public EditText phoneNumberInput;
    public EditText messageInput;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_m_s);
        Splash_screenn.showAdIfLoaded(this);
        phoneNumberInput=findViewById(R.id.phonenumber);
        messageInput=findViewById(R.id.content);
        final Button genrate=findViewById(R.id.genrate);
        genrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the number is required, so an empty message still passes and yields text
                // that ends in a bare colon, such as "smsto:5551234:".
                if (phoneNumberInput.getText().toString().isEmpty())
                {
                    phoneNumberInput.setError("Cannot be empty");
                }
                else {
                    genrateSMS(phoneNumberInput.getText().toString(),messageInput.getText().toString());
                }
            }
        });
    }
    private void genrateSMS(String phoneNumber, String content) {
        String StartTo="smsto:";
        String  middle=":";
        // Number and message are joined with ":" and are not escaped, so "5551234" and "Hi" give
        // "smsto:5551234:Hi".
        String message=StartTo+phoneNumber+middle+content;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(message);
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix matrix = writer.encode(stringBuilder.toString(), BarcodeFormat.QR_CODE, 600, 600);
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                // The buffer holds one int per matrix cell in row-major order, and offset is the
                // start index of row y. The size comes from the matrix, not from the requested
                // 600.
                int[] pixels = new int[(width * height)];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // -16777216 is opaque black for set cells and -1 is opaque white for clear
                        // ones.
                        pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                BitmapHolder.bitmap = bitmap;
                startActivity(new Intent(SMS.this, Display_GenratedQR.class));
        }
        catch (WriterException e) {
            // A WriterException is only logged, which leaves BitmapHolder.bitmap unchanged and
            // starts no screen.
            e.printStackTrace();
        }
    }
}

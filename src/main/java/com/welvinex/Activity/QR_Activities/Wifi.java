/*
 * Builds a Wi-Fi network QR code from a network name and a password, then opens Display_GenratedQR
 * to show it. The click listener passes both fields to genrateQr, which escapes them and assembles
 * the WIFI: text. It then encodes that text with zxing and copies the bit matrix into a
 * black-and-white bitmap. The bitmap is stored in the static BitmapHolder.bitmap before the
 * display screen is started.
 */
package com.welvinex.Activity.QR_Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.shared.BitmapHolder;
import app.util.Util;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Display_GenratedQR;
import com.welvinex.Activity.Splash_screenn;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class Wifi extends AppCompatActivity {
    public static final int defaultCode = 0;
    public EditText networkNameInput;
    public EditText passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        Splash_screenn.showAdIfLoaded(this);
        networkNameInput = findViewById(R.id.networkname);
        passwordInput= findViewById(R.id.password);
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read at click time, so edits made later are picked up on the
                // next click, and nothing is validated here.
                genrateQr(networkNameInput.getText().toString(),passwordInput.getText().toString());
            }
        });
    }

    /**
     * Assembles "WIFI:T:WPA;S:<name>;" and then a "P:" field with the escaped password and a ";;"
     * terminator built through Util.newBuilderWith. The result is encoded, and its bitmap is
     * handed off before the display screen starts.
     */
    private void genrateQr(String networkName, String password) {
        String netName=networkName;
        String Start="WIFI:T:WPA;S:";
        String  end=";";
        String psName=password;
        String ENDD=";;";
        // The security type is always WPA. Name and password get a \ before \ ; , : and ", so "Home"
        // gives the prefix "WIFI:T:WPA;S:Home;". Neither field is checked for empty input.
        String message=Start+escape(netName)+end+Util.newBuilderWith("P:").append(escape(psName)).append(ENDD).toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(message);
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix matrix = writer.encode(stringBuilder.toString(), BarcodeFormat.QR_CODE, 600, 600);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The pixel buffer is sized from the matrix and filled in row-major order, with row y
            // starting at y*width, so in a 600-wide matrix row 1 begins at index 600.
            int[] pixels = new int[(width * height)];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set cells get black (-16777216, that is 0xFF000000) and all other cells get
                    // white (-1), both fully opaque.
                    pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            BitmapHolder.bitmap = bitmap;
            startActivity(new Intent(Wifi.this, Display_GenratedQR.class));
        }
        catch (WriterException e) {
            // On failure only the trace is logged, no bitmap is stored and no screen opens.
            e.printStackTrace();
        }
    }

    /**
     * Puts a \ before \ ; , : and ", which zxing's Wi-Fi parser removes again.
     */
    private static String escape(String value) {
        // The pattern is the character class [\\;,:"], and the replacement \\$0 is a literal
        // backslash followed by the whole match. So "a;b:c" becomes "a\;b\:c", and a lone "\"
        // becomes "\\".
        return value.replaceAll("[\\\\;,:\"]", "\\\\$0");
    }
}

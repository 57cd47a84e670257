/*
 * Reads the target format and a heading from the launching intent, then on each button press
 * checks the typed text, encodes it through BitmapHolder.encode and opens Display_GeneratedBC.
 * Empty input and text the chosen format rejects are both reported as an error on the input field,
 * and in those cases no activity is started. The image height depends on the format, so square 2D
 * symbols are not stretched into a wide box.
 */
package com.welvinex.Activity.BarCode_Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.BitmapHolder;

import com.falcon.barcodeqrcodescanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.welvinex.Activity.Display_GeneratedBC;
import com.welvinex.Activity.Splash_screenn;

/**
 * Screen that encodes the typed text in the format given under "type", named under "name", and
 * hands the bitmap to Display_GeneratedBC.
 */
public class Barcode_Genreator extends AppCompatActivity {
    /**
     * Null if the launching intent carries no "type" extra.
     */
    public BarcodeFormat format;
    public EditText contentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_genreator);
        Splash_screenn.showAdIfLoaded(this);
        // The cast throws ClassCastException if "type" holds some other Serializable.
        format = (BarcodeFormat) getIntent().getSerializableExtra("type");
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        contentInput = findViewById(R.id.content);
        ((Button) findViewById(R.id.genrate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = contentInput.getText().toString();
                // Checked first so empty input gets a fixed message instead of reaching the
                // writer.
                if (text.isEmpty()) {
                    contentInput.setError("Cannot be empty");
                    return;
                }
                // Aztec and Data Matrix are square; linear codes and PDF 417 are drawn wide.
                boolean square = format == BarcodeFormat.AZTEC || format == BarcodeFormat.DATA_MATRIX;
                try {
                    // Example: DATA_MATRIX is drawn at 600 by 600 and CODE_128 at 600 by 300.
                    BitmapHolder.encode(text, format, 600, square ? 600 : 300);
                    // Reached only when encode returned normally, so the display screen finds this
                    // text's bitmap.
                    startActivity(new Intent(Barcode_Genreator.this, Display_GeneratedBC.class));
                } catch (WriterException | IllegalArgumentException e) {
                    // Text the format refuses: letters for EAN-13, a wrong length or check digit.
                    contentInput.setError(e.getMessage());
                }
            }
        });
    }
}

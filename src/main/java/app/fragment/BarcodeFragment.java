/*
 * Builds the barcode format menu: each of twelve tiles in fragment_bar__code starts
 * Barcode_Genreator with two extras, the ZXing BarcodeFormat under "type" and its text label under
 * "name". Tile references stay in public fields, and each listener calls getActivity() only when
 * tapped, so the fragment must still be attached at that moment. Adding a format takes a tile id
 * in the layout, a field and a listener of the same shape.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.falcon.barcodeqrcodescanner.R;
import com.google.zxing.BarcodeFormat;
import com.welvinex.Activity.BarCode_Activities.Barcode_Genreator;

public class BarcodeFragment extends Fragment {

   /**
    * Each field holds one tile found in onCreateView; all stay null until the view is created.
    */
   public ConstraintLayout ean13Layout, ean8Layout, upcaLayout, upceLayout, codabarLayout, code39Layout, code93Layout, code128Layout, aztecLayout, dataMatrixLayout, itfLayout, pdf417Layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

     // attachToRoot is false because the fragment manager places the returned view into the
     // container.
     View view=  inflater.inflate(R.layout.fragment_bar__code, container, false);

        // findViewById gives null for an id the layout lacks, and the next setOnClickListener
        // would then throw, so each id must exist in fragment_bar__code.
        ean13Layout = (ConstraintLayout)view.findViewById(R.id.ean13g);
        ean13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                // BarcodeFormat is an enum, so it travels as a Serializable extra and the receiver
                // reads it back with getSerializableExtra.
                intent.putExtra("type", BarcodeFormat.EAN_13);
                // The label equals the enum constant's name, so BarcodeFormat.EAN_13.name() gives
                // the same text; keep the two in step when editing.
                intent.putExtra("name", ("EAN_13"));
                startActivity(intent);
            }
        });

        // EAN-8 tile, built the same way with only the format and label changed.
        ean8Layout = (ConstraintLayout)view.findViewById(R.id.ean8);
        ean8Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.EAN_8);
                intent.putExtra("name", ("EAN_8"));
                startActivity(intent);
            }
        });

        // UPC-A tile; UPC_A is the 12-digit retail barcode format.
        upcaLayout = (ConstraintLayout)view.findViewById(R.id.upcA);
        upcaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.UPC_A);
                intent.putExtra("name", ("UPC_A"));
                startActivity(intent);
            }
        });

        // UPC-E tile, the compressed 8-digit UPC form.
        upceLayout = (ConstraintLayout)view.findViewById(R.id.upce);
        upceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.UPC_E);
                intent.putExtra("name", ("UPC_E"));
                startActivity(intent);
            }
        });

        // Codabar tile, following the same two-extra pattern.
        codabarLayout = (ConstraintLayout)view.findViewById(R.id.codabaR);
        codabarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.CODABAR);
                intent.putExtra("name", ("CODABAR"));
                startActivity(intent);
            }
        });

        // Code 39 tile; together with Code 93 and Code 128 after it, these are one-dimensional
        // formats.
        code39Layout = (ConstraintLayout)view.findViewById(R.id.codE39);
        code39Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.CODE_39);
                intent.putExtra("name", ("CODE_39"));
                startActivity(intent);
            }
        });

        code93Layout = (ConstraintLayout)view.findViewById(R.id.codE93);
        code93Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.CODE_93);
                intent.putExtra("name", ("CODE_93"));
                startActivity(intent);
            }
        });

        code128Layout = (ConstraintLayout)view.findViewById(R.id.codE128);
        code128Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.CODE_128);
                intent.putExtra("name", ("CODE_128"));
                startActivity(intent);
            }
        });

        // Aztec tile; Aztec, Data Matrix and PDF417 are two-dimensional formats, while ITF between
        // them stays linear.
        aztecLayout = (ConstraintLayout)view.findViewById(R.id.azteC);
        aztecLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.AZTEC);
                intent.putExtra("name", ("AZTEC"));
                startActivity(intent);
            }
        });

        dataMatrixLayout = (ConstraintLayout)view.findViewById(R.id.dataMatrix);
        dataMatrixLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.DATA_MATRIX);
                intent.putExtra("name", ("DATA_MATRIX"));
                startActivity(intent);
            }
        });

        // ITF tile, interleaved 2 of 5, which encodes digits in pairs.
        itfLayout = (ConstraintLayout)view.findViewById(R.id.itF);
        itfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.ITF);
                intent.putExtra("name", ("ITF"));
                startActivity(intent);
            }
        });

        // PDF417 tile, the last of the twelve listeners set up before the view is returned.
        pdf417Layout = (ConstraintLayout)view.findViewById(R.id.pdf417);
        pdf417Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Barcode_Genreator.class);
                intent.putExtra("type", BarcodeFormat.PDF_417);
                intent.putExtra("name", ("PDF_417"));
                startActivity(intent);
            }
        });


        return view;

    }
}

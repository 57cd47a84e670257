/*
 * A barcode scanning screen with two input paths that end in Display_Scan. The live camera decodes
 * continuously through DecoratedBarcodeView, and each hit is stored in the static
 * BitmapHolder.rawResult before Display_Scan is started. The gallery path checks storage
 * permission (request 10), opens an image picker (request 100), decodes the chosen image with
 * decodeQrCode and stores it in BitmapHolder.decodedResult. The screen's lifecycle pauses and
 * resumes the camera, and a single CameraSettings instance plus the torchOn flag carry camera and
 * torch state between the click handlers.
 */
package com.welvinex.Activity.Scan_Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Splash_screenn;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.scan.BitmapHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Scan_Activity extends Activity {

    /**
     * Set in onCreate; every handler and lifecycle method below relies on onCreate having run
     * first.
     */
    public DecoratedBarcodeView barcodeView;
    public TextView galleryIcon;
    public static final int DEFAULT_INDEX = 0;

    public ConstraintLayout galleryLayout;
    /**
     * The camera-switch handler turns the torch off and forces this false before changing camera.
     */
    public boolean torchOn;
    public TextView torchIcon;
    /**
     * Serves both continuous and single decoding, handing each result over through the static
     * holder rather than as an intent extra; in continuous mode several results, and so several
     * launches, may follow one another.
     */
    public BarcodeCallback resultCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

                BitmapHolder.rawResult = result;
                Intent intent = new Intent(Scan_Activity.this, Display_Scan.class);
                startActivity(intent);

        }

        // Candidate points found before a full decode are ignored.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }


    };

    /**
     * Takes a View so a layout can bind it as an onClick handler, as pause and resume below also
     * do.
     */
    public void triggerScan(View view) {
        // decode a single result and report it to resultCallback
        barcodeView.decodeSingle(resultCallback);
    }

    /**
     * Stops the inner barcode view's camera; resume restarts it with its current settings.
     */
    public void pause(View view) {
        barcodeView.getBarcodeView().pause();
    }

    public void resume(View view) {
       barcodeView.getBarcodeView().resume();
    }


    /**
     * Reads the image at uri through the content resolver, copies its pixels into an int array of
     * width times height entries (640x480 gives 307200), binarizes them and runs
     * MultiFormatReader; it returns null after a toast when no code is found or the stream fails.
     */
    public final Result decodeQrCode(Uri uri) {
        Result result = null;
        Map<DecodeHintType, Boolean> hints = new EnumMap<>(DecodeHintType.class);
        // No POSSIBLE_FORMATS hint is given, so unlike the live camera this reader is not limited
        // to QR_CODE and CODE_39.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bMap;
            // try-with-resources closes the stream as soon as the bitmap is decoded.
            try (InputStream ims = getContentResolver().openInputStream(uri)) {
                bMap = BitmapFactory.decodeStream(ims, null, options);
            }

            // convert the image into a binary bitmap... blackbox ftw
            int[] intArray = new int[bMap.getWidth() * bMap.getHeight()];
            // copy pixel data from the Bitmap into the 'intArray' array
            bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bMap.getWidth(), bMap.getHeight(), intArray);
            HybridBinarizer binarizer = new HybridBinarizer(source);
            BinaryBitmap bitmap = new BinaryBitmap(binarizer);

            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            // decodeWithState reuses the hints set just above, whereas decode(image) would reset
            // them.
            result = reader.decodeWithState(bitmap);


        } catch (NotFoundException | IOException e) {
            // Both failures are reported the same way and leave result null for the caller.
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return result;
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_camra_view);

        Splash_screenn.showAdIfLoaded(Scan_Activity.this);

        ConstraintLayout openSettings = findViewById(R.id.bottom_setting);
        ConstraintLayout openGenrate = findViewById(R.id.bottom_genrate);
        ConstraintLayout openbottom = findViewById(R.id.setting_bottom);
        ConstraintLayout changeCamera = findViewById(R.id.cam_change);
        ConstraintLayout torchOnOff = findViewById(R.id.cam_torch);

        torchIcon = findViewById(R.id.torch_ic);
        galleryIcon = findViewById(R.id.gallery_ic);


        // Kept for the life of the screen; the torch and camera-switch handlers both read it to
        // learn which camera was last requested.
        CameraSettings settings = new CameraSettings();


        galleryLayout = findViewById(R.id.gallery);
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Request code 10 routes the answer to onRequestPermissionsResult, which opens the
                // same picker when permission is granted.
                if (ContextCompat.checkSelfPermission(Scan_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Scan_Activity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            10);
                } else {
                    // means permission is already granted
                    // do you work now
                    Intent loadImgIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 100 is matched in onActivityResult.
                    startActivityForResult(loadImgIntent,100);
                }


            }
        });

        barcodeView = findViewById(R.id.barcode_view);
        barcodeView.setStatusText(" ");

        // The live camera decoder recognises only these two formats.
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeView.initializeFromIntent(getIntent());
        // decode continuously and report each result to resultCallback
        // The camera starts in continuous mode; triggerScan switches the same view to SINGLE.
        barcodeView.decodeContinuous(resultCallback);


        openSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each tap flips the settings panel between shown and gone.
                if (openbottom.getVisibility() == View.VISIBLE) {

                    openbottom.setVisibility(View.GONE);


                } else {

                    openbottom.setVisibility(View.VISIBLE);
                }


            }
        });

        openGenrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        torchOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The torch button does nothing while the front camera is the one requested.
                if (settings.getRequestedCameraId() != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (torchOn) {
                        torchOn = false;
                        barcodeView.setTorchOff();
                        torchIcon.setBackground(ContextCompat.getDrawable(Scan_Activity.this, R.drawable.flashoff));
                    } else {
                        barcodeView.setTorchOn();

                        torchIcon.setBackground(ContextCompat.getDrawable(Scan_Activity.this, R.drawable.flashclr));
                        galleryIcon.setBackground(ContextCompat.getDrawable(Scan_Activity.this, R.drawable.galary));
                        torchOn = true;
                    }
                }

            }
        });



        changeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every camera switch begins with the torch off and both the flag and the icon
                // reset to match.
                barcodeView.setTorchOff();
                torchOn = false;
                torchIcon.setBackground(ContextCompat.getDrawable(Scan_Activity.this, R.drawable.flashoff));
                if (settings.getRequestedCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                    settings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
                    // The updated settings are applied, then the pause and resume pair reopens the
                    // camera with them.
                    barcodeView.setCameraSettings(settings);
                    // The pause() then resume() pair is the same sequence used in onPause and onResume,
                    // applied after the new settings are set.
                    barcodeView.getBarcodeView().pause();
                    barcodeView.getBarcodeView().resume();

                } else {
                    settings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    barcodeView.setCameraSettings(settings);
                    barcodeView.setTorchOn();
                    barcodeView.getBarcodeView().pause();
                    barcodeView.getBarcodeView().resume();
                }

            }
        });

    }



    @Override
    public void onResume() {
        super.onResume();
        // The camera runs only while the activity is in the foreground; onPause releases it.
        barcodeView.getBarcodeView().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.getBarcodeView().pause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 100:
                if(resultCode == RESULT_OK){
                    Uri uri = data.getData();
                    try {
                        // This load only checks that the image can be read; decodeQrCode reopens
                        // the uri and decodes it separately.
                        Bitmap bMap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        if(bMap != null){
                            // convert the image into a binary bitmap... blackbox ftw
                            int intArray[] = new int[bMap.getWidth()*bMap.getHeight()];
                            // copy pixel data from the Bitmap into the 'intArray' array
                            bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());
                            // A failed decode stores null here, so decodedResult never keeps a
                            // value from an earlier gallery scan.
                            BitmapHolder.decodedResult=decodeQrCode(uri);
                            // Cleared so an older camera result does not sit beside the new
                            // gallery result.
                            BitmapHolder.rawResult = null;

                            // start the activity here
                            if(BitmapHolder.decodedResult !=null){
                                // When nothing decodes, decodeQrCode has already shown a toast and
                                // the user stays on this screen.
                                startActivity(new Intent(this, Display_Scan.class));
                            }

                        }else{
                            Toast.makeText(this, "Null Bitmap", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets first chance at each key; only keys it does not consume reach the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10: {
                // An empty grantResults array, as when the request is interrupted, is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted

                    Intent loadImgIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(loadImgIntent, 100);

                } else {

                    Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
                    // permission denied


                }
                return;
            }
        }
    }



}

/*
 * Hosts the tab pager and puts the scanner behind the camera permission. A tap on the scan control
 * opens Scan_Activity at once when the permission is already held; otherwise it asks for it, and
 * the result callback either opens the scanner or shows a toast. Both routes end in the same
 * Intent, so the scanner is never started without the permission having been granted.
 */
package com.welvinex.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabPagerAdapter;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Scan_Activities.Scan_Activity;

/**
 * Main screen: the QR and barcode pages, and the control that opens the scanner once the camera
 * permission is granted (Scan_Activity does not ask for it).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Splash_screenn.showAdIfLoaded(this);
        ((ViewPager2) findViewById(R.id.pager)).setAdapter(new TabPagerAdapter(this));
        // The permission is checked on every tap, because the user can revoke it in settings after
        // granting it.
        findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(MainActivity.this, Scan_Activity.class));
                } else {
                    // Asks for the camera alone, so the callback below only needs to look at the
                    // first result.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, 20);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which arrives when the request is interrupted, is treated as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens the scanner straight after a grant, so the user does not have to tap again.
            startActivity(new Intent(this, Scan_Activity.class));
        } else {
            Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
        }
    }
}

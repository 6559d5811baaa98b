/*
 * Shows the splash layout, logs a crash-reporting breadcrumb and, after 2000 ms, opens Home and
 * finishes itself. onDestroy cancels the pending launch if the screen goes away first. The class
 * also holds storage-permission helpers: checkPermission and requestPermission query and ask for
 * WRITE_EXTERNAL_STORAGE. onRequestPermissionsResult opens Home on a grant; on a denial it shows a
 * toast and possibly a dialog that asks again.
 */
package com.peldetia.appinfo.Controller.Splash;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crash.FirebaseCrash;
import com.peldetia.appinfo.Controller.Home.Home;
import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.SPreferences;

public class Splash extends AppCompatActivity {

    /**
     * Tags the storage request so onRequestPermissionsResult can recognise its own result.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    Activity mActivity = this;

    /**
     * Splash delay in milliseconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    /**
     * Created with the activity on the main thread, so the delayed Runnable runs there. It is kept
     * as a field so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FirebaseCrash.log("MainActivity started");

        // Calling finish() right after startActivity removes the splash from the back stack, so
        // pressing back in Home does not return here.
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                startActivity(new Intent(mActivity, Home.class));
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this handler, so leaving
        // before 2000 ms does not start Home later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean checkPermission() {
        // True only when WRITE_EXTERNAL_STORAGE is already granted.
        if (ContextCompat.checkSelfPermission(mActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED  ) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // Asynchronous; the user's answer arrives in onRequestPermissionsResult with code 200.
        ActivityCompat.requestPermissions(mActivity, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array means the request was interrupted, and nothing happens
            // then.
            if (grantResults.length > 0) {
                boolean accessStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (accessStorage) {
                    if ((SPreferences.getinstance().getId(mActivity)).equalsIgnoreCase("")) {
                        startActivity(new Intent(mActivity, Home.class));
                        finish();
                    } else {
                        startActivity(new Intent(mActivity, Home.class));
                        finish();
                    }

                } else {
                    Toast.makeText(mActivity, "Permission Denied, You cannot access STORAGE.", Toast.LENGTH_LONG).show();
                    // shouldShowRequestPermissionRationale exists from API 23 and is true after a
                    // plain denial without "don't ask again". Pressing OK re-requests, and that
                    // result comes back through this method.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                            showMessageOKCancel("You need to allow access to both the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE},
                                                        PERMISSION_REQUEST_CODE);
                                            }
                                        }
                                    });
                            return;
                        }
                    }

                }
            }
        }
    }

    /**
     * Cancel has no listener and only dismisses the dialog, leaving the permission denied.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}

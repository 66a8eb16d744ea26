/*
 * Base activity that tracks the default network and shows a dialog when there is no internet. On
 * API 24 and above, onCreate registers a default-network callback that posts its events to the
 * main thread, where wasOffline is read and written. onNetworkConnect runs only on a change from
 * offline to available. Subclasses override refreshAction for the dialog's button. onDestroy
 * unregisters the callback, drops pending posts and dismisses the dialog.
 */
package com.eltevel.appcore.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eltevel.appcore.ApplicationBase;
import com.eltevel.appcore.R;

public class BaseActivity extends AppCompatActivity {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback networkCallback;
    private AlertDialog noInternetDialog;

    /**
     * onAvailable also reports a network that exists at registration, so only a network that
     * comes after a loss (or after starting offline) counts as a reconnect.
     */
    private boolean wasOffline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerDefaultNetworkCallback needs API 24, so older devices get no reconnect handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The starting state comes from ApplicationBase.isOnline, which needs the
            // application's onCreate to have run.
            wasOffline = !ApplicationBase.isOnline();
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Callbacks arrive on a connectivity thread; posting keeps every access to
                    // wasOffline on the main thread.
                    mainHandler.post(() -> {
                        if (wasOffline) {
                            wasOffline = false;
                            onNetworkConnect();
                        }
                    });
                }

                @Override
                public void onLost(Network network) {
                    mainHandler.post(() -> wasOffline = true);
                }
            };
            getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);
        }
    }

    public void showNoInternetMessage() {
        // Stops a second dialog from stacking on one that is already showing.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            return;
        }
        noInternetDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.toast_no_internet_connection)
                .setPositiveButton(R.string.menu_refresh, (dialog, which) -> refreshAction())
                .show();
    }

    protected void refreshAction() {
    }

    /**
     * Called on the main thread when the network comes back.
     */
    public void onNetworkConnect() {
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
        Toast.makeText(this, R.string.toast_internet_connection_resume, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (networkCallback != null) {
            getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        }
        // Drops runnables not yet run, so no reconnect toast fires after the activity is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
        super.onDestroy();
    }
}

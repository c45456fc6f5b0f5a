/*
 * Abstract activity base that combines interstitial ads, connectivity monitoring, toast helpers
 * and shortcuts for launching activities. onCreate initialises the ad SDK and installs a listener
 * that caches an ad once the SDK reports ready. showCaramelAds then shows the cached ad, or counts
 * misses and requests a new cache on every fifth miss. A connectivity receiver is registered in
 * onResume and removed in onPause, and it forwards each change to onChangeNetworkStatus. The toast
 * helpers post to the UI thread, so they can be called from any thread.
 */
package com.lanvarex.connect.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caramelads.sdk.CaramelAdListener;
import com.caramelads.sdk.CaramelAds;

public abstract class BaseActivity extends AppCompatActivity implements IBaseController {

    /**
     * Counts the showCaramelAds calls in a row that found no loaded ad. It resets to 0 whenever an
     * ad is shown.
     */
    private int caramelAdsCounter = 0;

    /**
     * The receiver re-checks online status with NetworkUtils on every connectivity broadcast
     * rather than reading the intent extras.
     */
    private BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            // check Internet connectivity
            onChangeNetworkStatus(NetworkUtils.isDeviceOnline(context));
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that override onCreate must call super, or the ad SDK and its listener are
        // never set up for that screen.
        createFullScreenCaramelAds();
    }

    public void showCaramelAds() {
        if (CaramelAds.isLoaded()) {
            caramelAdsCounter = 0;
            CaramelAds.show();
        } else {
            caramelAdsCounter++;
            // Example: misses 1 to 4 do nothing, while the 5th, 10th, 15th and so on each request
            // a fresh cache. This limits reload requests while an ad is still loading.
            if ((caramelAdsCounter) % 5 == 0) {
                CaramelAds.cache(this);
            }
        }
    }

    public void createFullScreenCaramelAds() {
        CaramelAds.initialize(this);
        // Only sdkReady does anything, by caching the first ad. The other callbacks are empty, so
        // a closed or failed ad is not re-cached here; re-caching happens through onBackPressed
        // and the miss counter.
        CaramelAds.setAdListener(new CaramelAdListener() {
            @Override
            public void sdkReady() {
                CaramelAds.cache(BaseActivity.this);
            }

            @Override
            public void sdkFailed() {

            }

            @Override
            public void adLoaded() {
            }

            @Override
            public void adFailed() {
            }

            @Override
            public void adOpened() {
            }

            @Override
            public void adClicked() {
            }

            @Override
            public void adClosed() {
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Requests the next ad after the user leaves a screen, so that a later showCaramelAds call
        // is more likely to find one loaded.
        CaramelAds.cache(this);
    }

    /**
     * Both interstitial entry points end in showCaramelAds, so callers may use either one.
     */
    public void showInterstitialAds() {
        showCaramelInterstitialAds();
    }

    public void showCaramelInterstitialAds() {
        showCaramelAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in onResume is paired with removal in onPause, so the receiver only runs
        // while this activity is in the foreground and is never registered twice.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver();
    }

    public void showLongToast(String toastMessage) {
        // Null or empty messages are ignored. Other messages are posted through runOnUiThread, so
        // background threads can call this.
        if (toastMessage != null && toastMessage.length() > 0) {
            runOnUiThread(
                    () -> Toast.makeText(BaseActivity.this, toastMessage, Toast.LENGTH_LONG).show());
        }
    }

    public void showCenterToast(String toastMessage) {
        if (toastMessage != null && toastMessage.length() > 0) {
            runOnUiThread(() ->
            {
                Toast toast =
                        Toast.makeText(BaseActivity.this, toastMessage, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            });
        }
    }

    public void showShortToast(String toastMessage) {
        if (toastMessage != null && toastMessage.length() > 0) {
            runOnUiThread(
                    () -> Toast.makeText(BaseActivity.this, toastMessage, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * A null bundle starts the target with no extras; otherwise every entry of the bundle is
     * copied into the intent.
     */
    public void startActivity(Class newActivity, Bundle mBundle) {
        Intent intent = new Intent(BaseActivity.this, newActivity);

        if (null != mBundle) {
            intent.putExtras(mBundle);
        }

        startActivity(intent);
    }

    public void startActivityClearTask(Class newActivity, Bundle mBundle) {
        // CLEAR_TASK together with NEW_TASK empties the current task before the target starts, so
        // Back does not return to earlier screens.
        Intent intent =
                new Intent(BaseActivity.this, newActivity).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (null != mBundle) {
            intent.putExtras(mBundle);
        }

        startActivity(intent);
    }

    public void startActivityForResult(Class newActivity, Bundle mBundle,
                                       int requestCode) {
        Intent intent = new Intent(BaseActivity.this, newActivity);

        if (null != mBundle) {
            intent.putExtras(mBundle);
        }

        // The requestCode comes back in this activity's onActivityResult when the started screen
        // finishes.
        startActivityForResult(intent, requestCode);
    }

    /**
     * This method shows progressbar
     *
     * @param progressBar
     */
    protected void showProgressBar(ProgressBar progressBar) {
        if (null != progressBar) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
        }
    }

    /**
     * This method hides progressbar
     *
     * @param progressBar
     */
    protected void hideProgressBar(ProgressBar progressBar) {
        if (null != progressBar) {
            progressBar.setVisibility(ProgressBar.GONE);
        }
    }

    /**
     * This method set full screen mode requesting no title and full screen
     * flag
     */
    protected void setFullScreenMode() {
        // requestWindowFeature must run before setContentView, so call this early in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void registerReceiver() {
        if (networkStateReceiver != null) {
            registerReceiver(networkStateReceiver, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void unregisterReceiver() {
        if (networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
        }
    }

}

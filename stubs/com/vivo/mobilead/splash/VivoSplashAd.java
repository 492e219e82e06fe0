// Stand-in for the vivo ad SDK: fetches and draws no ad. Online it reports an ad shown for three
// seconds; with no active network, no ad. It answers on the main looper.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onNoAD(new AdError(40210, "no network"));
            } else {
                listener.onADPresent();
                handler.postDelayed(listener::onADDismissed, 3000);
            }
        });
    }

    public void close() { handler.removeCallbacksAndMessages(null); }
}

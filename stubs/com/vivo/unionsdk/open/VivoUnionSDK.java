// Stand-in for the vivo game-union SDK (billing, not rebuilt): records initSdk, answers every payment
// unpaid on the main thread.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    /** A payment's result code: -1, cancelled (unpaid). Only a test sets another. */
    public static int payResult = -1;
    private static final int NOT_INITIALISED = -100;
    private static boolean initialised;

    public static void initSdk(Context context, String appId, boolean debug) {
        initialised = true;
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        int code = initialised ? payResult : NOT_INITIALISED;
        new Handler(Looper.getMainLooper()).post(() -> callback.onVivoPayResult(code, new OrderResultInfo()));
    }
}

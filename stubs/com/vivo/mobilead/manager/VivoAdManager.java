// Stand-in for the vivo ad SDK: starts no ad service, only checks its arguments.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() { return INSTANCE; }

    public void init(Application application, String mediaId, VInitCallback callback) {
        if (application == null || mediaId == null || mediaId.isEmpty()) {
            callback.failed(new VivoAdError(402, application == null ? "no application" : "no media id"));
        } else {
            callback.suceess();
        }
    }
}

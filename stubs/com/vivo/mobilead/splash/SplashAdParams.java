// Stand-in for the vivo ad SDK: a splash ad's settings; it draws no ad, so it keeps none.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
    public static class Builder {
        public Builder(String positionId) { }

        public void setFetchTimeout(int timeout) { }

        public void setAppTitle(String title) { }

        public void setAppDesc(String desc) { }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) { }

        public void setSplashOrientation(int orientation) { }

        public SplashAdParams build() { return new SplashAdParams(); }
    }
}

// Stand-in for the vivo ad SDK: why it failed to start.
package com.vivo.mobilead.unified.base;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(int code, String msg) { super(code, msg); }

    @Override
    public String toString() { return "VivoAdError{code=" + code + ", msg='" + msg + "'}"; }
}

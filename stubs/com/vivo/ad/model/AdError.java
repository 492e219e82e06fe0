// Stand-in for the vivo ad SDK: an ad error's code and message.
package com.vivo.ad.model;

public class AdError {
    protected final int code;
    protected final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getErrorMsg() { return msg; }
}

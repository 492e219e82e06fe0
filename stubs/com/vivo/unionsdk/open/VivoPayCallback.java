// Stand-in for the vivo game-union SDK: the answer to VivoUnionSDK.payV2.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderInfo);
}

// Stand-in for the vivo game-union SDK: what is to be paid; it takes no payment, so it keeps none.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    public VivoPayInfo(String productName, String productDesc, String orderAmount, String vivoSignature,
            String appId, String transNo, String uid, String notifyUrl, String cpOrderNumber,
            String extInfo, String openId) { }
}

/*
 * Creates a payment order and starts payment through a single shared instance. pay() builds one
 * parameter map and signs it with the app key, then POSTs it with Volley to the trade URL. On a
 * respCode of "200" it passes the same price, signature and order number to VivoUnionSDK.payV2.
 * The result comes back through mVivoPayCallback, which shows a toast and calls success_back on
 * code 0. The static mActivity must be set through initActivity before pay, because the request
 * queue, toasts and payV2 all use it.
 */
package demo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPaySDK {
    /**
     * 请填写 VivoCpId。
     */
    private final String VIVO_CP_ID = "YOUR_VIVO_CP_ID";
    /**
     * 请填写 VivoAppId。
     */
    private final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";
    /**
     * 请填写 VivoAppKey。
     */
    private final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY";

    /**
     * Created eagerly and returned by getInstance.
     */
    private static final VivoPaySDK single=new VivoPaySDK();
    /**
     * Static, so initActivity on any instance sets it for all later pay calls and callbacks.
     */
    public static Activity mActivity=null;
    /**
     * Logs each message it receives and does nothing else.
     */
    public static Handler payFailedHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("sbsbsbmili","==handler");
        }
    };

    public static VivoPaySDK getInstance() { return single; }



    /**
     * Call this before pay; with mActivity still null, pay has no Context for the request queue or
     * toasts.
     */
    public void initActivity(Activity  mActivity)
    {
        this.mActivity=mActivity;
    }

    public void pay(String openId,String price)
    {


        /**
         * 1、向 https://pay.vivo.com.cn/vcoin/trade 接口请求创建订单。
         */
        HashMap<String, String> params = new HashMap<>();
        /**
         * 付款成功后的通知地址。
         */
        params.put("notifyUrl", "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url");
        /**
         * 支付金额。
         */
        params.put("orderAmount", price);
        /**
         * 商品说明。
         */
        params.put("productDesc", "解锁全部关卡");
        /**
         * 商品名称。
         */
        params.put("productName", "解锁全部关卡");
        /**
         * 订单时间，格式：yyyyMMddHHmmss。
         */
        params.put("orderTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        /**
         * 填写 VivoCpId。
         */
        params.put("cpId", VIVO_CP_ID);
        /**
         * 填写 VivoAppId。
         */
        params.put("appId", VIVO_APP_ID);
        /**
         * CP 订单号。
         */
        String cpOrderNumber = UUID.randomUUID().toString().replaceAll("-", "");
        // A random UUID with its dashes removed gives 32 hex characters. The same value goes into
        // both the trade request and VivoPayInfo, so both refer to one order.
        params.put("cpOrderNumber", cpOrderNumber);
        /**
         * 版本号。
         */
        params.put("version", "1.0");
        /**
         * 透传信息。
         */
        params.put("extInfo", "extInfo_test");

        /**
         * 生成签名信息。
         */
        String signatureStr = VivoSignUtils.getVivoSign(params, VIVO_APP_KEY);
        // The signature is computed from the entries present at this point. It is added only
        // afterwards, so it is not part of its own input, and signatureStr is reused for payV2.
        params.put("signature", signatureStr);
        /**
         * 签名方式：MD5。
         */
        params.put("signMethod", "MD5");
        params.put("version", "1.0.0");

        //直接向此地址创建订单
        String url = System.getProperty("vivo.trade.url", "https://pay.vivo.com.cn/vcoin/trade");
        // A new queue is made on every pay call, bound to the current mActivity.
        RequestQueue mQueue = Volley.newRequestQueue(mActivity);

        // The URL can be overridden by the vivo.trade.url system property and otherwise uses the
        // default. Volley delivers both listeners on the main thread, so the toasts and payV2 run
        // there.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,

                //若创建订单请求成功的返回结果
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.e("VivoPay响应信息",response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Any respCode other than "200" shows the order-error toast and stops, so
                        // payV2 is never reached.
                        String respCode = JsonParser.getString(jsonObject, "respCode");

                        //下单错误处理
                        if (!respCode.equals("200")) {
                            Toast.makeText(mActivity, "获取订单错误", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //vivo支付信息
                        mVivoPayInfo = new VivoPayInfo("解锁全部关卡", "解锁全部关卡", price, signatureStr, VIVO_APP_ID, "", "", "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url", cpOrderNumber, "", openId);
                        // The openId comes from the caller; the rest matches what was sent to the
                        // trade endpoint. The outcome arrives in mVivoPayCallback.
                        VivoUnionSDK.payV2(mActivity, mVivoPayInfo, mVivoPayCallback);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mActivity, "获取参数错误", Toast.LENGTH_SHORT).show();

            }
        }) {

            /**
             * 订单请求的 POST 参数.
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Volley form-encodes this map as the POST body, including signature and
                // signMethod.
                return params;
            }

        };

        /**
         * 开始提出订单请求
         */
        mQueue.add(stringRequest);
        mQueue.start();

    }

    private void success_back(){
        //要在此处发放道具CP 根据实际情况来定

    }


    /**
     * Overwritten by each successful order response; it holds the last payment info passed to
     * payV2.
     */
    private VivoPayInfo mVivoPayInfo;

    /**
     * vivo 支付结果回调
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode
                , OrderResultInfo orderInfo) {

            // Only resultCode 0 counts as success and leads to success_back. Every other code only
            // shows the failure toast.
            if(resultCode==0)
            {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                success_back();
            }
            else{
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    };

}

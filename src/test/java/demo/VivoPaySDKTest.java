/*
 * Tests the payment flow against a loopback order server. Each test brings the app to the front,
 * calls VivoPaySDK.pay and waits for the toast it shows. The server's URL is passed through the
 * vivo.trade.url system property and the payment result through VivoUnionSDK.payResult, and both
 * are reset after every test. The last test checks the signature rules directly.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.vivo.trade.OrderServer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import demo.sdk.VivoPaySDK;
import demo.sdk.VivoSignUtils;

@RunWith(RobolectricTestRunner.class)
public class VivoPaySDKTest {
    private OrderServer server;

    @Before
    public void setUp() throws Exception {
        server = new OrderServer();
        // The property is set before the app is started, so the app can see the server's random
        // port from the start.
        System.setProperty("vivo.trade.url", server.url());
        // Brings Wel to the front, which registers it with VivoPaySDK before pay is called.
        StartApp.toFront();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("vivo.trade.url");
        // payResult is static, so it is put back to -1; otherwise a paid result would leak into
        // later tests.
        VivoUnionSDK.payResult = -1;
    }

    private static String pay(String price) throws Exception {
        VivoPaySDK.getInstance().pay("openid", price);
        // Polls up to 500 times, 20 ms apart, which is about ten seconds. Each round sleeps so
        // work off the main thread can progress, then runs the main-looper tasks that are due, and
        // the loop stops at the first toast.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Gives null if no toast appeared in time.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void unpaid_fails() throws Exception {
        assertEquals("支付失败", pay("6.00"));
        // The server recorded the submitted form, in which the order number and the signature must
        // both have been sent non-empty.
        Map<String, String> order = server.orders.get(0);
        assertFalse(order.get("cpOrderNumber").isEmpty());
        assertFalse(order.get("signature").isEmpty());
    }

    @Test
    public void paid_succeeds() throws Exception {
        // With 0, the payment is expected to report success.
        VivoUnionSDK.payResult = 0;
        assertEquals("支付成功", pay("6.00"));
    }

    @Test
    public void refusedOrder_isOrderError() throws Exception {
        // The empty price is expected to make the server refuse the order.
        assertEquals("获取订单错误", pay(""));
    }

    @Test
    public void noServer_isRequestError() throws Exception {
        // With the server stopped the request cannot connect, which is expected to give the
        // request-error toast.
        server.stop();
        assertEquals("获取参数错误", pay("6.00"));
    }

    @Test
    public void signature_skipsEmptyAndSignKeys_sortsByKey() throws Exception {
        Map<String, String> params = Map.of("b", "2", "a", "1", "c", "", "signature", "x", "signMethod", "MD5");
        // c is empty and both signature keys are skipped, which leaves a=1&b=2& in key order ahead
        // of the hash of "key".
        assertEquals(md5("a=1&b=2&" + md5("key")), VivoSignUtils.getVivoSign(params, "key"));
    }

    private static String md5(String s) throws Exception {
        // Computes the MD5 hex separately from VivoSignUtils so that the check does not rely on
        // the code under test.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }
}

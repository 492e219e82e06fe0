/*
 * Starts the analytics, ad and union SDKs once when the activity is created, then on every start
 * builds splash ad parameters and loads a splash ad. The ad listener decides when to leave:
 * dismissal or a no-ad error both call jump(), which opens Wel and finishes this activity. A third
 * path runs through isForceMain: once the activity has paused, the next onResume also calls jump()
 * through goToMainActivity. vivoSplashAd and adParams are replaced on each onStart.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.ui.activity.Wel;
import demo.util.AppUtil;

public class SplashActivity extends Activity {
    private String TAG = "SplashActivity";
    private VivoSplashAd vivoSplashAd;
    private SplashAdParams adParams;

    /**
     * Only dismissal and no-ad change screens; present and click just log.
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.e(TAG, "onADDismissed: ");
            jump();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.e(TAG, "onNoAD: " + error.getErrorMsg());
            // vivoSplashAd is assigned before loadAd is called, so it is already set when this
            // listener runs for that ad.
            vivoSplashAd.close();
            jump();
        }

        @Override
        public void onADPresent() {
            Log.e(TAG, "onADPresent: ");
        }

        @Override
        public void onADClicked() {
            Log.e(TAG, "onADClicked: ");
        }
    };
    /**
     * Becomes true at the first onPause and never goes back to false. Any later resume, for
     * example after the ad opened another app, skips the ad flow.
     */
    private boolean isForceMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onStart, so the SDK init calls are made before the first splash load.
        initSDK();
        Log.e("------>", "SplashActivity  onCreate");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not once. Each return to this activity builds new parameters and
        // starts a new ad load.
        initProtraitParams();
        Log.e("------>", "SplashActivity  onStart");
    }

    private void initSDK() {
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "vivo");
        UMConfigure.setLogEnabled(false);
        Log.e("------>", "初始化广告SDK");
        // Passes the application object from AppUtil, not this activity. The result is only
        // logged, and the splash load in onStart does not wait for it.
        VivoAdManager.getInstance().init(AppUtil._myapplication, "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError error) {
                VOpenLog.e("SDKInit", "failed: " + error.toString());
            }
        });

        VOpenLog.setEnableLog(true);
        Log.e("------>", "初始化联运SDK");
        // Any exception from union SDK init is caught and logged, so onCreate still completes and
        // the splash flow goes on.
        try {
            VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
        } catch (Exception e) {
            Log.e("------> ", "SplashActivity -> " + e.toString());
        }

    }


    /**
     * 初始化 SplashAd 参数并加载广告。
     */
    private void initProtraitParams() {
        SplashAdParams.Builder builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // The ad fetch may take up to 3000 ms.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("殴打怪物");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(2);

        adParams = builder.build();
        vivoSplashAd = new VivoSplashAd(this, mSplashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    /**
     * 进入主页面
     */
    private void goToMainActivity() {
        jump();
    }

    /**
     * 跳转
     */
    private void jump() {
        Log.e("------> ", "SplashActivity -> jump");
        startActivity(new Intent(SplashActivity.this, Wel.class));
        // finish() removes the splash from the back stack, so Back on Wel does not return here.
        finish();
    }
}

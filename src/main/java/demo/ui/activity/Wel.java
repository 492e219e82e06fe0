/*
 * This is the activity the splash moves on to, and on creation it registers itself with the
 * VivoPaySDK singleton.
 */
package demo.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import demo.sdk.VivoPaySDK;

public class Wel extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoPaySDK.getInstance().initActivity(this);
    }
}

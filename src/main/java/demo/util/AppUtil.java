/*
 * Holds the Application set in MyApplication.onCreate, and stays null until then.
 */
package demo.util;

import android.app.Application;

public class AppUtil {
    public static Application _myapplication;
}

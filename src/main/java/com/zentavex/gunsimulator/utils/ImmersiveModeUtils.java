package com.zentavex.gunsimulator.utils;

import android.app.Activity;
import android.view.View;

public class ImmersiveModeUtils {

    // Sticky immersive mode: hides the navigation bar
    public static void setStickyImmersiveMode(Activity activity){
        // setSystemUiVisibility replaces all flags, so any flags set earlier on the decor view are
        // cleared. Sticky mode hides the bars again after a swipe reveals them.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    // Non-sticky immersive mode flag only
    public static void setImmersiveMode(Activity activity){
        // This also replaces every flag, which drops SYSTEM_UI_FLAG_HIDE_NAVIGATION if it was set
        // before.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}

/*
 * Lets a window's content draw edge to edge behind a transparent status bar and navigation bar.
 * The isDarkMode argument chooses whether the status bar icons are drawn dark or light.
 */
package com.ralmetor.atuman.common.utils.ui;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveUtils {

    /**
     * 实现沉浸式
     */
    public static void enableImmersiveMode(Window window, boolean isDarkMode) {
        if (window == null) return;
        // The window must draw the system bar backgrounds itself, or the colors set below have no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 要自定义背景，必须取消默认添加的背景
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarColor(Color.TRANSPARENT);
        final View decorView = window.getDecorView();//在 DecorView 上设置沉浸式的系统UI标志
        int ui = 0;
        if (isDarkMode) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons, which can be read
            // over a light background.
            ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        } else {
            ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        // The LAYOUT_FULLSCREEN and LAYOUT_HIDE_NAVIGATION flags let content extend under both
        // bars while the bars stay visible, so each layout must leave room for them itself, for
        // example with DisplayUtils.setViewBarHeight.
        decorView.setSystemUiVisibility(ui);
    }
}

/*
 * Reads the real metrics of an Activity's display once into static fields, sorts the width into
 * one of four size classes, and then works out the status bar height through three fallbacks in
 * turn. The unit converters and the status bar getters read these fields, so initScreen must run
 * first. Until it does, density is 1, scaledDensity is 0 and the status bar height is 0.
 */
package com.ralmetor.atuman.common.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.ralmetor.atuman.common.utils.string.StringHelper;

import java.lang.reflect.Field;

public class DisplayUtils {

    public static final int DISPLAY_SMALL = 0;   // 屏幕宽度 320 ~ 479
    public static final int DISPLAY_MIDDLE = 1;  // 屏幕宽度 480 ~ 719
    public static final int DISPLAY_LARGE = 2;   // 屏幕宽度 720 ~ 1079
    public static final int DISPLAY_XLARGE = 3;  // 其他屏幕宽度

    /**
     * 屏幕宽度，设备可能横向放置
     */
    public static int screenWidth;


    /**
     * 屏幕高度
     */
    public static int screenHeight;


    /**
     * 屏幕密度DPI
     */
    public static int screenDpi;


    /**
     * 屏幕密度
     */
    private static float density = 1;


    /**
     * 字体比例
     */
    private static float scaledDensity;

    //状态栏高度
    private static int statusBarHeight;

    //显示类型
    public static int displayType;

    //是否已初始化过
    private static boolean isInitialize = false;


    /**
     * 初始化屏幕信息
     */
    public static void initScreen(Activity activity) {
        // This guard turns every later call into a no-op, so the values read from the first
        // Activity are kept for the life of the process.
        if(isInitialize)return;
        isInitialize = true;
        //通过Activity对象获取默认的显示
        Display display = activity.getDisplay();
        // 接收系统中显示的基本信息，比如屏幕的尺寸等
        DisplayMetrics dm = new DisplayMetrics();
        // 将显示的真实尺寸信息写入dm
        display.getRealMetrics(dm);
        // getRealMetrics reports the full physical size, including the areas under the system
        // bars, so these values can be larger than the app's usable window.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDpi = dm.densityDpi;
        density = dm.density;
        scaledDensity = dm.scaledDensity;

        //根据屏幕尺寸去判断屏幕类型
        if (screenWidth >= 320 && screenWidth < 480) {
            displayType = DISPLAY_SMALL;
        } else if (screenWidth >= 480 && screenWidth < 720) {
            displayType = DISPLAY_MIDDLE;
        } else if (screenWidth >= 720 && screenWidth < 1080) {
            // Example: a screen 800 px wide passes the third check and is classed DISPLAY_LARGE.
            displayType = DISPLAY_LARGE;
        } else {
            // This branch catches widths of 1080 and up, and also widths below 320, so a screen
            // 240 px wide is classed DISPLAY_XLARGE too.
            displayType = DISPLAY_XLARGE;
        }

        printLog("DisplayUtils 屏幕宽度" + screenWidth + "屏幕高度" + screenHeight);
        printLog("DisplayUtils screenDpi=" + screenDpi + "===density=" + density + "=====scaledDensity=" + scaledDensity);
        printLog("DisplayUtils 屏幕类型" + displayType);
        // This call sits inside the guard, so the status bar height is also computed only once.
        processStatusBarHeight(activity);
    }

    /**
     * 计算状态栏高度
     */
    private static void processStatusBarHeight(Activity activity) {
        //通过反射获取资源id再获取资源
        statusBarHeight = getStatusBarHeightByReflect(activity);
        printLog("DisplayUtils 状态栏高度(反射资源ID)：" + statusBarHeight);

        //如果反射不成功，就直接通过资源的id获取
        if (statusBarHeight <= 0) {
            // Each fallback runs only when the step before it gave zero or less; the reflection
            // step returns 0 on any failure.
            statusBarHeight = getStatusBarHeightByResId(activity);
            printLog("DisplayUtils 状态栏高度(资源ID)：" + statusBarHeight);
        }

        //如果都不成功，通过设置默认值
        if (statusBarHeight <= 0) {
            // Example: at density 3.0 the fallback is ceil(3.0 × 27) = 81 px.
            statusBarHeight = (int) getStatusBarHeightByDefaultValue(activity);
            printLog("DisplayUtils 状态栏高度(默认值)：" + statusBarHeight);
        }
    }

    /**
     * 通过反射系统资源ID去获取状态栏高度
     *
     * @return 状态栏高度，失败时为0
     */
    private static int getStatusBarHeightByReflect(Activity activity) {
        int statusBarHeight = 0;
        try {
            // The resource id comes from the platform's internal dimen class. Any Throwable, for
            // example access to that class being refused on newer Android versions, leaves the
            // height at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a boxed int id; going through toString and parseInt turns it into a
            // plain int.
            int resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 通过资源的方式获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    private static int getStatusBarHeightByResId(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when no such resource exists, and the check below then leaves
        // the height at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 获取状态栏默认高度
     *
     * @param context 上下文
     * @return 状态栏默认高度
     */
    private static double getStatusBarHeightByDefaultValue(Context context) {

        int defaultHeightDp = 25 + 2;

        // Density here is read from the context's resources, not from the cached field. Example:
        // 2.75 × 27 = 74.25, which ceil rounds up to 75.
        return Math.ceil(context.getResources().getDisplayMetrics().density * defaultHeightDp);
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        // Adding 0.5 before the int cast rounds to nearest for positive values, while negative
        // values are truncated toward zero. Example: 100 px at density 3.0 gives 33.33 + 0.5 =
        // 33.83, which becomes 33.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp(设备无关像素) 的单位 转成为 px
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * density + 0.5f);

    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        // Before initScreen runs, scaledDensity is 0, so a positive pxValue divides to infinity
        // and the cast yields Integer.MAX_VALUE.
        return (int) (pxValue / scaledDensity + 0.5f);
    }


    /**
     * 根据手机的分辨率从 sp(缩放像素) 的单位 转成为 px
     */
    public static int sp2px(float spValue) {
        // Example: 14 sp at scaledDensity 3.0 gives 42.5, which the cast turns into 42.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    /**
     * 获取状态栏的高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeightPx() {
        // The value is 0 until initScreen runs.
        return statusBarHeight;
    }

    /**
     * 将view的高度设置为状态栏高度
     */
    public static void setViewBarHeight(View statusBarTintView) {
        //1.根据状态栏高度设置view的高度
        ViewGroup.LayoutParams lp = statusBarTintView.getLayoutParams();
        // If initScreen has not run, this sets the height to 0. A view without layout params
        // throws on this line.
        lp.height = getStatusBarHeightPx(); //状态栏高度
        //2.更改statusBarTintView布局对象的高度
        statusBarTintView.setLayoutParams(lp);
    }

    private static void printLog(String content) {
        // A null message is replaced with an empty string before it is logged at error level under
        // the tag ATU.
        content = StringHelper.notNull(content);
        Log.e("ATU", content);
    }

}

package com.ralmetor.atuman.common.utils.string;

import android.text.TextUtils;

public class StringHelper {

    /**
     *如果字符串为空，则返回空字符串「""」
     *否则返回原字符串
     *
     * @param str 待判定的字符串
     * @return 判定后的字符串
     */
    public static String notNull(String str) {
        return notNull(str, "");
    }

    /**
     * 如果字符串str为空，则返回默认字符串defStr
     * 否则返回原字符串str
     *
     * @param str    待判定字符串
     * @param defStr 默认字符串
     * @return 判定后的字符串
     */
    public static String notNull(String str, String defStr) {
        // Whitespace such as " " counts as non-empty and is returned unchanged.
        if (!isEmpty(str)) {
            return str;
        } else {
            return defStr;
        }
    }

    public static boolean isEmpty(String str) {
        // TextUtils.isEmpty also accepts null. Either way only null or "" count as empty.
        return str == null || TextUtils.isEmpty(str);
    }
}

package com.ralmetor.atuman.common.utils.system

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The version of this app, as the manifest gives it.
 */
object AppInfoManager {

    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}

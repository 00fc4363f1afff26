package com.ralmetor.atuman.ability.auto_update

import android.content.Context
import java.io.File

object OldApkFileClearUtils {

    /** The folder the update APKs are downloaded to (file_paths.xml shares it). */
    fun downloadDir(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "Download")

    /** The file the APK at downloadUrl is downloaded to. */
    fun apkFile(context: Context, downloadUrl: String): File {
        val name = downloadUrl.substringBefore('?').substringAfterLast('/').ifEmpty { "update" }
        return File(downloadDir(context), if (name.endsWith(".apk")) name else "$name.apk")
    }

    /** Deletes the APK that a download of downloadUrl left behind. */
    fun clear(context: Context, downloadUrl: String?) {
        if (downloadUrl.isNullOrEmpty()) {
            return
        }
        apkFile(context, downloadUrl).delete()
    }
}

/*
 * Wraps Android runtime permission checks as paired activity helpers. Each handle function runs
 * the continuation at once when permissions are already granted, otherwise starts a system request
 * under its own request code; the matching after function, called from the activity's result
 * callback, runs the pass or denied action for that code only. A further pair opens the
 * unknown-sources install settings and continues when that screen returns.
 */
package com.ralmetor.atuman.common.kotlin_extend

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.ralmetor.atuman.common.kotlin_extend.PermissionRequestCodeConstant.REQUEST_CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES
import com.ralmetor.atuman.common.kotlin_extend.PermissionRequestCodeConstant.REQUEST_PERMISSION_CAMERA
import com.ralmetor.atuman.common.kotlin_extend.PermissionRequestCodeConstant.REQUEST_PERMISSION_RECORD_AUDIO
import com.ralmetor.atuman.common.kotlin_extend.PermissionRequestCodeConstant.REQUEST_PERMISSION_STORAGE

/**
 * The settings screen is opened for this package's own entry and reports back through
 * onActivityResult with the install-sources request code.
 */
fun Activity.toInstallPermissionSettingIntent() {
    val packageURI = Uri.parse("package:$packageName")
    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
    startActivityForResult(intent, REQUEST_CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES)
}

/**
 * Only the request code is compared, so continueAction runs whenever that screen returns, whatever
 * the user chose there.
 */
fun afterManageUnknownAppSourceReturn(requestCode: Int, continueAction: () -> Unit) {
    if (requestCode == PermissionRequestCodeConstant.REQUEST_CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES) {
        continueAction.invoke()
    }
}

private fun Activity.hasPermissionEx(permission: String): Boolean {

    // Checks against the application context.
    return ActivityCompat.checkSelfPermission(
        applicationContext,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

private fun Activity.requestPermissionsEx(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}

/**
 * Any single non-granted entry fails the whole request, for example GRANTED followed by DENIED
 * returns false.
 */
private fun Activity.allPermissionPass(grantResults: IntArray): Boolean {

    // An empty grantResults array (the request was interrupted) grants nothing.
    return grantResults.isNotEmpty() && !(grantResults.any { it != PackageManager.PERMISSION_GRANTED })
}

fun Activity.handleTakePicturePermission(permissionPassContinue: () -> Unit) {
    // If either permission is missing, both are requested together under the camera code, so the
    // result must grant both to pass.
    if (!hasPermissionEx(Manifest.permission.CAMERA) || !hasPermissionEx(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    ) {
        requestPermissionsEx(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_PERMISSION_CAMERA
        )
    } else {
        permissionPassContinue.invoke()
    }
}

fun Activity.afterTakePicturePermissionReturn(
    requestCode: Int, grantResults: IntArray,
    permissionPass: () -> Unit,
    permissionDenied: (message: String) -> Unit
) {
    // Each after function ignores other request codes, so several can be called in turn from one
    // onRequestPermissionsResult without interfering.
    if (requestCode == REQUEST_PERMISSION_CAMERA) {
        if (allPermissionPass(grantResults)) {
            permissionPass.invoke()
        } else {
            // The denied callback receives a fixed message naming the missing camera permission.
            permissionDenied.invoke("没有相机权限")
        }
    }
}

/**
 * Album selection needs only write access to external storage, requested under the storage code.
 */
fun Activity.handleSelectFromTheAlbumPermission(permissionPassContinue: () -> Unit) {
    if (!hasPermissionEx(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    ) {
        requestPermissionsEx(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_PERMISSION_STORAGE
        )
    } else {
        permissionPassContinue.invoke()
    }

}

fun Activity.afterSelectFromTheAlbumPermissionReturn(
    requestCode: Int,
    grantResults: IntArray,
    permissionPass: () -> Unit,
    permissionDenied: (message: String) -> Unit
) {
    // A result for any other code leaves both callbacks uncalled.
    if (requestCode == REQUEST_PERMISSION_STORAGE) {
        if (allPermissionPass(grantResults)) {
            permissionPass()
        } else {
            permissionDenied.invoke("没有存储权限")
        }
    }
}

/**
 * Requests microphone access under its own code so its result cannot be confused with the camera
 * or storage flows.
 */
fun Activity.handleRecordAudioPermission(permissionPassContinue: () -> Unit) {
    if (!hasPermissionEx(Manifest.permission.RECORD_AUDIO)) {
        requestPermissionsEx(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_PERMISSION_RECORD_AUDIO)
    } else {
        permissionPassContinue.invoke()
    }
}

fun Activity.afterRecordAudioPermissionReturn(
    requestCode: Int,
    grantResults: IntArray,
    permissionPass: () -> Unit,
    permissionDenied: (message: String) -> Unit
) {
    // Pass runs only when every result entry is granted; an interrupted request with no entries
    // goes to the denied branch.
    if (requestCode == REQUEST_PERMISSION_RECORD_AUDIO) {
        if (allPermissionPass(grantResults)) {
            permissionPass()
        } else {
            permissionDenied.invoke("没有录音权限")
        }
    }
}

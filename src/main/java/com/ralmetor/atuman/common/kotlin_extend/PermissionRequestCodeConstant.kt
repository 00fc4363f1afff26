package com.ralmetor.atuman.common.kotlin_extend

/**
 * These values must stay distinct, because the return helpers tell requests apart only by these
 * codes.
 */
object PermissionRequestCodeConstant {
    /** requestCode for WRITE_EXTERNAL_STORAGE  */
    const val REQUEST_PERMISSION_STORAGE = 1

    /** requestCode for CAMERA  */
    const val REQUEST_PERMISSION_CAMERA = 2

    /** requestCode for RECORD_AUDIO  */
    const val REQUEST_PERMISSION_RECORD_AUDIO = 3

    /** requestCode for Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES  */
    const val REQUEST_CODE_FOR_MANAGE_UNKNOWN_APP_SOURCES = 996
}

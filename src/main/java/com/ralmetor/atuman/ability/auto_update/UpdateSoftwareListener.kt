package com.ralmetor.atuman.ability.auto_update

interface UpdateSoftwareListener {
    /** The APK is ready but this app may not install packages yet. */
    fun requestInstallPermission()

    fun closeApp()

    fun downloadError(e: Exception)
}

/*
 * Tests the update check against the server's app_version data. With the same version there is no
 * prompt; with a newer one the app prompts, downloads, checks the MD5 and installs; a forced
 * update has no ignore button. serverVersion points AppDriver.server.appVersionFile at an edited
 * copy, and restoreVersionFile puts the default back after every test so the shared server keeps
 * its stock data. Intents that leave the app are read from driver.lastExternalIntent, and
 * Robolectric shadows grant the install permission and deliver the settings screen's result.
 */
package com.ralmetor.atuman

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import com.ralmetor.atuman.ability.auto_update.OldApkFileClearUtils
import com.ralmetor.atuman.ui.activities.login.SplashActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {

    private val defaultVersionFile = AppDriver.server.appVersionFile

    @After
    fun restoreVersionFile() {
        AppDriver.server.appVersionFile = defaultVersionFile
    }

    /** Has the stand-in answer /app_version from a copy of its data with these settings; returns the APK. */
    private fun serverVersion(newest: Int, force: Boolean): File {
        // The server looks for the APK beside the version file, so the APK is copied into a new
        // temp directory next to the edited properties. A test can then alter the copy without
        // touching the default APK.
        val dir = Files.createTempDirectory("app_version").toFile()
        val apk = File(dir, "atuman-1.1.0.apk")
        File(defaultVersionFile.parentFile, apk.name).copyTo(apk)
        AppDriver.server.appVersionFile = File(dir, "app_version.properties").apply {
            // Only newest_version and a force_upgrade=false line are rewritten, so the force value
            // takes effect only where the default file reads false.
            writeText(
                defaultVersionFile.readText()
                    .replace(Regex("newest_version=\\d+"), "newest_version=$newest")
                    .replace("force_upgrade=false", "force_upgrade=$force")
            )
        }
        return apk
    }

    private fun registered(email: String): AppDriver =
        AppDriver().start(SplashActivity::class.java).click("btn_register")
            .type("edit_account", email).type("edit_password", "pw1").type("edit_password_again", "pw1")
            .click("btn_register")

    @Test
    fun sameVersionIsSilentOnHomeAndNewestInAboutAndTheSiteOpens() {
        // With newest_version 1 the server reports no new version for the app's version code. Home
        // therefore shows no dialog, and the manual check only toasts.
        serverVersion(1, false)
        val driver = registered("same@x.test")
        assertNull(driver.dialog())
        driver.click("layout_user_info").click("layout_about_me")
        assertEquals("Version 1.0.0", driver.text("tv_version_name"))
        driver.click("layout_update_version")
        assertEquals("当前已是最新版本", driver.lastToast())
        assertNull(driver.dialog())
        driver.click("layout_official_website")
        assertEquals(Intent.ACTION_VIEW, driver.lastExternalIntent!!.action)
        assertEquals("https://official-site.example", driver.lastExternalIntent!!.dataString)
    }

    @Test
    fun newerVersionDownloadsChecksMd5AndInstallsAfterThePermissionScreen() {
        // Uses the default version data, whose 1.1.0 title is shown right after registering.
        val driver = registered("newer@x.test")
        assertEquals("Atuman 1.1.0", driver.text("tv_version_title"))
        driver.click("btn_ignore").click("layout_user_info").click("layout_about_me").click("layout_update_version")
        // The update layout lists two info rows, and ignore stays visible because this update is
        // not forced.
        assertEquals(2, (driver.view("layout_update_info") as LinearLayout).childCount)
        assertEquals(View.VISIBLE, driver.view("btn_ignore").visibility)
        // The shadow package manager has not yet allowed installs, so confirming the dialog opens
        // the system settings screen for unknown app sources.
        driver.click("btn_update").settle(1000).clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        val settings = driver.lastExternalIntent!!
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)

        // Granting installs and returning the settings result lets the app go on to fire the
        // install intent with a FileProvider content URI.
        shadowOf(driver.current.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(driver.current).receiveResult(settings, 0, null)
        driver.settle()
        val install = driver.lastExternalIntent!!
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.ralmetor.atuman.fileprovider/apk_download/atuman-1.1.0.apk", install.dataString)
        // Maps the content URI back to the downloaded file, whose bytes must equal the APK the
        // server holds.
        val downloaded = OldApkFileClearUtils.apkFile(driver.current, install.dataString!!)
        assertTrue(downloaded.readBytes().contentEquals(File(defaultVersionFile.parentFile, "atuman-1.1.0.apk").readBytes()))
    }

    @Test
    fun forcedUpdateHidesIgnoreAndAnApkWithAnotherMd5IsNotInstalled() {
        // Forced version 2 makes ignore INVISIBLE. The APK is then changed after the check, so the
        // downloaded bytes no longer match the MD5 the server reported.
        val apk = serverVersion(2, true)
        val driver = registered("forced@x.test")
        assertEquals(View.INVISIBLE, driver.view("btn_ignore").visibility)
        apk.appendText("changed on the server after the check")
        shadowOf(driver.current.packageManager).setCanRequestPackageInstalls(true)
        driver.click("btn_update").settle(1000)
        assertTrue(driver.screen().contains("下载失败，是否重新下载？"))
        assertNull(driver.lastExternalIntent)
        // The mismatching download is removed, no install intent is sent, and the screen offers to
        // download again.
        assertFalse(OldApkFileClearUtils.apkFile(driver.current, apk.name).exists())
    }
}

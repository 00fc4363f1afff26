package com.ralmetor.atuman

import android.Manifest
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import com.ralmetor.atuman.ui.activities.MainActivity
import com.ralmetor.atuman.ui.activities.VoiceCallActivity
import com.ralmetor.atuman.ui.activities.login.SplashActivity
import com.ralmetor.atuman.ui.views.RippleWaveView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class VoiceCallJobTest {

    @Volatile
    private var bytesPlayed = 0

    private val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> bytesPlayed += data.size }

    @After
    fun tearDown() {
        org.robolectric.shadows.ShadowAudioRecord.clearSource()
        ShadowAudioTrack.removeAudioDataListener(speaker)
    }

    private fun deviceChat(email: String, code: String): AppDriver {
        ShadowAudioTrack.addAudioDataListener(speaker)
        return AppDriver().start(SplashActivity::class.java).click("btn_register")
            .type("edit_account", email).type("edit_password", "pw1").type("edit_password_again", "pw1")
            .click("btn_register").click("layout_bind_device")
            .type("edit_code", code).click("btn_join_home").row("recyclerView", 0)
    }

    private fun AppDriver.waitFor(condition: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) settle(200)
        return this
    }

    private fun backgroundColor(driver: AppDriver) = (driver.view("backgroundView").background as ColorDrawable).color

    @Test
    fun spokenToneIsAnsweredAndPlayedThenMuteSpeakerColourAndHangUp() {
        val driver = deviceChat("call@x.test", "AUTH-1001").click("recordButton").answerPermission(true)
        assertEquals(VoiceCallActivity::class.java, driver.current.javaClass)
        driver.waitFor { text("callStatusText") == "通话中" }
        driver.speak(8)
        driver.waitFor { text("recognizedText").startsWith("收到") && bytesPlayed > 0 }
        assertTrue(driver.text("recognizedText").matches(Regex("收到 [1-8] 帧语音")))
        assertEquals("😊", driver.text("emojiText"))
        assertEquals("我听到你了", driver.text("aiMessageText"))
        assertTrue(bytesPlayed > 0)
        assertTrue((driver.view("rippleView") as RippleWaveView).level > 0f)

        driver.click("muteButton")
        driver.view("recognizedText").let { (it as android.widget.TextView).text = "" }
        driver.speak(8).settle(2000)
        assertEquals("", driver.text("recognizedText"))

        val audioManager = driver.current.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertTrue(audioManager.isSpeakerphoneOn)
        driver.click("speakerButton")
        assertFalse(audioManager.isSpeakerphoneOn)

        val before = backgroundColor(driver)
        driver.click("colorPickerButton")
        val chosen = backgroundColor(driver)
        assertTrue(chosen != before)

        driver.click("hangupButton")
        assertEquals(MainActivity::class.java, driver.current.javaClass)
        assertEquals(AudioManager.MODE_NORMAL, audioManager.mode)
        driver.click("recordButton")
        assertEquals(chosen, backgroundColor(driver))
    }

    @Test
    fun withoutRecordPermissionTheCallSaysSoAndSendsNothing() {
        val driver = deviceChat("nomic@x.test", "AUTH-1004").click("recordButton")
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(driver.current).lastRequestedPermission.requestedPermissions[0])
        driver.answerPermission(false).speak(8).settle(2000)
        assertEquals("没有录音权限，无法通话", driver.text("callStatusText"))
        assertEquals("", driver.text("recognizedText"))
        assertEquals(0, bytesPlayed)
    }
}

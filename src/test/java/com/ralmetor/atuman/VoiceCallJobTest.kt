/*
 * Tests the device voice call. The microphone is Robolectric's ShadowAudioRecord and playback is
 * observed through ShadowAudioTrack listeners; the test checks the call screen's controls, the
 * missing-permission case, and the timing of AudioRecorder and AudioTrackPlayer used on their own.
 * deviceChat registers, binds a device by code and opens its chat, first adding the speaker
 * listener that counts bytes written to AudioTrack. tearDown removes both listeners and the audio
 * source so none of them reaches the next test. Replies arrive on other threads, so checks poll
 * with waitFor or sleep loops.
 */
package com.ralmetor.atuman

import android.Manifest
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import com.ralmetor.atuman.ability.audio.AudioCodecManager
import com.ralmetor.atuman.ability.audio.AudioRecorder
import com.ralmetor.atuman.ability.audio.AudioTrackPlayer
import com.ralmetor.atuman.ui.activities.MainActivity
import com.ralmetor.atuman.ui.activities.VoiceCallActivity
import com.ralmetor.atuman.ui.activities.login.SplashActivity
import com.ralmetor.atuman.ui.views.RippleWaveView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class VoiceCallJobTest {

    /**
     * Volatile because the listener adds to it on the writing thread while the test thread polls
     * it.
     */
    @Volatile
    private var bytesPlayed = 0

    private val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> bytesPlayed += data.size }

    /** Like a real one, a write waits until its 16 kHz samples have been played. */
    private val realTimeSpeaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> Thread.sleep(data.size * 1000L / 32000) }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        ShadowAudioTrack.removeAudioDataListener(speaker)
        ShadowAudioTrack.removeAudioDataListener(realTimeSpeaker)
    }

    /**
     * On the shared server a device bound by one account cannot be bound by another, so each test
     * uses its own auth code.
     */
    private fun deviceChat(email: String, code: String): AppDriver {
        ShadowAudioTrack.addAudioDataListener(speaker)
        return AppDriver().start(SplashActivity::class.java).click("btn_register")
            .type("edit_account", email).type("edit_password", "pw1").type("edit_password_again", "pw1")
            .click("btn_register").click("layout_bind_device")
            .type("edit_code", code).click("btn_join_home").row("recyclerView", 0)
    }

    /**
     * Polls for at most 10 s, settling 200 ms between checks. It returns even if the condition
     * never held, leaving the next asserts to fail.
     */
    private fun AppDriver.waitFor(condition: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) settle(200)
        return this
    }

    private fun backgroundColor(driver: AppDriver) = (driver.view("backgroundView").background as ColorDrawable).color

    @Test
    fun spokenToneIsAnsweredAndPlayedThenMuteSpeakerColourAndHangUp() {
        // The record button asks for the microphone, and granting it opens the call screen.
        val driver = deviceChat("call@x.test", "AUTH-1001").click("recordButton").answerPermission(true)
        assertEquals(VoiceCallActivity::class.java, driver.current.javaClass)
        driver.waitFor { text("callStatusText") == "通话中" }
        // speak(8) feeds eight frames of tone into the microphone. The reply counts the frames it
        // received, which may be fewer, hence the 1 to 8 match below.
        driver.speak(8)
        driver.waitFor { text("recognizedText").startsWith("收到") && bytesPlayed > 0 }
        assertTrue(driver.text("recognizedText").matches(Regex("收到 [1-8] 帧语音")))
        assertEquals("😊", driver.text("emojiText"))
        assertEquals("我听到你了", driver.text("aiMessageText"))
        assertTrue(bytesPlayed > 0)
        // A level above zero shows the ripple view reacted during the exchange.
        assertTrue((driver.view("rippleView") as RippleWaveView).level > 0f)

        // While muted, the same tone must bring no reply: the recognized text, cleared by hand,
        // stays empty for two seconds.
        driver.click("muteButton")
        driver.view("recognizedText").let { (it as android.widget.TextView).text = "" }
        driver.speak(8).settle(2000)
        assertEquals("", driver.text("recognizedText"))

        // The call starts on the speakerphone, and the speaker button switches it off.
        val audioManager = driver.current.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertTrue(audioManager.isSpeakerphoneOn)
        driver.click("speakerButton")
        assertFalse(audioManager.isSpeakerphoneOn)

        // The picker must change the background. After hanging up, which restores MODE_NORMAL,
        // reopening the call shows the same colour, so the choice is kept across calls.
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
        // Reads the pending request so its result can be delivered by hand.
        val request = shadowOf(driver.current).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        // an interrupted request answers with no results: nothing is granted
        driver.current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(0))
        driver.settle()
        assertEquals("没有录音权限，无法通话", driver.text("callStatusText"))
        // A later denial and spoken audio change nothing: the status keeps its message, nothing is
        // recognized and no bytes are played.
        driver.answerPermission(false).speak(8).settle(2000)
        assertEquals("没有录音权限，无法通话", driver.text("callStatusText"))
        assertEquals("", driver.text("recognizedText"))
        assertEquals(0, bytesPlayed)
    }

    @Test
    fun recorderKeepsUpWithTheMicrophoneAndPlayerReleasesItsTrackAfterQueuedAudio() {
        // One frame of sine tone: 960 samples, which is 60 ms at 16 kHz and matches the 60 ms
        // sleep per read.
        val tone = ShortArray(960) { (8000 * sin(it / 5.0)).toInt().toShort() }
        val pauses = ArrayList<Long>()
        var lastReadEnd = 0L
        // a microphone whose read takes a frame's time; the pauses between reads are timed
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                // The first read has no earlier end, so only the gaps between consecutive reads
                // are recorded.
                if (lastReadEnd > 0) pauses.add(System.currentTimeMillis() - lastReadEnd)
                Thread.sleep(60)
                System.arraycopy(tone, 0, audioData, offset, size)
                lastReadEnd = System.currentTimeMillis()
                return size
            }
        })
        val recorder = AudioRecorder(AudioCodecManager())
        assertTrue(recorder.init())
        recorder.startRecording()
        var frames = 0
        // Ten getAudioData calls must hand ten frames to the callback, which returns null.
        repeat(10) { recorder.getAudioData { frames++; null } }
        assertEquals(10, frames)
        // between two 60 ms reads the recorder only encodes: it waits no further frame length
        assertTrue(pauses.toString(), pauses.min() < 60)
        recorder.onDestroy()

        // One encoded frame is reused for all ten plays.
        val packet = AudioCodecManager().encode(tone)
        ShadowAudioTrack.addAudioDataListener(speaker)
        // realTimeSpeaker sleeps 1920 × 1000 / 32000 = 60 ms per decoded frame of 1920 bytes, so
        // later packets are still queued when onDestroy runs.
        ShadowAudioTrack.addAudioDataListener(realTimeSpeaker)
        val player = AudioTrackPlayer(AudioCodecManager())
        repeat(10) { player.play(packet) {} }
        var end = System.currentTimeMillis() + 5000
        // Waits until the first packet has started playing.
        while (bytesPlayed == 0 && System.currentTimeMillis() < end) Thread.sleep(5)
        // hanging up while the first packet plays and the rest wait: they play out, then the
        // track is released
        player.onDestroy()
        end = System.currentTimeMillis() + 5000
        // Polls for at most 5 s until all 10 × 1920 = 19200 bytes are played and the track is
        // released; at real time the ten frames take about 600 ms.
        while ((bytesPlayed < 10 * 1920 || player.audioTrack != null) && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(10 * 1920, bytesPlayed)
        assertNull(player.audioTrack)
    }
}

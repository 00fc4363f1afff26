/*
 * Runs a two-way voice call over the shared WebSocket. Once record permission is settled,
 * startCall builds separate codecs for recording and playback, registers an event handler, and
 * either sends hello or connects. The server's hello reply triggers startListening, which
 * announces the turn and starts one background thread. That thread reads recorder frames in a
 * loop, sending each Opus packet unless muted and feeding the PCM level to the ripple. Incoming
 * text updates the recognised and reply texts and drives TTS start and stop, while binary frames
 * are played. The volatile flags are shared by the UI thread and the recording thread.
 */
package com.ralmetor.atuman.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.R
import com.ralmetor.atuman.ability.audio.AudioCodecManager
import com.ralmetor.atuman.ability.audio.AudioRecorder
import com.ralmetor.atuman.ability.audio.AudioTrackPlayer
import com.ralmetor.atuman.ability.audio.SystemAudioManagerUtils
import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.ability.websocket.WebSocketEventHandler
import com.ralmetor.atuman.ability.websocket.WebSocketManager
import com.ralmetor.atuman.common.app.BaseActivity
import com.ralmetor.atuman.common.kotlin_extend.afterRecordAudioPermissionReturn
import com.ralmetor.atuman.common.kotlin_extend.handleRecordAudioPermission
import com.ralmetor.atuman.common.kotlin_extend.safeExecute
import com.ralmetor.atuman.common.models.business.Skip2VoicePagePassValueBusiness
import com.ralmetor.atuman.common.models.websokcet.receive.WebSocketReceiveResp
import com.ralmetor.atuman.common.models.websokcet.receive.WebSocketReceiveTTSSResp
import com.ralmetor.atuman.common.models.websokcet.send.WebSocketSendMsgFactory
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObjectDeviceAction
import com.ralmetor.atuman.common.utils.string.EmojiAndTextUtils
import com.ralmetor.atuman.databinding.ActivityVoiceCallBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt

/**
 * 语音通话页面：录音编码成Opus发给服务器，播放服务器返回的Opus语音
 */
class VoiceCallActivity : BaseActivity<ActivityVoiceCallBinding>() {

    /**
     * Read back from the intent in initView; startListening takes the device id, chat object and
     * action from it.
     */
    private lateinit var mPassValue: Skip2VoicePagePassValueBusiness
    private lateinit var mSettingsManager: SettingsManager

    /**
     * Nullable because they are set only in startCall, after permission; onDestroy releases them
     * with ?. so a screen closed before that leaves them null.
     */
    private var mRecordCodecManager: AudioCodecManager? = null
    private var mPlayCodecManager: AudioCodecManager? = null
    private var mAudioRecorder: AudioRecorder? = null
    private var mAudioTrackPlayer: AudioTrackPlayer? = null
    /**
     * Created by each startListening that gets past recorder init; shut down in onDestroy.
     */
    private var mRecordExecutor: ExecutorService? = null

    /**
     * Read by the recording thread on every pass; volatile lets onDestroy's false reach it so the
     * loop ends. It also stops a second hello from starting a second loop.
     */
    @Volatile
    private var mIsRecording = false

    /**
     * While muted, frames are still read and the level still shown; only the send is skipped.
     */
    @Volatile
    private var mIsMuted = false
    private var mIsSpeakerOn = true

    // The first one is the layout's app_color_guide_bg, the colour until one is chosen.
    private val mBackgroundColors = intArrayOf(
        Color.parseColor("#FF2F6BFF"),
        Color.parseColor("#FF1F2329"),
        Color.parseColor("#FF22B573"),
        Color.parseColor("#FFFF8A00")
    )

    companion object {
        private const val TAG = "ATU_VoiceCallActivity"
        private const val KEY_PASS_VALUE = "KEY_PASS_VALUE"
        private const val START_TYPE_VOICE_CALL = 1

        // The extra is read back with getSerializableExtra and cast to a non-null type, so a start
        // without it throws in initView.
        @JvmStatic
        fun actionStart(context: Context, passValue: Skip2VoicePagePassValueBusiness) {
            val intent = Intent(context, VoiceCallActivity::class.java)
            intent.putExtra(KEY_PASS_VALUE, passValue)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityVoiceCallBinding {
        return ActivityVoiceCallBinding.inflate(inflater)
    }

    override fun initView() {
        mPassValue = intent.getSerializableExtra(KEY_PASS_VALUE) as Skip2VoicePagePassValueBusiness
        mSettingsManager = SettingsManager(this)
        // The saved colour, or the first palette entry when none is saved.
        mBinding.backgroundView.setBackgroundColor(mSettingsManager.getBackgroundColor(mBackgroundColors[0]))
        mBinding.callStatusText.text = "正在连接…"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // No audio or socket work starts before permission is settled; startCall is handed to both
        // paths, here and in onRequestPermissionsResult.
        handleRecordAudioPermission { startCall() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On denial, the helper's reason is shown with the no-call text and nothing is started.
        afterRecordAudioPermissionReturn(requestCode, grantResults, { startCall() }) {
            mBinding.callStatusText.text = "${it}，无法通话"
        }
    }

    override fun initEvent() {
        mBinding.hangupButton.setOnClickListener {
            // Tells the server the call is over, then finishes; releasing audio is left to
            // onDestroy.
            WebSocketManager.sendMessage(WebSocketSendMsgFactory.getInstance().createEndMsg())
            finish()
        }
        mBinding.muteButton.setOnClickListener {
            // Only the flag changes; the recording loop sees it on its next frame.
            mIsMuted = !mIsMuted
            mBinding.muteButton.setImageResource(if (mIsMuted) R.drawable.ic_mic_off else R.drawable.ic_mic)
        }
        mBinding.speakerButton.setOnClickListener {
            mIsSpeakerOn = !mIsSpeakerOn
            SystemAudioManagerUtils.getInstance().setSpeakerphoneOn(this, mIsSpeakerOn)
            mBinding.speakerButton.setImageResource(if (mIsSpeakerOn) R.drawable.ic_volume_up else R.drawable.ic_volume_off)
        }
        mBinding.colorPickerButton.setOnClickListener {
            val current = mSettingsManager.getBackgroundColor(mBackgroundColors[0])
            // A colour outside the palette gives indexOf -1, so (-1+1)%4 = 0 restarts at the first
            // entry; the last (index 3) wraps to (3+1)%4 = 0.
            val color = mBackgroundColors[(mBackgroundColors.indexOf(current) + 1) % mBackgroundColors.size]
            mSettingsManager.saveBackgroundColor(color)
            mBinding.backgroundView.setBackgroundColor(color)
        }
    }

    /**
     * Player and recorder exist before the handler is registered, so a hello or audio frame right
     * after registration finds them. When already connected, the hello is sent here instead of
     * from onConnected.
     */
    private fun startCall() {
        mRecordCodecManager = AudioCodecManager()
        mPlayCodecManager = AudioCodecManager()
        mAudioRecorder = AudioRecorder(mRecordCodecManager)
        mAudioTrackPlayer = AudioTrackPlayer(mPlayCodecManager)
        SystemAudioManagerUtils.getInstance().setSpeakerphoneOn(this, mIsSpeakerOn)
        // Registered under TAG; onDestroy unregisters by the same key.
        WebSocketManager.registerEventHandler(TAG, mWebSocketEventHandler)
        if (WebSocketManager.isConnected()) {
            WebSocketManager.sendHelloMessage()
        } else {
            WebSocketManager.connect(mSettingsManager.token)
        }
    }

    /**
     * After the server's hello: listen for this device, start the turn and send each recorded
     * frame's Opus packet as a binary message unless muted.
     */
    private fun startListening() {
        // A null recorder means startCall has not run.
        val recorder = mAudioRecorder ?: return
        // A repeated hello would otherwise resend the turn messages and start a second read loop.
        if (mIsRecording) {
            return
        }
        val factory = WebSocketSendMsgFactory.getInstance()
        if (mPassValue.chatObjectDeviceAction != WebSocketSendTextMsgChatObjectDeviceAction.NoAction) {
            WebSocketManager.sendMessage(
                factory.createEnterPrivateChatModelMsg(mPassValue.chatObject, mPassValue.chatObjectDeviceAction)
            )
        }
        WebSocketManager.sendMessage(factory.createListenMsg(mPassValue.deviceId))
        WebSocketManager.sendMessage(factory.createStartMsg(START_TYPE_VOICE_CALL))
        // If init fails the turn messages are already sent and mIsRecording stays false, so a
        // later hello runs this again.
        if (!recorder.init()) {
            mBinding.callStatusText.text = "录音初始化失败"
            return
        }
        recorder.startRecording()
        // Set before the executor starts so the loop's first check passes.
        mIsRecording = true
        mBinding.callStatusText.text = "通话中"
        mRecordExecutor = Executors.newSingleThreadExecutor()
        mRecordExecutor?.safeExecute {
            while (mIsRecording) {
                // Each call hands one frame's Opus packet and PCM to the callback; the null is the
                // callback's required return value.
                recorder.getAudioData { result ->
                    if (!mIsMuted) {
                        WebSocketManager.sendBinaryMessage(result.opusData)
                    }
                    showSoundLevel(result.pcmData)
                    null
                }
            }
        }
    }

    /**
     * Called from the recording thread and from the player's callback, so the result is posted to
     * the UI thread.
     */
    private fun showSoundLevel(pcmData: ByteArray) {
        // Two bytes per sample; an odd trailing byte is ignored, and under two bytes gives no
        // update.
        val samples = pcmData.size / 2
        if (samples == 0) {
            return
        }
        var sum = 0.0
        for (i in 0 until samples) {
            // 16-bit little-endian: the low byte is masked unsigned, the high byte stays signed,
            // so bytes 0x00,0xFF give -256.
            val sample = (pcmData[i * 2].toInt() and 0xFF) or (pcmData[i * 2 + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        // Root-mean-square over full scale, times 4. An 8000-amplitude sine has an RMS of about
        // 5657, so 5657/32768*4 ≈ 0.69; an RMS of 8192 or more reaches 1 after the view's clamp.
        val level = (sqrt(sum / samples) / 32768.0 * 4).toFloat()
        runOnUiThread { mBinding.rippleView.level = level }
    }

    private val mWebSocketEventHandler = object : WebSocketEventHandler {
        override fun onConnected() {
            WebSocketManager.sendHelloMessage()
        }

        override fun onDisconnected() {
            runOnUiThread { mBinding.callStatusText.text = "已断开" }
        }

        override fun onError(error: String) {
            runOnUiThread { mBinding.callStatusText.text = "连接失败：$error" }
        }

        override fun onTextMessage(message: String) {
            // The text is parsed for its kind, and TTS messages are parsed again for their stage.
            when (val resp = WebSocketReceiveResp.parse(message)) {
                is WebSocketReceiveResp.Hello -> runOnUiThread { startListening() }
                is WebSocketReceiveResp.STT -> runOnUiThread { mBinding.recognizedText.text = resp.recognizedText }
                is WebSocketReceiveResp.TTS -> when (val tts = WebSocketReceiveTTSSResp.parse(message)) {
                    is WebSocketReceiveTTSSResp.Start -> mAudioTrackPlayer?.handleTTSStart()
                    is WebSocketReceiveTTSSResp.Stop -> mAudioTrackPlayer?.handleTTSStop()
                    is WebSocketReceiveTTSSResp.SentenceStart -> {
                        // Index 0 is shown as the emoji and index 1 as the reply text.
                        val emojiAndText = EmojiAndTextUtils.extractEmojiAndText(tts.text)
                        runOnUiThread {
                            mBinding.emojiText.text = emojiAndText[0]
                            mBinding.aiMessageText.text = emojiAndText[1]
                        }
                    }
                    is WebSocketReceiveTTSSResp.Error -> runOnUiThread { mBinding.aiMessageText.text = tts.error }
                    else -> {}
                }
                else -> {}
            }
        }

        override fun onBinaryMessage(data: ByteArray) {
            // The ripple also follows the decoded playback, not only the microphone.
            mAudioTrackPlayer?.play(data) { showSoundLevel(it.pcmData) }
        }
    }

    /**
     * Unregistering first stops messages reaching the player about to be released. The loop gets
     * up to a second to end before the recorder it reads is destroyed. Codecs go after the
     * recorder and player that use them.
     */
    override fun onDestroy() {
        WebSocketManager.unregisterEventHandler(TAG)
        mIsRecording = false
        mRecordExecutor?.shutdown()
        mRecordExecutor?.awaitTermination(1, TimeUnit.SECONDS)
        mAudioRecorder?.onDestroy()
        mAudioTrackPlayer?.onDestroy()
        mRecordCodecManager?.onDestroy()
        mPlayCodecManager?.onDestroy()
        SystemAudioManagerUtils.getInstance().resetNormalMode(this)
        super.onDestroy()
    }
}

package com.ralmetor.atuman.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.ability.websocket.WebSocketEventHandler
import com.ralmetor.atuman.ability.websocket.WebSocketManager
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.models.business.Skip2MainPagePassValueBusiness
import com.ralmetor.atuman.common.models.business.Skip2VoicePagePassValueBusiness
import com.ralmetor.atuman.common.models.local.event_bus.UnbindDeviceSuccessEvent
import com.ralmetor.atuman.common.models.websokcet.receive.WebSocketReceiveResp
import com.ralmetor.atuman.common.models.websokcet.receive.WebSocketReceiveTTSSResp
import com.ralmetor.atuman.common.models.websokcet.send.WebSocketSendMsgFactory
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObjectDeviceAction
import com.ralmetor.atuman.databinding.ActivityMainBinding
import org.greenrobot.eventbus.EventBus

/**
 * 对话页面：和服务器的大模型对话，或带着设备时和设备对话
 */
class MainActivity : BaseVmActivity<MainViewModel, ActivityMainBinding>() {

    private var mPassValue: Skip2MainPagePassValueBusiness? = null
    private var mDeviceAction: WebSocketSendTextMsgChatObjectDeviceAction =
        WebSocketSendTextMsgChatObjectDeviceAction.NoAction

    companion object {
        private const val TAG = "ATU_MainActivity"
        private const val KEY_PASS_VALUE = "KEY_PASS_VALUE"

        /**
         * passValue null opens the chat with the server's AI, without a device.
         */
        @JvmStatic
        fun actionStart(context: Context, passValue: Skip2MainPagePassValueBusiness?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(KEY_PASS_VALUE, passValue)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun initView() {
        mPassValue = intent.getSerializableExtra(KEY_PASS_VALUE) as Skip2MainPagePassValueBusiness?
        val hasDevice = mPassValue != null
        with(mBinding.layoutTitleBar) {
            tvTitleBar.text = mPassValue?.chatObject?.chat_object_device_id ?: "和服务器对话"
            btnRight.text = "解绑"
            show(btnRight, hasDevice)
        }
        show(mBinding.layoutDeviceOperate, hasDevice)
        show(mBinding.recordButton, hasDevice)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.tvConnect.text = "正在连接…"
        WebSocketManager.registerEventHandler(TAG, mWebSocketEventHandler)
        // An open connection is the saved user's (logging out closes it), so it is reused.
        if (WebSocketManager.isConnected()) {
            mWebSocketEventHandler.onConnected()
        } else {
            WebSocketManager.connect(SettingsManager(this).token)
        }
    }

    override fun initEvent() {
        mBinding.layoutTitleBar.btnBack.setOnClickListener { finish() }
        mBinding.sendButton.setOnClickListener { sendText() }
        mBinding.tvDeviceActionController.setOnClickListener {
            switchDeviceAction(WebSocketSendTextMsgChatObjectDeviceAction.Controller)
        }
        mBinding.tvDeviceActionAmplifier.setOnClickListener {
            switchDeviceAction(WebSocketSendTextMsgChatObjectDeviceAction.Amplifier)
        }
        mBinding.recordButton.setOnClickListener {
            mPassValue?.let {
                VoiceCallActivity.actionStart(this, Skip2VoicePagePassValueBusiness(it.deviceId, it.chatObject, mDeviceAction))
            }
        }
        mBinding.layoutTitleBar.btnRight.setOnClickListener {
            mPassValue?.let { mViewModel.requestUnbindDevice(it.deviceId) }
        }
    }

    override fun initViewModel() {
        mViewModel = newViewModel(MainViewModel::class.java)
    }

    override fun observe() {
        mViewModel.launchErrorResp.observe(this) {
            showToast(it)
        }
        mViewModel.requestUnbindDeviceSuccessEvent.observe(this) {
            showToast(it)
            EventBus.getDefault().post(UnbindDeviceSuccessEvent(true))
            finish()
        }
    }

    override fun loadData() {
    }

    private fun sendText() {
        val text = mBinding.messageInput.text.toString()
        if (text.isEmpty()) {
            return
        }
        WebSocketManager.sendMessage(WebSocketSendMsgFactory.getInstance().createTextMsg(text))
        appendMessage("我：$text")
        mBinding.messageInput.setText("")
    }

    /**
     * The same action again leaves the device's private chat model; another one enters it.
     */
    private fun switchDeviceAction(action: WebSocketSendTextMsgChatObjectDeviceAction) {
        val passValue = mPassValue ?: return
        val factory = WebSocketSendMsgFactory.getInstance()
        if (mDeviceAction == action) {
            WebSocketManager.sendMessage(factory.createExitPrivateChatModelMsg(true))
            mDeviceAction = WebSocketSendTextMsgChatObjectDeviceAction.NoAction
        } else {
            WebSocketManager.sendMessage(factory.createEnterPrivateChatModelMsg(passValue.chatObject, action))
            mDeviceAction = action
        }
        appendMessage("当前模式：${mDeviceAction.showActionModel}")
    }

    private fun appendMessage(line: String) {
        mBinding.messageText.append(if (mBinding.messageText.text.isEmpty()) line else "\n$line")
        mBinding.scrollView.post { mBinding.scrollView.fullScroll(android.view.View.FOCUS_DOWN) }
    }

    private val mWebSocketEventHandler = object : WebSocketEventHandler {
        override fun onConnected() {
            WebSocketManager.sendHelloMessage()
            runOnUiThread { mBinding.tvConnect.text = "已连接" }
        }

        override fun onDisconnected() {
            runOnUiThread { mBinding.tvConnect.text = "已断开" }
        }

        override fun onError(error: String) {
            runOnUiThread { mBinding.tvConnect.text = "连接失败：$error" }
        }

        override fun onTextMessage(message: String) {
            val line = when (val resp = WebSocketReceiveResp.parse(message)) {
                is WebSocketReceiveResp.STT -> "识别：${resp.recognizedText}"
                is WebSocketReceiveResp.TTS -> when (val tts = WebSocketReceiveTTSSResp.parse(message)) {
                    is WebSocketReceiveTTSSResp.SentenceStart -> "AI：${tts.text}"
                    is WebSocketReceiveTTSSResp.Error -> tts.error
                    else -> null
                }
                else -> null
            }
            line?.let { runOnUiThread { appendMessage(it) } }
        }

        override fun onBinaryMessage(data: ByteArray) {
        }
    }

    override fun onDestroy() {
        WebSocketManager.unregisterEventHandler(TAG)
        super.onDestroy()
    }
}

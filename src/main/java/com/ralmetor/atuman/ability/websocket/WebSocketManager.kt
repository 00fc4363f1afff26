/*
 * Keeps one WebSocket connection for the whole process and fans its events out to listeners
 * registered under string tags. connect closes any previous client, builds a new one carrying the
 * token in the Authorization header, and opens it on a background thread that waits up to five
 * seconds. A close reported as remote schedules one reconnect with the same token after three
 * seconds on the main looper. onDestroy drops the client, the handlers and any queued retry, and
 * sends are dropped while no connection is open.
 */
package com.ralmetor.atuman.ability.websocket

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.atuman.common.models.websokcet.send.WebSocketSendMsgFactory
import com.ralmetor.atuman.common.models.websokcet.send.core.WebSocketSendMsg
import com.ralmetor.atuman.common.utils.system.LogManager
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONException
import java.net.URI
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object WebSocketManager {
    private const val TAG = "ATU_WebSocketManager"

    private const val WEBSOCKET_SERVER_URL = "wss://ws.app.example"
    private const val ANDROID_CLIENT_TYPE = "atuman_user_android"
    private const val RECONNECT_DELAY_SECONDS = 3
    private const val CONNECTION_LOST_TIMEOUT_SECONDS = 5

    /**
     * Replaced on each connect and cleared by onDestroy. The connect task compares its own client
     * against this field to tell whether it was superseded.
     */
    private var mWebSocketClient: WebSocketClient? = null
    private val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Set while a retry is queued, so a second remote close before the retry runs does not queue
     * another.
     */
    private var mIsReconnecting = false

    //Key : Tag value : WebSocketEventHandler
    private val mWebSocketEventHandlerGroup = ConcurrentHashMap<String, WebSocketEventHandler>()

    /**
     * Guards only the pre-N register path; unregister and clear go straight to the concurrent map.
     */
    private val lock = Any()

    //需要事件回调的地方需要注册一下
    fun registerEventHandler(tag: String, webSocketEventHandler: WebSocketEventHandler) {
        // ConcurrentHashMap.compute is available from API 24, so older devices replace the entry
        // under the lock instead. Either way a tag holds one handler, and the newest registration
        // wins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mWebSocketEventHandlerGroup.compute(tag) { _, value ->
                if (value != null) {
                    LogManager.printLogError(TAG, "Replacing existing handler for tag: $tag")
                }
                webSocketEventHandler
            }
        } else {
            synchronized(lock) {
                if (mWebSocketEventHandlerGroup.containsKey(tag)) {
                    mWebSocketEventHandlerGroup.remove(tag)
                }
                mWebSocketEventHandlerGroup.put(tag, webSocketEventHandler)
            }
        }
    }

    fun unregisterEventHandler(tag: String) {
        mWebSocketEventHandlerGroup.remove(tag)
    }

    fun clearAllEventHandler() {
        mWebSocketEventHandlerGroup.clear()
    }

    /**
     * Iterating a ConcurrentHashMap view does not throw if a handler registers or unregisters
     * during the callback. Handlers run on whichever thread the client calls from; nothing is
     * posted to the main thread.
     */
    private fun notifyOnConnected() {
        mWebSocketEventHandlerGroup.values.forEach { it.onConnected() }
    }

    private fun notifyOnDisconnected() {
        mWebSocketEventHandlerGroup.values.forEach { it.onDisconnected() }
    }

    private fun notifyOnError(error: String) {
        mWebSocketEventHandlerGroup.values.forEach { it.onError(error) }
    }

    private fun notifyOnTextMessage(message: String) {
        mWebSocketEventHandlerGroup.values.forEach { it.onTextMessage(message) }
    }

    private fun notifyOnBinaryMessage(data: ByteArray) {
        mWebSocketEventHandlerGroup.values.forEach { it.onBinaryMessage(data) }
    }

    /**
     * 连接WebSocket服务器
     *
     * @param token Authorization：Bearer ${token}  ，
     */
    fun connect(token: String) {
        try {
            // 如果已经连接，先断开
            disconnect()

            // A JVM system property named atuman.ws_url, when set, overrides the default server. A
            // malformed value makes URI.create throw, and the outer catch reports that to handlers
            // as a creation failure.
            val uri = URI.create(System.getProperty("atuman.ws_url") ?: WEBSOCKET_SERVER_URL)

            // 创建headers Map
            val headers = HashMap<String, String>()
            headers["client-type"] = ANDROID_CLIENT_TYPE
            headers["Authorization"] = "Bearer $token"

            val client = object : WebSocketClient(uri, headers) {
                override fun onOpen(handshakedata: ServerHandshake) {
                    LogManager.printLogError(TAG, "WebSocket Connected")
                    notifyOnConnected()
                }

                override fun onMessage(bytes: ByteBuffer) {
                    LogManager.printLogDebug(TAG, "Received binary message: ${bytes.remaining()} bytes")
                    // Copies the bytes between the buffer's position and limit, so a frame with
                    // 320 remaining bytes yields a 320-byte array; get advances the position.
                    val byteArray = ByteArray(bytes.remaining())
                    bytes.get(byteArray)
                    notifyOnBinaryMessage(byteArray)
                }

                override fun onMessage(message: String) {
                    LogManager.printLogDebug(TAG, "Received message: $message")
                    notifyOnTextMessage(message)
                }

                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    LogManager.printLogError(
                        TAG,
                        "WebSocket Closed: code=$code, reason=$reason, remote=$remote"
                    )
                    notifyOnDisconnected()
                    // 如果是远程断开连接且不是手动断开，则尝试重连
                    if (remote && !mIsReconnecting) {
                        // The flag is cleared inside the posted task just before reconnecting, so
                        // the next attempt comes no sooner than 3 * 1000L = 3000 ms. The retry
                        // reuses the token captured by this connect call.
                        mIsReconnecting = true
                        mMainHandler.postDelayed({
                            mIsReconnecting = false
                            connect(token)
                        }, RECONNECT_DELAY_SECONDS * 1000L)
                    }
                }

                override fun onError(ex: Exception) {
                    LogManager.printLogError(TAG, "WebSocket Error: ${ex.message}")
                    notifyOnError(ex.message.notNull())
                }
            }

            mWebSocketClient = client
            // Set before the connect thread starts. That thread connects its own client, not
            // whichever one mWebSocketClient holds by then.
            mWebSocketClient!!.connectionLostTimeout = CONNECTION_LOST_TIMEOUT_SECONDS

            // 在后台线程中执行连接操作
            val executor = Executors.newSingleThreadExecutor()
            // A fresh single-thread executor is created for each connect. Its task starts a second
            // thread for the blocking handshake so that it can stop waiting once the join times
            // out.
            executor.execute {
                try {
                    // This one-element array holds the result the connect thread writes and this
                    // task reads after join. It stays false if the handshake fails, is interrupted
                    // or has not finished.
                    val connected = BooleanArray(1)
                    val connectThread = Thread {
                        try {
                            connected[0] = client.connectBlocking()
                        } catch (e: InterruptedException) {
                            LogManager.printLogError(TAG, "连接中断1 ${e.message}")
                        }
                    }
                    // 启动连接线程
                    connectThread.start()
                    // 最多等待5秒
                    connectThread.join(5000)
                    // A later connect or onDestroy replaced this client while it connected: it is
                    // closed without a report.
                    if (client !== mWebSocketClient) {
                        client.close()
                    } else if (!connected[0]) {
                        // Reached when the handshake failed or was still running after five
                        // seconds; handlers get a timeout error and the client is closed.
                        connectThread.interrupt();  // 超时后主动中断
                        notifyOnError("连接超时")
                        // 可选：主动关闭客户端
                        client.close()
                    }
                } catch (e: InterruptedException) {
                    // Raised if the executor's thread is interrupted while waiting in join.
                    LogManager.printLogError(TAG, "连接中断2 ${e.message}")
                    notifyOnError("连接中断: ${e.message}")
                }
            }
            // The queued connect still runs; the executor's thread ends after it.
            executor.shutdown()

        } catch (e: Exception) {
            LogManager.printLogError(TAG, "创建WebSocket失败: ${e.message}")
            notifyOnError("创建WebSocket失败: ${e.message}")
        }
    }

    /**
     * 检查WebSocket是否已连接
     */
    fun isConnected(): Boolean {
        // Returns false when no client exists, including after onDestroy.
        return mWebSocketClient?.isOpen ?: false
    }

    /**
     * 断开WebSocket连接
     */
    fun disconnect() {
        // A client still handshaking is closed too, so it cannot open later.
        mWebSocketClient?.close()
    }

    /**
     * 销毁WebSocket管理器
     */
    fun onDestroy() {
        // Runs before the field is nulled so that the current client can still be reached and
        // closed.
        disconnect()
        mWebSocketClient = null
        clearAllEventHandler()
        // A retry queued by a remote close must not connect after this.
        mMainHandler.removeCallbacksAndMessages(null)
        mIsReconnecting = false
    }

    /**
     * 发送消息到服务器
     */
    fun sendMessage(message: WebSocketSendMsg) {
        // Messages sent while the connection is not open are dropped, with no queueing and no
        // error.
        if (isConnected()) {
            val messageStr = message.toJsonString()
            mWebSocketClient?.send(messageStr)
            LogManager.printLogDebug(TAG, "发送消息：$messageStr")
        }
    }

    /**
     * 发送二进制消息到服务器
     */
    fun sendBinaryMessage(data: ByteArray) {
        if (isConnected()) {
            mWebSocketClient?.send(data)
            LogManager.printLogDebug(TAG, "发送音频")
        }
    }

    /**
     * 发送hello消息到服务器
     */
    fun sendHelloMessage() {
        // A JSONException from building or serializing the hello message is logged here and not
        // passed on.
        try {
            val helloMessage = WebSocketSendMsgFactory.getInstance().createHelloMsg()
            sendMessage(helloMessage)
        } catch (e: JSONException) {
            LogManager.printLogError(TAG, "发送hello msg异常：$e")
        }
    }

}

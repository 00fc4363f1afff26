package com.ralmetor.atuman

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralmetor.atuman.ability.websocket.WebSocketManager
import com.ralmetor.stub.StubServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.sin

/**
 * Runs the app as Android would, under Robolectric: the server's stand-in on 127.0.0.1 (the app
 * pointed at it through atuman.base_url / atuman.ws_url), activities started as the app starts
 * them, and a person's steps (click, type, back) on the screen on top.
 */
class AppDriver {

    companion object {
        private val initializers = HashMap<String, Any?>()

        /** One stand-in per test JVM, so the app's single Retrofit instance keeps its address. */
        val server: StubServer by lazy {
            StubServer(File("stubs")).apply {
                start(0, 0)
                System.setProperty("atuman.base_url", baseUrl())
                System.setProperty("atuman.ws_url", wsUrl())
            }
        }
    }

    val stack = ArrayList<ActivityController<out Activity>>()
    val current: Activity get() = stack.last().get()

    init {
        server
        // Robolectric makes a new Application for each test, while the app's Retrofit singletons
        // (built once per process on a real device) would keep the first test's context and token.
        resetLazy(Class.forName("com.ralmetor.onenet.utils.RetrofitFactory"), "retrofit\$delegate")
        resetLazy(Class.forName("com.ralmetor.atuman.ability.network.HttpDataRepository"), "apiService\$delegate")
        // and the app's one WebSocket connection would stay the last test's user's
        WebSocketManager.onDestroy()
        speak(0)
    }

    private fun resetLazy(owner: Class<*>, name: String) {
        val lazy = owner.getDeclaredField(name).apply { isAccessible = true }.get(null)
        val initializer = lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
        val value = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        val saved = initializers.getOrPut(name) { initializer.get(lazy) }
        initializer.set(lazy, saved)
        value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): AppDriver {
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        stack.add(controller)
        settle()
        return this
    }

    /** Runs the main looper until the app is quiet (network replies included), then follows starts. */
    fun settle(millis: Long = 600): AppDriver {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end || (requestUnderWay() && System.currentTimeMillis() < end + 10_000)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        followStartedActivities()
        return this
    }

    /** A coroutine worker running (a request being built) or an OkHttp call on its way. */
    private fun requestUnderWay() = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("OkHttp http") || (it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE)
    }

    private fun followStartedActivities() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val next = shadowOf(app).nextStartedActivity
                ?: stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity } ?: break
            stack.removeAll { it.get().isFinishing.also { f -> if (f) it.pause().stop().destroy() } }
            val className = next.component?.className ?: ""
            // PhoenixActivity ends the process (and so this JVM): it is recorded, not started
            if (!className.startsWith("com.ralmetor.atuman") || className.endsWith("PhoenixActivity")) {
                lastExternalIntent = next
                continue
            }
            @Suppress("UNCHECKED_CAST")
            start(Class.forName(className) as Class<Activity>, next)
        }
        stack.removeAll { it.get().isFinishing.also { f -> if (f) it.pause().stop().destroy() } }
    }

    var lastExternalIntent: Intent? = null

    fun view(idName: String): View {
        val id = current.resources.getIdentifier(idName, "id", current.packageName)
        return current.findViewById(id) ?: dialog()?.findViewById(id)
            ?: throw AssertionError("no view $idName on ${current.javaClass.simpleName}")
    }

    /** The dialog showing on top, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Clicks a button of the alert dialog on top (DialogInterface.BUTTON_POSITIVE, ...). */
    fun clickDialogButton(which: Int): AppDriver {
        (dialog() as AlertDialog).getButton(which).performClick()
        return settle()
    }

    fun click(idName: String): AppDriver {
        view(idName).performClick()
        return settle()
    }

    fun type(idName: String, text: String): AppDriver {
        (view(idName) as EditText).setText(text)
        return settle(100)
    }

    /** Presses the BACK key, presses times in a row. */
    fun back(presses: Int = 1): AppDriver {
        repeat(presses) {
            current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return settle()
    }

    /** Clicks the row at index of the list with that id. */
    fun row(idName: String, index: Int): AppDriver {
        (view(idName) as RecyclerView).getChildAt(index).performClick()
        return settle()
    }

    /** Pulls the list with that id down, as a person does to refresh it. */
    fun pull(idName: String): AppDriver {
        (view(idName) as SmartRefreshLayout).autoRefresh()
        return settle()
    }

    /** Stops the server's stand-in (REST and WebSocket), or starts it again on the same ports. */
    fun server(up: Boolean): AppDriver {
        if (up) server.start(URI(server.baseUrl()).port, URI(server.wsUrl()).port) else server.stop()
        return settle()
    }

    /** Answers the screen's last permission request, as a person does in the system's dialog. */
    fun answerPermission(granted: Boolean): AppDriver {
        val request = shadowOf(current).lastRequestedPermission
        if (granted) shadowOf(current.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        return settle()
    }

    /**
     * The microphone (Robolectric's AudioRecord source): a 440 Hz tone for the next frames, then
     * silence; like a real one, a read waits until its samples have been recorded.
     */
    fun speak(frames: Int): AppDriver {
        var phase = 0
        var left = frames
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                val speaking = left-- > 0
                Thread.sleep(sizeInShorts * 1000L / 16000)
                for (i in 0 until sizeInShorts) {
                    audioData[offsetInShorts + i] = if (speaking) (8000 * sin(2 * Math.PI * 440 * phase++ / 16000)).toInt().toShort() else 0
                }
                return sizeInShorts
            }
        })
        return this
    }

    fun text(idName: String): String = (view(idName) as TextView).text.toString()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The screen on top: its activity and the texts a person sees. */
    fun screen(): String {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) texts.add(v.text.toString().replace("\n", " / "))
            else if (v is EditText && !v.hint.isNullOrEmpty()) texts.add("[${v.hint}]")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current.window.decorView)
        dialog()?.let { texts.add("[dialog]"); walk(it.window!!.decorView) }
        return "${current.javaClass.simpleName}: ${texts.joinToString(" | ")}"
    }
}

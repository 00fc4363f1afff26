/*
 * Drives the app through Robolectric with AppDriver, starting from a freshly registered account,
 * into the home screen's jobs: binding a device by code, text chat over the WebSocket, device chat
 * and unbinding, the server-down error and recovery, and the user menu and exit. Each test gets
 * its own driver from registered(), clicks views by id, and asserts on texts, toasts and the
 * current activity. AppDriver.server is shared by all tests. Tests that stop it restart it in a
 * finally block, so later tests find it running.
 */
package com.ralmetor.atuman

import android.os.Process
import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.ability.websocket.WebSocketManager
import com.ralmetor.atuman.ui.activities.AboutMeActivity
import com.ralmetor.atuman.ui.activities.BindDeviceActivity
import com.ralmetor.atuman.ui.activities.MainActivity
import com.ralmetor.atuman.ui.activities.home.HomeActivity
import com.ralmetor.atuman.ui.activities.login.ModifyPasswordActivity
import com.ralmetor.atuman.ui.activities.login.SplashActivity
import com.ralmetor.atuman.ui.activities.note.NoteListActivity
import com.ralmetor.atuman.ui.activities.word.WordListActivity
import java.net.URI
import java.util.Collections
import org.java_websocket.server.WebSocketServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class HomeAndChatJobsTest {

    /**
     * Ends right after the registration click, so each test needs a distinct email. Several tests
     * next click btn_ignore, which UpdateJobsTest shows to be the update prompt's ignore button.
     */
    private fun registered(email: String): AppDriver =
        AppDriver().start(SplashActivity::class.java).click("btn_register")
            .type("edit_account", email).type("edit_password", "pw1").type("edit_password_again", "pw1")
            .click("btn_register")

    @Test
    fun bindRefusesUnknownCodeThenListsTheDevice() {
        val driver = registered("bind@x.test").click("layout_bind_device").click("btn_join_home")
        // Joining with an empty code disables the button and leaves the binding screen open. An
        // unknown code then brings the server's invalid-code toast and enables the button again.
        assertFalse(driver.view("btn_join_home").isEnabled)
        assertEquals(BindDeviceActivity::class.java, driver.current.javaClass)
        driver.type("edit_code", "NOPE").click("btn_join_home")
        assertEquals(BindDeviceActivity::class.java, driver.current.javaClass)
        assertEquals("授权码无效", driver.lastToast())
        assertTrue(driver.view("btn_join_home").isEnabled)
        // A code the server knows binds its device, and the app returns home, where the list shows
        // that device's MAC.
        driver.type("edit_code", "AUTH-1002").click("btn_join_home")
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.screen().contains("A4:CF:12:00:10:02"))
    }

    @Test
    fun chatWithTheServerShowsTheAnswer() {
        val driver = registered("chat@x.test").click("btn_chat_with_server_llm")
        assertEquals(MainActivity::class.java, driver.current.javaClass)
        assertEquals("已连接", driver.text("tv_connect"))
        // Sending with an empty input must add nothing to the message text.
        driver.click("sendButton")
        assertEquals("", driver.text("messageText"))
        // The one-second settle gives the WebSocket reply time to arrive; the reply echoes the
        // sent text.
        driver.type("messageInput", "你好").click("sendButton").settle(1000)
        assertTrue(driver.text("messageText").contains("AI：你说的是：你好"))
    }

    @Test
    fun chatKeepsOneConnectionAndLogoutEndsIt() {
        val driver = registered("conn@x.test").click("btn_ignore").click("btn_chat_with_server_llm")
        assertEquals("已连接", driver.text("tv_connect"))
        val crashes = Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // Collects threads whose names start with pool-, the naming used by the default thread
        // factory of Executors. Comparing the sets before and after shows whether connect left
        // extra pool threads running.
        val pools = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("pool-") }.toSet() }
        val poolsBefore = pools()
        try {
            // two connects in a row (two screens opening at once): the second replaces the first
            val token = SettingsManager(driver.current).token
            WebSocketManager.connect(token)
            WebSocketManager.connect(token)
            driver.settle(2000)
        } finally {
            // Restored in finally so a throwing connect cannot leave the recording handler
            // installed for later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertTrue(WebSocketManager.isConnected())
        // Reads the server's private ws field by reflection to count its open sockets. Exactly one
        // open socket means the second connect replaced the first rather than adding to it.
        val ws = AppDriver.server.javaClass.getDeclaredField("ws").apply { isAccessible = true }
        assertEquals(1, (ws.get(AppDriver.server) as WebSocketServer).connections.count { it.isOpen })
        assertEquals(setOf<Thread>(), pools() - poolsBefore)

        // the server drops the connection; logging out before the retry leaves it closed
        driver.back().click("layout_user_info")
        // Restarting on the same ports, read back from the two URLs, drops the app's socket while
        // keeping the addresses the app already uses. The 1.5 s sleep lets the app see the close
        // before the server returns.
        AppDriver.server.stop()
        Thread.sleep(1500)
        AppDriver.server.start(URI(AppDriver.server.baseUrl()).port, URI(AppDriver.server.wsUrl()).port)
        // After logout and a second of settling, no reconnect attempt may have left the socket
        // open.
        driver.click("btn_login_out").settle(1000)
        assertFalse(WebSocketManager.isConnected())
    }

    @Test
    fun deviceChatEntersPrivateModelAndUnbinds() {
        // Row 0 of the home list is the device just bound, and opening it leads to the chat screen
        // for that device.
        val driver = registered("dev@x.test").click("layout_bind_device")
            .type("edit_code", "AUTH-1003").click("btn_join_home").row("recyclerView", 0)
        assertEquals(MainActivity::class.java, driver.current.javaClass)
        driver.click("tv_device_action_controller").settle(1000)
        assertTrue(driver.text("messageText").contains("已进入设备 A4:CF:12:00:10:03"))
        // btn_right unbinds the device and returns home, where its MAC must no longer appear.
        driver.click("btn_right")
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(!driver.screen().contains("A4:CF:12:00:10:03"))
    }

    @Test
    fun serverDownShowsHomeErrorAndChatConnectionErrorThenReloadRecovers() {
        val driver = registered("down@x.test").click("btn_ignore")
        try {
            // The server is stopped before pull-to-refresh, so the reload fails and the home
            // screen shows its error layout with the network-error text.
            driver.server(false).pull("refreshLayout")
            assertTrue(driver.view("layout_error").isShown)
            assertEquals("网络错误，请检查网络连接", driver.text("no_data_txt"))
            // Six seconds covers the chat connection attempt failing; the status text then starts
            // with the failure prefix.
            driver.click("btn_chat_with_server_llm").settle(6000)
            assertTrue(driver.text("tv_connect").startsWith("连接失败："))
            driver.back()
        } finally {
            driver.server(true)
        }
        // With the server back, the reload button fetches again: the error layout hides and the
        // account's email shows.
        driver.click("btn_reload_no_data")
        assertFalse(driver.view("layout_error").isShown)
        assertEquals("down@x.test", driver.text("tv_email"))
    }

    @Test
    fun userMenuOpensItsScreensAndBackTwiceEndsTheApp() {
        val driver = registered("menu@x.test").click("btn_ignore").click("layout_user_info")
        // Each user-menu row must open its screen, and back must return to the menu before the
        // next row is tried.
        for ((row, screen) in listOf(
            "layout_note" to NoteListActivity::class.java, "layout_word" to WordListActivity::class.java,
            "layout_modify_password" to ModifyPasswordActivity::class.java, "layout_about_me" to AboutMeActivity::class.java
        )) {
            assertEquals(screen, driver.click(row).current.javaClass)
            driver.back()
        }
        // The first back leaves the menu for home. On home, one back only shows the press-again
        // toast, and the two backs after it end the process, which ShadowProcess records as
        // killed.
        driver.back()
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        driver.back()
        assertEquals("再按一次退出App", driver.lastToast())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        driver.back(2)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}

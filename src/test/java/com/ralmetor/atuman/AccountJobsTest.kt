/*
 * Drives the real account screens through AppDriver against the stub server. The tests cover
 * registration, form checks, logout and login, the find-password copy buttons, password change and
 * an unknown stored token. Results are checked on screen, in the stored token and in the stub's
 * user tables.
 */
package com.ralmetor.atuman

import android.content.ClipboardManager
import android.content.Context
import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.ui.activities.home.HomeActivity
import com.ralmetor.atuman.ui.activities.login.LoginActivity
import com.ralmetor.atuman.ui.activities.login.LoginByEmailActivity
import com.ralmetor.atuman.ui.activities.login.RegisterActivity
import com.ralmetor.atuman.ui.activities.login.SplashActivity
import com.ralmetor.atuman.ui.activities.restart.PhoenixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * A getter, so each read builds a new SettingsManager and sees the value stored at that
     * moment.
     */
    private val token get() = SettingsManager(RuntimeEnvironment.getApplication()).token

    /**
     * Goes from the splash screen to registration, fills the three fields and submits; again
     * defaults to the password, so only the mismatch case passes another value.
     */
    private fun register(email: String, password: String, again: String = password): AppDriver =
        AppDriver().start(SplashActivity::class.java).click("btn_register")
            .type("edit_account", email).type("edit_password", password).type("edit_password_again", again)
            .click("btn_register")

    @Test
    fun registerLandsOnHomeWithTheUsersEmail() {
        val driver = register("reg@x.test", "pw1")
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(token.isNotEmpty())
        assertEquals("reg@x.test", driver.text("tv_email"))
    }

    @Test
    fun registerChecksTheFormBeforeSending() {
        val driver = register("two@x.test", "pw1", "pw2")
        assertEquals(RegisterActivity::class.java, driver.current.javaClass)
        assertEquals("两次的密码不一致，请确认", driver.text("tv_error_message"))
        // The mismatch is caught in the form, so the stub never received the address.
        assertFalse(AppDriver.server.users.containsKey("two@x.test"))
        // a taken e-mail comes back as the server's message
        register("taken@x.test", "pw1").click("layout_user_info").click("btn_login_out")
        val again = register("taken@x.test", "pw1")
        assertEquals(RegisterActivity::class.java, again.current.javaClass)
        assertEquals("该邮箱已注册", again.lastToast())
    }

    @Test
    fun logoutThenLoginWithWrongAndRightPassword() {
        val driver = register("login@x.test", "pw1").click("layout_user_info").click("btn_login_out")
        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        assertEquals("", token)
        driver.click("btn_login").type("edit_account", "login@x.test").type("edit_password", "bad")
            .click("btn_login")
        // A wrong password keeps the user on the e-mail login screen, with the stub's message as a
        // toast.
        assertEquals(LoginByEmailActivity::class.java, driver.current.javaClass)
        assertEquals("密码错误", driver.lastToast())
        driver.type("edit_password", "pw1").click("btn_login")
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun findPasswordCopiesAddressAndMailText() {
        val driver = AppDriver().start(SplashActivity::class.java).click("btn_login")
            .click("tv_forget_password").click("btn_copy_email")
        val clipboard = driver.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("dev@mail.example", clipboard.primaryClip!!.getItemAt(0).text)
        driver.click("btn_copy_content")
        assertEquals("重置Atuman(阿凸曼)密码", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun modifyPasswordChecksTheOldOneAndEndsTheSession() {
        val driver = register("mod@x.test", "pw1").click("layout_user_info").click("layout_modify_password")
            .type("edit_password", "bad").type("edit_new_password", "pw2").type("edit_new_password_again", "pw2")
            .click("btn_modify")
        assertEquals("原密码错误", driver.lastToast())
        // Kept so the stub can be asked afterwards whether the old session still maps to a user.
        val oldToken = token
        driver.type("edit_password", "pw1").click("btn_modify")
        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        // The stub no longer resolves the old token under its Bearer prefix.
        assertEquals(null, AppDriver.server.userOfToken("Bearer $oldToken"))
    }

    @Test
    fun unknownTokenClearsTheSessionAndRestartsTheApp() {
        // A token the stub never issued.
        SettingsManager(RuntimeEnvironment.getApplication()).saveToken("forgotten-token")
        val driver = AppDriver().start(SplashActivity::class.java)
        assertEquals("", token)
        assertEquals("登录已失效，请重新登录", driver.lastToast())
        // AppDriver records PhoenixActivity instead of starting it, so the restart shows up as the
        // last external intent.
        assertEquals(PhoenixActivity::class.java.name, driver.lastExternalIntent?.component?.className)
    }
}

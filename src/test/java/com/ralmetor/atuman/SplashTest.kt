/*
 * Checks where the splash screen leads. Without a saved token it opens the login screen. With a
 * token saved through SettingsManager on the application before the driver starts, it opens home.
 */
package com.ralmetor.atuman

import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.ui.activities.home.HomeActivity
import com.ralmetor.atuman.ui.activities.login.LoginActivity
import com.ralmetor.atuman.ui.activities.login.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun withoutTokenSplashOpensLogin() {
        val driver = AppDriver().start(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        assertEquals("邮箱登录", driver.text("btn_login"))
    }

    @Test
    fun withSavedTokenSplashOpensHome() {
        SettingsManager(RuntimeEnvironment.getApplication()).saveToken("some-token")
        val driver = AppDriver().start(SplashActivity::class.java)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
    }
}

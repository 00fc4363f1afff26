package com.ralmetor.atuman

import com.ralmetor.atuman.ui.activities.login.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start: launches the manifest's launcher activity against the server's stand-in,
 * lets the splash delay pass and prints the screen; then runs the steps of -Datuman.steps
 * ("click ID; type ID TEXT; back [TIMES]; wait MS;
 * row ID INDEX; allow / deny (the last permission request); speak FRAMES (a tone into the
 * microphone); dialog WHICH (an alert dialog's button: -1 positive, -2 negative);
 * pull ID (pull a list down); server down / server up (stop or restart the stand-in)", ';'-separated) and prints the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val driver = AppDriver().start(SplashActivity::class.java)
        println("== ${driver.screen()}")
        var lastToast: String? = null
        for (step in System.getProperty("atuman.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val words = step.split(' ', limit = 3)
            when (words[0]) {
                "click" -> driver.click(words[1])
                "type" -> driver.type(words[1], words.getOrElse(2) { "" })
                "back" -> driver.back(words.getOrElse(1) { "1" }.toInt())
                "wait" -> driver.settle(words[1].toLong())
                "row" -> driver.row(words[1], words[2].toInt())
                "allow", "deny" -> driver.answerPermission(words[0] == "allow")
                "speak" -> driver.speak(words[1].toInt())
                "dialog" -> driver.clickDialogButton(words[1].toInt())
                "pull" -> driver.pull(words[1])
                "server" -> driver.server(words[1] == "up")
                else -> throw IllegalArgumentException("unknown step: $step")
            }
            println("-- $step")
            println("== ${driver.screen()}")
            driver.lastToast()?.takeIf { it != lastToast }?.let { println("   toast: $it") }
            lastToast = driver.lastToast()
            driver.lastExternalIntent?.let { println("   started outside the app: $it") }
            driver.lastExternalIntent = null
        }
    }
}

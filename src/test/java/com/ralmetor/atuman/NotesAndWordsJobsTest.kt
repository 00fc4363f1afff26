/*
 * Tests the note and word lists opened from the user menu. It covers adding, editing and deleting
 * items on the server, the checks that keep an empty item from being sent, and the note list's
 * error state when the server is down. userMenu registers a fresh account, dismisses the update
 * prompt with btn_ignore and opens the user menu, so each test needs its own email. Lists are
 * checked through driver.screen(), whose text the asserts expect as visible fields joined by " |
 * ".
 */
package com.ralmetor.atuman

import com.ralmetor.atuman.ui.activities.login.SplashActivity
import com.ralmetor.atuman.ui.activities.note.NoteActionActivity
import com.ralmetor.atuman.ui.activities.note.NoteListActivity
import com.ralmetor.atuman.ui.activities.word.WordActionActivity
import com.ralmetor.atuman.ui.activities.word.WordListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesAndWordsJobsTest {

    private fun userMenu(email: String): AppDriver =
        AppDriver().start(SplashActivity::class.java).click("btn_register")
            .type("edit_account", email).type("edit_password", "pw1").type("edit_password_again", "pw1")
            .click("btn_register").click("btn_ignore").click("layout_user_info")

    /**
     * Matches the yyyy-MM-dd HH:mm:ss time each note row shows after its text.
     */
    private val time = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")

    @Test
    fun notesAddEditDeleteAndEmptyNoteIsNotSent() {
        // Saving with no content must keep the note editor open and show the toast instead of
        // sending anything.
        val driver = userMenu("notes@x.test").click("layout_note").click("btn_right").click("layout_save_note")
        assertEquals(NoteActionActivity::class.java, driver.current.javaClass)
        assertEquals("请先输入笔记内容", driver.lastToast())
        driver.type("edit_content", "第一条笔记").click("layout_save_note")
            .click("btn_right").type("edit_content", "第二条笔记").click("layout_save_note")
        assertEquals(NoteListActivity::class.java, driver.current.javaClass)
        // Both notes appear in the order they were added, each followed by its time.
        assertTrue(driver.screen().contains(Regex("第一条笔记 \\| $time \\| 第二条笔记 \\| $time")))

        // Row 0 opens the first note for editing; saving replaces its text in the list.
        driver.row("recyclerView", 0).type("edit_content", "改过的笔记").click("layout_save_note")
        assertTrue(driver.screen().contains("改过的笔记"))
        assertFalse(driver.screen().contains("第一条笔记"))

        // Row 1 is the second note, and deleting it from its editor returns to the list without
        // it. Leaving and reopening the list fetches it again, which shows the edit and the delete
        // were kept on the server.
        driver.row("recyclerView", 1).click("layout_delete_note")
        assertFalse(driver.screen().contains("第二条笔记"))
        driver.back().click("layout_note")
        assertTrue(driver.screen().contains("改过的笔记"))
        assertFalse(driver.screen().contains("第二条笔记"))
    }

    @Test
    fun wordsAddEditDeleteAndEmptyFieldsAreNamed() {
        // Saving with a group and a word but no meaning keeps the editor open, and the toast names
        // the missing meaning.
        val driver = userMenu("words@x.test").click("layout_word").click("btn_right")
            .type("edit_group_name", "水果").type("edit_word_text", "apple").click("layout_save_word")
        assertEquals(WordActionActivity::class.java, driver.current.javaClass)
        assertEquals("请先输入单词意思", driver.lastToast())
        driver.type("edit_word_meaning", "苹果").click("layout_save_word")
            .click("btn_right").type("edit_group_name", "水果").type("edit_word_text", "pear")
            .type("edit_word_meaning", "梨").click("layout_save_word")
        assertEquals(WordListActivity::class.java, driver.current.javaClass)
        // Rows show word, group and meaning in that order.
        assertTrue(driver.screen().contains("apple | 水果 | 苹果 | pear | 水果 | 梨"))

        driver.row("recyclerView", 0).type("edit_word_meaning", "苹果公司").click("layout_save_word")
        assertTrue(driver.screen().contains("apple | 水果 | 苹果公司"))
        driver.row("recyclerView", 1).click("layout_delete_word")
        assertFalse(driver.screen().contains("pear"))
        driver.back().click("layout_word")
        assertTrue(driver.screen().contains("apple | 水果 | 苹果公司"))
        assertFalse(driver.screen().contains("pear"))
    }

    @Test
    fun noteListShowsTheNetworkErrorWhenTheServerIsDown() {
        val driver = userMenu("notesdown@x.test")
        try {
            // Stopping the server before opening the list makes its first load fail; finally
            // restarts the server for later tests.
            driver.server(false).click("layout_note")
            assertTrue(driver.view("layout_error").isShown)
            assertEquals("网络错误，请检查网络连接", driver.text("no_data_txt"))
        } finally {
            driver.server(true)
        }
    }
}

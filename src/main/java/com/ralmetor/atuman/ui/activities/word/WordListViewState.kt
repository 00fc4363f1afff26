/*
 * The two states the word list screen renders: a failed load with an optional message, or loaded
 * data.
 */
package com.ralmetor.atuman.ui.activities.word

import com.ralmetor.atuman.common.models.resp.word.WordItemResp

sealed class WordListViewState{

    class Error(val errorMsg:String?):WordListViewState()

    class Normal(val data:List<WordItemResp>?):WordListViewState()
}

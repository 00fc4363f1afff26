package com.ralmetor.atuman.ui.activities.note

import com.ralmetor.atuman.common.models.resp.note.NoteItemResp

/**
 * 数据状态
 */
sealed class NoteListViewState {
    //异常提示
    class Error(
        val errorMsg: String?
    ) : NoteListViewState()

    //正常+空布局
    class Normal(
        val data: List<NoteItemResp>?
    ) : NoteListViewState()
}

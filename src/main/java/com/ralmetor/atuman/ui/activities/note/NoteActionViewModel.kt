/*
 * Runs three note requests (add, delete and edit) through the repository using
 * launchAsyncDataAndMsg. On success, each one posts the result's second value to its own event
 * stream. Observers read these streams through read-only EventLiveData views. On failure, only the
 * error message is passed to sendLaunchErrorResp. The delete event also carries the requested note
 * id.
 */
package com.ralmetor.atuman.ui.activities.note

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.Both
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class NoteActionViewModel(
    private val repository: HttpDataRepository
) : BaseViewModel() {

    //note 添加成功-
    private val _requestNoteAddSuccessEvent = MutableEventLiveData<String>()
    /**
     * Typed as the read-only EventLiveData so only this ViewModel can post add results.
     */
    val requestNoteAddSuccessEvent: EventLiveData<String>
        get() = _requestNoteAddSuccessEvent

    //note 添加
    fun requestNoteAdd(text: String) {
        launchAsyncDataAndMsg({
            repository.noteAdd(text)
        }, {
            // The success lambda gets a result whose second element is what observers receive.
            _requestNoteAddSuccessEvent.postValue(it.second.notNull())
        }, {
            // Failures carry only the exception message. The cause and the stack are dropped.
            sendLaunchErrorResp(it.message.notNull())
        })
    }

    //note 删除成功-
    private val _requestNoteDeleteSuccessEvent = MutableEventLiveData<Both<String, String>>()
    val requestNoteDeleteSuccessEvent: EventLiveData<Both<String, String>>
        get() = _requestNoteDeleteSuccessEvent

    //note 删除
    fun requestNoteDelete(note_id: String) {
        launchAsyncDataAndMsg({
            repository.noteDelete(note_id)
        }, {
            // Pairs the id that was passed in with the result's second value, so the observer
            // knows which note was deleted. For example, deleting "7" posts Both("7", message).
            _requestNoteDeleteSuccessEvent.postValue(Both(note_id, it.second.notNull()))
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }

    //note 编辑成功-
    private val _requestNoteEditSuccessEvent = MutableEventLiveData<String>()
    val requestNoteEditSuccessEvent: EventLiveData<String>
        get() = _requestNoteEditSuccessEvent

    //note 编辑
    fun requestNoteEdit(note_id: String, text: String) {
        launchAsyncDataAndMsg({
            // The edit event posts only the result's second value, not note_id, so observers
            // cannot tell which note changed.
            repository.noteEdit(note_id, text)
        }, {
            _requestNoteEditSuccessEvent.postValue(it.second.notNull())
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }

}

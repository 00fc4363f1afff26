/*
 * Sends word add, delete and edit requests and reports their results to observers. Each public
 * request method passes a repository call to launchAsyncDataAndMsg along with a success handler
 * and a failure handler. On success, the handler posts the result's second value to that request's
 * own private event stream, which observers read through a read-only property. On failure, the
 * handler passes the error message to sendLaunchErrorResp.
 */
package com.ralmetor.atuman.ui.activities.word

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.Both
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class WordActionViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    private val _requestWordAddSuccessEvent = MutableEventLiveData<String>()
    val requestWordAddSuccessEvent: EventLiveData<String>
        get() = _requestWordAddSuccessEvent
    /**
     * On success, only the result's second value is posted, so observers get no copy of the group,
     * text or meaning that were sent.
     */
    fun requestWordAdd(group_name: String, word_text: String, word_meaning: String) {
        launchAsyncDataAndMsg({
            repository.wordAdd(group_name, word_text, word_meaning)
        }, {
            _requestWordAddSuccessEvent.postValue(it.second.notNull())
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }

    private val _requestWordDeleteSuccessEvent = MutableEventLiveData<Both<String, String>>()
    val requestWordDeleteSuccessEvent: EventLiveData<Both<String, String>>
        get() = _requestWordDeleteSuccessEvent
    fun requestWordDelete(word_id: String) {
        launchAsyncDataAndMsg({
            repository.wordDelete(word_id)
        }, {
            // The requested word_id is paired with the result's second value, so an observer
            // learns which word the result belongs to without keeping its own record of the
            // request.
            _requestWordDeleteSuccessEvent.postValue(
                Both(
                    word_id,
                    it.second.notNull()
                )
            )
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }

    private val _requestWordEditSuccessEvent = MutableEventLiveData<String>()
    val requestWordEditSuccessEvent: EventLiveData<String>
        get() = _requestWordEditSuccessEvent
    /**
     * As with add, only the result's second value is posted on success, not the word_id, so
     * observers must track the edited word themselves.
     */
    fun requestWordEdit(
        word_id: String,
        group_name: String,
        word_text: String,
        word_meaning: String
    ) {

        launchAsyncDataAndMsg({
            repository.wordEdit(word_id, group_name, word_text, word_meaning)
        }, {
            _requestWordEditSuccessEvent.postValue(it.second.notNull())
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }

}

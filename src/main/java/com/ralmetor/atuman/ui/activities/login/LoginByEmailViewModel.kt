/*
 * Sends the email login through the repository inside launchAsyncData and turns the outcome into
 * one of two outputs. A returned token is posted on requestLoginSuccessEvent, and a failure goes
 * to sendLaunchErrorResp with the exception message passed through notNull.
 */
package com.ralmetor.atuman.ui.activities.login

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class LoginByEmailViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    /**
     * The mutable source stays private and is exposed only as EventLiveData, so only this class
     * can emit tokens.
     */
    private val _requestLoginSuccessEvent = MutableEventLiveData<String>()
    val requestLoginSuccessEvent: EventLiveData<String>
        get() = _requestLoginSuccessEvent

    /**
     * The password arrives already transformed by the caller and is forwarded unchanged.
     */
    fun requestLogin(email: String, password: String) {
        launchAsyncData(request = {
            repository.login(
                email = email, password = password
            )
        }, success = {
            _requestLoginSuccessEvent.postValue(it)
        }, error = {
            sendLaunchErrorResp(it.message.notNull())
        })
    }
}

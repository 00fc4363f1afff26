package com.ralmetor.atuman.ui.activities.login

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class LoginByEmailViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    private val _requestLoginSuccessEvent = MutableEventLiveData<String>()
    val requestLoginSuccessEvent: EventLiveData<String>
        get() = _requestLoginSuccessEvent

    fun requestLogin(email: String, password: String) {
        launchAsyncData(block = {
            repository.login(
                email = email, password = password
            )
        }, successBlock = {
            _requestLoginSuccessEvent.postValue(it)
        }, errorBlock = {
            sendLaunchErrorResp(it.message.notNull())
        })
    }
}

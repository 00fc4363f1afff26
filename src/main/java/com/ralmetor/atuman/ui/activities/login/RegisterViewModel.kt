/*
 * Runs the register request through launchAsyncData with three steps: the repository call, a
 * success step that posts the returned token to requestRegisterSuccessEvent, and a failure step
 * that passes the error message to sendLaunchErrorResp.
 */
package com.ralmetor.atuman.ui.activities.login

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class RegisterViewModel(
    private val repository: HttpDataRepository
) : BaseViewModel() {

    //注册成功的定义
    private val _requestRegisterSuccessEvent = MutableEventLiveData<String>()
    /**
     * Exposed as the read-only type, so only this ViewModel can post to it.
     */
    val requestRegisterSuccessEvent: EventLiveData<String> = _requestRegisterSuccessEvent

    /**
     * 请求注册
     */
    fun requestRegister(email: String, password: String) {
        launchAsyncData({
            repository.register(email, password)
        }, {
            //注册成功，返回回来就是一个token
            _requestRegisterSuccessEvent.postValue(it)
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }

}

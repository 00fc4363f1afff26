/*
 * Sends a bind-device request through HttpDataRepository and turns the outcome into UI events. A
 * success message goes to a one-shot event stream, and an error message goes to the base class's
 * error channel.
 */
package com.ralmetor.atuman.ui.activities

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

/**
 * @description:绑定设备
 */
class BindDeviceViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    private val _requestBindDeviceSuccessEvent = MutableEventLiveData<String>()
    val requestBindDeviceSuccessEvent: EventLiveData<String>
        get() = _requestBindDeviceSuccessEvent

    fun requestBindDevice(auth_code: String) {
        launchAsyncDataAndMsg({
            repository.bindDevice(auth_code)
        }, {
            // Only the second element of the result is posted, after passing through notNull.
            _requestBindDeviceSuccessEvent.postValue(notNull(it.second))
        }, {
            sendLaunchErrorResp(notNull(it.message))
        })
    }
}

/*
 * Unbinds a device through the repository and reports the outcome: on success the second element
 * of the result is posted as a one-shot event, and on failure the error message is handed to the
 * base class's error sender.
 */
package com.ralmetor.atuman.ui.activities

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class MainViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    private val _requestUnbindDeviceSuccessEvent = MutableEventLiveData<String>()
    val requestUnbindDeviceSuccessEvent: EventLiveData<String> get() = _requestUnbindDeviceSuccessEvent

    fun requestUnbindDevice(device_id: String) {
        // The first lambda performs the request, the second receives its result and the third
        // receives the thrown error; only the result's second element reaches observers.
        launchAsyncDataAndMsg(
            { repository.unBindDevice(device_id) },
            { _requestUnbindDeviceSuccessEvent.postValue(it.second.notNull()) },
            {
                sendLaunchErrorResp(it.message.notNull())
            }
        )
    }
}

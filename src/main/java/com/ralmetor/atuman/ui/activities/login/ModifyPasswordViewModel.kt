/*
 * Sends the password change through repository.modifyPassword inside launchAsyncDataAndMsg. On
 * success it posts the second part of the result as a one-shot event, and on failure it passes the
 * message to sendLaunchErrorResp, which the activity observes as launchErrorResp.
 */
package com.ralmetor.atuman.ui.activities.login

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class ModifyPasswordViewModel(
    private val repository: HttpDataRepository
) : BaseViewModel() {


    /**
     * This stream stays private and mutable, and callers only get the read-only view below.
     */
    private val _requestModifyPasswordSuccessEvent: MutableEventLiveData<String> =
        MutableEventLiveData()

    val requestModifyPasswordSuccessEvent: EventLiveData<String>
        get() = _requestModifyPasswordSuccessEvent


    fun requestModifyPassword(originPassword: String, newPassword: String) {
        launchAsyncDataAndMsg({
            repository.modifyPassword(originPassword, newPassword)
        }, {
            // The value is passed through notNull so that a String is always posted, even if the
            // second part is missing.
            _requestModifyPasswordSuccessEvent.postValue(it.second.notNull())
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }

}

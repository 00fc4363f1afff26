/*
 * Asks the repository for update information for a given version code and publishes the outcome as
 * one-shot events. The success and error events both pair their payload with the request's
 * isManual flag, so observers can tell a user-started check from an automatic one and decide
 * whether to notify the user.
 */
package com.ralmetor.atuman.ui.activities

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.Both
import com.ralmetor.atuman.common.models.resp.update_version.UpdateVersionResp
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

class UpdateVersionViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    private val _updateVersionResp = MutableEventLiveData<Both<Boolean,UpdateVersionResp>> ()
    val updateVersionResp : EventLiveData<Both<Boolean,UpdateVersionResp>> get() = _updateVersionResp

    private val _updateVersionRespError = MutableEventLiveData<Both<Boolean,String>>()
    val updateVersionRespError : EventLiveData<Both<Boolean,String>> get() = _updateVersionRespError



    fun requestUpdateVersion(isManual: Boolean, version_code: Int) {
        launchAsyncData(
            {
                repository.updateVersion(version_code)
            },
            {
                // postValue allows delivery from a background thread; the Both keeps isManual on
                // the left and the response on the right.
                _updateVersionResp.postValue(Both(isManual,it))
            },
            {
                // The message goes through StringHelper.notNull so a null exception message still
                // yields a String event.
                _updateVersionRespError.postValue(Both(isManual,StringHelper.notNull(it.message)))
            }
        )
    }
}

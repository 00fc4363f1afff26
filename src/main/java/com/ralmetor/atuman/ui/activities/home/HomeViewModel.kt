/*
 * Fetches the device list and the user info through the repository, each through launchAsyncData
 * with a request, a success handler and a failure handler. Device results and their failures share
 * one viewState, as Normal or Error. User info goes out as an event instead, and its failure goes
 * to sendLaunchErrorResp.
 */
package com.ralmetor.atuman.ui.activities.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.atuman.common.models.resp.DeviceItemResp
import com.ralmetor.atuman.common.models.resp.UserInfoResp
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.base.BaseViewModel

/**
 * <pre>
 *     desc   : 首页vm
 * </pre>
 */
class HomeViewModel(private val repository: HttpDataRepository) : BaseViewModel() {

    private val _viewState = MutableLiveData<HomeViewState>()

    val viewState: LiveData<HomeViewState>
        get() = _viewState


    /**
     * 请求设备列表数据
     */
    fun requestData() {

        launchAsyncData({
            repository.deviceList()
        }, {

            // postValue may be called off the main thread, and if several posts land before
            // delivery, observers see only the last one.
            _viewState.postValue(HomeViewState.Normal(it))

        }, {

            _viewState.postValue(HomeViewState.Error(it.message))

        })
    }

    /**
     * 请求设备用户信息数据
     */
    private val _requestUserInfoSuccessEvent: MutableEventLiveData<UserInfoResp?> =
        MutableEventLiveData()
    val requestUserInfoSuccessEvent: EventLiveData<UserInfoResp?> =
        _requestUserInfoSuccessEvent

    fun requestUserInfo() {
        launchAsyncData({
            repository.userInfo()
        }, {
            _requestUserInfoSuccessEvent.postValue(it)
        }, {
            sendLaunchErrorResp(it.message.notNull())
        })
    }


}

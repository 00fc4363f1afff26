/*
 * Holds either the loaded device list or a failure message, which may be null.
 */
package com.ralmetor.atuman.ui.activities.home

import com.ralmetor.atuman.common.models.resp.DeviceItemResp

/**
 * <pre>
 *     desc   : 首页界面状态
 * </pre>
 */

sealed class HomeViewState {

    class Normal(val data: List<DeviceItemResp>) : HomeViewState()
    class Error(val errorMsg: String?) : HomeViewState()
}

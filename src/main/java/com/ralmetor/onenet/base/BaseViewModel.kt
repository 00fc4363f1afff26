package com.ralmetor.onenet.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralmetor.event_livedata.EventLiveData
import com.ralmetor.event_livedata.MutableEventLiveData
import com.ralmetor.onenet.OneNet
import com.ralmetor.onenet.model.ApiCode
import com.ralmetor.onenet.model.BaseResp
import com.ralmetor.onenet.model.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the suspend requests of the view models on viewModelScope with Dispatchers.IO; the
 * callbacks run there too, so they post to their LiveData.
 */
abstract class BaseViewModel : ViewModel() {

    private val _launchErrorResp = MutableEventLiveData<String>()
    val launchErrorResp: EventLiveData<String> get() = _launchErrorResp

    fun sendLaunchErrorResp(msg: String) {
        _launchErrorResp.postValue(msg)
    }

    fun <T> launchAsyncData(
        request: suspend () -> BaseResp<T>,
        success: (T) -> Unit,
        error: (Exception) -> Unit
    ) {
        launchAsyncDataAndMsg(request, { success(it.first) }, error)
    }

    /**
     * success gets the data and the server's msg. A BaseResp whose code is not a success becomes
     * an ApiException with the server's msg; every exception passes through the configured
     * launchExceptionHandler, and a null from it (the session was ended there) calls no error block.
     */
    fun <T> launchAsyncDataAndMsg(
        request: suspend () -> BaseResp<T>,
        success: (Pair<T, String?>) -> Unit,
        error: (Exception) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = request()
                if (!ApiCode.isSuccess(resp.code)) {
                    throw ApiException(resp.code, resp.msg ?: "")
                }
                @Suppress("UNCHECKED_CAST")
                success(Pair(resp.data as T, resp.msg))
            } catch (e: Exception) {
                OneNet.requireConfig().launchExceptionHandler().onError(e)?.let { error(it) }
            }
        }
    }
}

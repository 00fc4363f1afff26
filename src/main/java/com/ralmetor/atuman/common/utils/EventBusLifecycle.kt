/*
 * Ties an activity's EventBus registration to the lifecycle it observes: register on create,
 * unregister on destroy. The activity is held through a weak reference, so the observer does not
 * keep it alive.
 */
package com.ralmetor.atuman.common.utils

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * @description:设置LifeCycle 使得EventBus注销和注册和activity生命周期统一
 */
class EventBusLifecycle(private val weakActivity: WeakReference<Activity>) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.e("ATU", "注册EventBus")
        // If the reference is already cleared, the call is skipped silently.
        weakActivity.get()?.let {
            EventBusUtil.register(it)
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Log.e("ATU", "注销EventBus")
        weakActivity.get()?.let {
            EventBusUtil.unregister(it)
        }
    }
}

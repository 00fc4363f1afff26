/*
 * Provides a base activity that inflates a ViewBinding and hands setup to subclasses in a fixed
 * order. Subclasses supply the binding, then fill initView, initData and initEvent, and can use
 * the shared toast, log and logout helpers. mBinding is assigned inside onCreate, so subclasses
 * must not touch it before super.onCreate runs. Event bus registration is opt-in through
 * enableEventBusFeature.
 */
package com.ralmetor.atuman.common.app

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.ralmetor.atuman.common.models.local.event_bus.LoginOutEvent
import com.ralmetor.atuman.common.utils.EventBusLifecycle
import com.ralmetor.atuman.common.utils.system.LogManager
import com.ralmetor.atuman.common.utils.system.ToastUtil
import com.ralmetor.atuman.ui.activities.login.LoginActivity

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var mBinding: VB

    abstract fun onCreateViewBinding(inflater: LayoutInflater): VB

    abstract fun initView()
    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initEvent()

    /**
     * The binding is created and set as the content view before initView, so all three init hooks
     * can use mBinding; initData receives the saved state unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = onCreateViewBinding(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initData(savedInstanceState)
        initEvent()

    }

    /**
     * Adds a lifecycle observer that holds this activity through a WeakReference.
     */
    protected fun enableEventBusFeature() {
        lifecycle.addObserver(EventBusLifecycle(WeakReference(this)))
    }

    /**
     * 弹出Toast
     */
    protected fun showToast(toastText: String, isLong: Boolean = false) {
        if (isLong)
            ToastUtil.showLongToast(this, toastText)
        else
            ToastUtil.showToast(this, toastText)
    }

    protected fun printLogDebug(tag: String, message: String?) {
        LogManager.printLogDebug(tag, message)
    }

    protected fun printLogError(tag: String, message: String?) {
        LogManager.printLogError(tag, message)
    }

    /**
     * Clears the stored login first, then posts a LoginOutEvent so other subscribers can react,
     * then opens the login screen and closes this activity.
     */
    protected fun loginOut() {
        LoginStateManager.loginOut(this)
        EventBus.getDefault().post(LoginOutEvent(true))
        LoginActivity.actionStart(this)
        this.finish()
    }


}

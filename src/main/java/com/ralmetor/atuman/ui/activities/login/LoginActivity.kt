/*
 * Shows the login landing screen, whose buttons open the email login screen or the registration
 * screen. It enables the EventBus feature while building its views and closes itself when a
 * LoginSuccessEvent arrives, so this screen does not stay in the back stack once a login succeeds.
 */
package com.ralmetor.atuman.ui.activities.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.common.app.BaseActivity
import com.ralmetor.atuman.common.models.local.event_bus.LoginSuccessEvent
import com.ralmetor.atuman.databinding.ActivityLoginBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <pre>
 *     desc   : 登录界面
 * </pre>
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {


    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    override fun initView() {
        enableEventBusFeature()
    }

    override fun initEvent() {
        mBinding.btnLogin.setOnClickListener {
            LoginByEmailActivity.actionStart(
                this
            )
        }
        mBinding.btnRegister.setOnClickListener {
            RegisterActivity.actionStart(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }


    /**
     * 监听登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so
        // finish() runs there.
        finish()
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Launch screen that fits its top block to the status bar, waits one second, and then opens Home
 * if a saved token is non-empty or Login otherwise, finishing itself in both cases. The back key
 * is swallowed for the whole time, so the wait cannot be cut short that way.
 */
package com.ralmetor.atuman.ui.activities.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.common.app.BaseActivity
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.common.utils.ui.DisplayUtils
import com.ralmetor.atuman.databinding.ActivitySplashBinding
import com.ralmetor.atuman.ui.activities.home.HomeActivity

/**
 * Splash页面，有时效性
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initEvent() {

    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override fun initView() {
        //适配ui屏幕
        changeTopLayoutHeight()
    }

    /**
     * 根据屏幕状态栏的高度，修改顶部布局高度
     */
    private fun changeTopLayoutHeight() {
        DisplayUtils.initScreen(this)
        val layoutParams =
            mBinding.tvAppTop.layoutParams as ConstraintLayout.LayoutParams
        //157dp减去状态栏高度
        layoutParams.height =
            DisplayUtils.dip2px(157.0f) - DisplayUtils.getStatusBarHeightPx()
        mBinding.tvAppTop.layoutParams = layoutParams
    }

    /**
     * A single stored instance is needed because removeCallbacks in onDestroy only cancels a
     * Runnable that matches the one that was posted.
     */
    private val mGotoLoginRunnable = Runnable { gotoLogin() }

    override fun initData(savedInstanceState: Bundle?) {
        // The delay is counted from initData. gotoLogin runs once, unless onDestroy removes it
        // first.
        mBinding.main.postDelayed(mGotoLoginRunnable, 1000L)
    }

    override fun onDestroy() {
        // A splash destroyed within the delay (rotation, finish) starts no next screen.
        mBinding.main.removeCallbacks(mGotoLoginRunnable)
        super.onDestroy()
    }

    private fun gotoLogin() {
        val token = SettingsManager(this).token
        // Only whether the token is empty is checked here. An expired or rejected token is still
        // sent to Home.
        if (!StringHelper.isEmpty(token)) {
            HomeActivity.actionStart(this)
        } else {
            LoginActivity.actionStart(this)
        }
        finish()
    }

    /**
     * 拦截返回事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key press is consumed. Every other key, and the back key's release, goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

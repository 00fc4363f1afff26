/*
 * Lets the user enter a code and bind a device with it. While the user types, the join button is
 * enabled only when the field holds text. Pressing it hides the keyboard, shows the loading
 * overlay and asks BindDeviceViewModel to bind. The view model answers on one of two observed
 * event streams. An error restores the button, while success posts BindDeviceSuccessEvent on the
 * default EventBus and closes the screen.
 */
package com.ralmetor.atuman.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.models.local.event_bus.BindDeviceSuccessEvent
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.common.utils.system.KeyboardManager
import com.ralmetor.atuman.databinding.ActivityBindDeviceBinding
import org.greenrobot.eventbus.EventBus

/**
 * @description:绑定设备
 */
class BindDeviceActivity : BaseVmActivity<BindDeviceViewModel, ActivityBindDeviceBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BindDeviceActivity::class.java))
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityBindDeviceBinding {
        return ActivityBindDeviceBinding.inflate(inflater)
    }

    override fun initView() {
        mBinding.layoutTitleBar.tvTitleBar.text = "添加设备"
        showLoadingLayout(false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initEvent() {
        mBinding.layoutTitleBar.btnBack.setOnClickListener {
            finish()
        }

        mBinding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text that StringHelper.isEmpty accepts as empty, including null, disables the
                // button.
                setEditCodeEnabled(!StringHelper.isEmpty(s?.toString()))
            }
        })

        mBinding.btnJoinHome.setOnClickListener {
            // The button is disabled before the check so further taps do nothing while the request
            // runs. With an empty code it stays disabled and nothing is sent.
            setEditCodeEnabled(false)
            val inviteCode = mBinding.editCode.text.toString()
            if (StringHelper.isEmpty(inviteCode)) {
                return@setOnClickListener
            }
            KeyboardManager.hideKeyboard(mBinding.editCode)
            showLoadingLayout(true)
            mViewModel.requestBindDevice(inviteCode)
        }

    }

    override fun loadData() {

    }

    override fun initViewModel() {
        mViewModel = newViewModel(BindDeviceViewModel::class.java)
    }

    override fun observe() {
        // On failure the overlay is hidden and the message is shown. The button is re-enabled only
        // if the field still holds a code.
        mViewModel.launchErrorResp.observe(this, Observer {
            showLoadingLayout(false)
            showToast(it!!)
            setEditCodeEnabled(!StringHelper.isEmpty(mBinding.editCode.text.toString()))
        })

        // Success hides the overlay and shows the message. It then informs subscribers on the
        // default EventBus of the binding before the screen finishes.
        mViewModel.requestBindDeviceSuccessEvent.observe(this, Observer {
            showLoadingLayout(false)
            showToast(it!!)
            EventBus.getDefault().post(BindDeviceSuccessEvent(true))
            finish()

        })
    }

    private fun setEditCodeEnabled(isEnabled: Boolean) {
        mBinding.btnJoinHome.isEnabled = isEnabled
    }

    private fun showLoadingLayout(isShow: Boolean) {
        mBinding.layoutLoading.root.show(isShow)
    }

}

/*
 * Lets a user sign in with an email and password. initEvent wires the clicks and text watchers,
 * and clickLoginButton checks both fields before handing the email and the toMD5-transformed
 * password to the view model. observe then reacts to the view model's two outputs. On error, the
 * loading overlay is hidden and a toast is shown. On success, the token is saved through
 * SettingsManager, a LoginSuccessEvent is posted on the default EventBus, HomeActivity is started
 * and this screen finishes.
 */
package com.ralmetor.atuman.ui.activities.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import com.ralmetor.atuman.ability.settings.SettingsManager
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.addFormCompleteListener
import com.ralmetor.atuman.common.kotlin_extend.toMD5
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.models.local.event_bus.LoginSuccessEvent
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.common.utils.ui.PasswordEyeHelper
import com.ralmetor.atuman.databinding.ActivityLoginByEmailBinding
import com.ralmetor.atuman.ui.activities.home.HomeActivity

import org.greenrobot.eventbus.EventBus

class LoginByEmailActivity : BaseVmActivity<LoginByEmailViewModel, ActivityLoginByEmailBinding>() {

    companion object {
        /**
         * Lets callers open this screen without building the Intent themselves; no extras are
         * passed, so the screen starts with empty fields.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LoginByEmailActivity::class.java))
        }
    }


    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityLoginByEmailBinding {
        return ActivityLoginByEmailBinding.inflate(inflater)
    }

    override fun initView() {
        // Hides the loading overlay at start, so it only appears after clickLoginButton sends a
        // request.
        showLoading(false)

    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun initEvent() {
        mBinding.layoutTitleBar.btnBack.setOnClickListener { finish() }
        mBinding.btnLogin.setOnClickListener { clickLoginButton() }


        mBinding.tvForgetPassword.setOnClickListener {
            FindPasswordActivity.actionStart(this)
        }

        // Each tap toggles how the password is shown; PasswordEyeHelper gets both the field and
        // the switch so it can update them together.
        mBinding.ecPasswordSwitch.setOnClickListener {
            PasswordEyeHelper.changePasswordEye(
                mBinding.editPassword,
                mBinding.ecPasswordSwitch
            )
        }

        //修改输入框
        mBinding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the previous validation or server message, so an old error does
                // not stay next to new input.
                mBinding.tvErrorMessage.text = ""
                // hasText is false for a null or empty Editable, for example after the clear icon
                // empties the field, so the icon is hidden again.
                val hasText = !(s?.toString().isNullOrEmpty())
                mBinding.ivAccountClear.root.show(hasText)
            }
        })
        mBinding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvErrorMessage.text = ""
                val hasText = !(s?.toString().isNullOrEmpty())
                mBinding.ivPasswordClear.root.show(hasText)
            }
        })
        mBinding.ivAccountClear.root.setOnClickListener {
            // setText("") fires the afterTextChanged watcher above, so clearing also hides this
            // icon and wipes the error text.
            mBinding.editAccount.setText("")
        }
        mBinding.ivPasswordClear.root.setOnClickListener {
            mBinding.editPassword.setText("")
        }


        //输入框同时输入两个账户密码才能显示登录按钮
        addFormCompleteListener(mBinding.editAccount, mBinding.editPassword) { isValid ->
            mBinding.btnLogin.isEnabled = isValid
        }
    }


    override fun initViewModel() {
        mViewModel = newViewModel(LoginByEmailViewModel::class.java)
    }


    override fun observe() {
        // Hides the overlay so the user can retry; the message comes from the view model and may
        // be empty.
        mViewModel.launchErrorResp.observe(this) {
            showLoading(false)
            showToast(it)
        }
        // The emitted value is the auth token returned by the login request.
        mViewModel.requestLoginSuccessEvent.observe(this) {
            loginSuccess(it)
        }
    }


    override fun loadData() {
    }


    /**
     * 点击登录
     */
    private fun clickLoginButton() {
        val inputEmail = mBinding.editAccount.text.toString()
        // Email is checked before password, so when both are empty only the email prompt is shown.
        if (StringHelper.isEmpty(inputEmail)) {
            showErrMsg("请先输入邮箱")
            return
        }
        val inputPassword = mBinding.editPassword.text.toString()
        if (StringHelper.isEmpty(inputPassword)) {
            showErrMsg("请先输入密码")
            return
        }
        showLoading(true)
        // Only the toMD5 result is sent to the view model; the raw password stays in the input
        // field.
        mViewModel.requestLogin(inputEmail, inputPassword.toMD5())
    }


    private fun loginSuccess(authToken: String) {
        // Saving comes first, so the token is already stored when the event is posted and
        // HomeActivity starts.
        SettingsManager(this).saveToken(authToken)
        EventBus.getDefault().post(LoginSuccessEvent(true))
        HomeActivity.actionStart(this)
        // Closes the login screen, so pressing back from HomeActivity does not return here.
        finish()
    }


    private fun showErrMsg(errMsg: String) {
        // Shows the same message both inline and as a toast.
        mBinding.tvErrorMessage.text = StringHelper.notNull(errMsg)
        showToast(errMsg)
    }


    private fun showLoading(isShow: Boolean) {
        mBinding.layoutLoading.root.show(isShow)
    }

}

/*
 * Registration screen: it collects an email, a password and the same password again, and checks
 * them on the device before passing the email and the toMD5 form of the password to
 * RegisterViewModel. A text watcher on each field clears the error line and shows that field's
 * clear icon only while the field has text. The form-complete listener controls whether the
 * register button is enabled. On success the returned token is saved, a LoginSuccessEvent is
 * posted and the home screen opens. observe reads mViewModel, so it relies on initViewModel having
 * set it first.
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
import com.ralmetor.atuman.common.kotlin_extend.addFormCompleteListener
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.kotlin_extend.toMD5
import com.ralmetor.atuman.common.models.local.event_bus.LoginSuccessEvent
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.common.utils.ui.PasswordEyeHelper
import com.ralmetor.atuman.databinding.ActivityRegisterBinding
import com.ralmetor.atuman.ui.activities.home.HomeActivity
import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseVmActivity<RegisterViewModel, ActivityRegisterBinding>() {

    companion object {
        /**
         * Adds no extras or flags, so the screen always starts with empty fields.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(inflater)
    }

    override fun initViewModel() {
        mViewModel = newViewModel(RegisterViewModel::class.java)
    }

    override fun initView() {
        // The loading overlay starts hidden. It appears only after a click passes every check.
        showLoading(false)
    }

    override fun initEvent() {
        // Going back sends nothing and saves nothing.
        mBinding.layoutTitleBar.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnRegister.setOnClickListener {
            clickRegisterButton()
        }
        mBinding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit wipes the previous validation or error text, so an old message never
                // sits beside new input.
                mBinding.tvErrorMessage.text = ""
                val email = s?.toString()
                mBinding.ivAccountClear.root.show(!StringHelper.isEmpty(email))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mBinding.ivAccountClear.root.setOnClickListener {
            // setText fires afterTextChanged, which hides this icon again and clears the error
            // line.
            mBinding.editAccount.setText("")
        }
        mBinding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvErrorMessage.text = ""
                mBinding.ivPasswordClear.root.show(!StringHelper.isEmpty(s?.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mBinding.ecPasswordSwitch.setOnClickListener {
            // Each password field has its own switch, so the two fields toggle independently.
            PasswordEyeHelper.changePasswordEye(
                mBinding.editPassword,
                mBinding.ecPasswordSwitch
            )
        }
        mBinding.ivPasswordClear.root.setOnClickListener {
            mBinding.editPassword.setText("")
        }
        mBinding.editPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvErrorMessage.text = ""
                mBinding.ivPasswordClearAgain.root.show(!StringHelper.isEmpty(s?.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mBinding.ivPasswordClearAgain.root.setOnClickListener {
            mBinding.editPasswordAgain.setText("")
        }
        mBinding.ecPasswordSwitchAgain.setOnClickListener {
            PasswordEyeHelper.changePasswordEye(
                mBinding.editPasswordAgain,
                mBinding.ecPasswordSwitchAgain
            )
        }
        // These three fields are watched together. The order here does not affect the result.
        val editList = arrayOf(
            mBinding.editAccount,
            mBinding.editPassword,
            mBinding.editPasswordAgain,
        )
        // The button only follows isComplete. clickRegisterButton still runs its own checks when
        // the button is pressed.
        editList.addFormCompleteListener { isComplete ->
            mBinding.btnRegister.isEnabled = isComplete
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun loadData() {

    }

    override fun observe() {
        // A failed request hides the overlay so the user can retry. The message appears as a toast
        // only; tvErrorMessage is left unchanged.
        mViewModel.launchErrorResp.observe(this) {
            showLoading(false)
            showToast(it)
        }
        // The value delivered here is the auth token string from the register response.
        mViewModel.requestRegisterSuccessEvent.observe(this) {
            registerSuccess(it)
        }
    }

    /**
     * Checks run in a fixed order: email, password, confirmation, then whether the two passwords
     * match. The first failure shows its message and returns before loading is shown. For example,
     * "abc" and "abd" pass the empty checks but stop at the mismatch, and no request is sent.
     */
    private fun clickRegisterButton() {
        val email = mBinding.editAccount.text.toString()
        if (StringHelper.isEmpty(email)) {
            showErrMsg("请先输入邮箱")
            return
        }
        val password =
            mBinding.editPassword.text.toString()
        if (StringHelper.isEmpty(password)) {
            showErrMsg("请先输入密码")
            return
        }
        val passwordAgain = mBinding.editPasswordAgain.text.toString()
        if (StringHelper.isEmpty(passwordAgain)) {
            showErrMsg("请先输入确认密码")
            return
        }

        if (password != passwordAgain) {
            showErrMsg("两次的密码不一致，请确认")
            return
        }

        showLoading(true)
        // Only the toMD5 result leaves this screen, never the typed text. The overlay stays up
        // until the error observer hides it or a success finishes the activity.
        mViewModel.requestRegister(email, password.toMD5())
    }

    private fun registerSuccess(authToken: String) {
        // The token is saved before the event is posted and Home opens, so any code reacting to
        // either one finds it stored. SplashActivity later reads this token to skip the login
        // screen.
        SettingsManager(this).saveToken(authToken)
        //发送登录成功的事件
        EventBus.getDefault().post(LoginSuccessEvent(true))
        //向主页面跳转
        HomeActivity.actionStart(this)
        // Finishing removes the register screen, so going back from Home does not return to it.
        finish()
    }

    private fun showErrMsg(errMsg: String) {
        // The error appears both inline and as a toast.
        mBinding.tvErrorMessage.text = StringHelper.notNull(errMsg)
        showToast(errMsg)
    }

    private fun showLoading(isShow: Boolean) {
        mBinding.layoutLoading.root.show(isShow)
    }
}

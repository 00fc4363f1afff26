/*
 * Runs the change-password screen, with three fields for the current password, the new one and its
 * confirmation, each with a clear button and a visibility toggle. Pressing modify checks the
 * fields locally and shows the first problem in the error label and as a toast. If all checks
 * pass, it shows the loading overlay and passes both passwords through toMD5 to the view model.
 * The activity then waits on two view-model streams: an error hides the overlay and shows a toast,
 * and success shows the returned message and calls loginOut.
 */
package com.ralmetor.atuman.ui.activities.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.addFormCompleteListener
import com.ralmetor.atuman.common.kotlin_extend.toMD5
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.common.utils.ui.PasswordEyeHelper
import com.ralmetor.atuman.databinding.ActivityModifyPasswordBinding

class ModifyPasswordActivity :
    BaseVmActivity<ModifyPasswordViewModel, ActivityModifyPasswordBinding>() {

    companion object {
        /**
         * Starts the screen with no extras, since initData reads nothing from the intent.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ModifyPasswordActivity::class.java))
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityModifyPasswordBinding {
        return ActivityModifyPasswordBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // The overlay starts hidden and is shown again only once clickModifyButton has passed
        // every check.
        showLoading(false)
    }

    override fun initEvent() {
        mBinding.layoutTitleBar.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnModify.setOnClickListener {
            clickModifyButton()
        }
        mBinding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit in any of the three fields clears a shown check message, so a stale
                // error never sits beside changed input.
                mBinding.tvErrorMessage.text = ""
                // The clear icon shows only while the field has text: typing "a" reveals it, and
                // deleting it hides it again.
                mBinding.ivPasswordClear.root.show(!StringHelper.isEmpty(s?.toString()))
            }
        })

        mBinding.ecPasswordSwitch.setOnClickListener {
            PasswordEyeHelper.changePasswordEye(
                mBinding.editPassword,
                mBinding.ecPasswordSwitch
            )
        }
        mBinding.ivPasswordClear.root.setOnClickListener {
            // Setting an empty text fires the watcher above, which hides this clear icon and
            // empties the error label.
            mBinding.editPassword.setText("")
        }


        mBinding.editNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvErrorMessage.text = ""
                mBinding.ivNewPasswordClear.root.show(!StringHelper.isEmpty(s?.toString()))
            }
        })

        mBinding.ecNewPasswordSwitch.setOnClickListener {
            PasswordEyeHelper.changePasswordEye(
                mBinding.editNewPassword,
                mBinding.ecNewPasswordSwitch
            )
        }
        mBinding.ivNewPasswordClear.root.setOnClickListener {
            mBinding.editNewPassword.setText("")
        }

        mBinding.editNewPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvErrorMessage.text = ""
                mBinding.ivNewPasswordClearAgain.root.show(!StringHelper.isEmpty(s?.toString()))
            }
        })
        mBinding.ivNewPasswordClearAgain.root.setOnClickListener {
            mBinding.editNewPasswordAgain.setText("")
        }
        mBinding.ecNewPasswordSwitchAgain.setOnClickListener {
            PasswordEyeHelper.changePasswordEye(
                mBinding.editNewPasswordAgain,
                mBinding.ecNewPasswordSwitchAgain
            )
        }
        // The callback's boolean over these three fields directly sets whether the modify button
        // can be pressed.
        addFormCompleteListener(
            mBinding.editPassword,
            mBinding.editNewPassword,
            mBinding.editNewPasswordAgain
        ) {
            mBinding.btnModify.isEnabled = it
        }
    }

    override fun initViewModel() {
        mViewModel = newViewModel(ModifyPasswordViewModel::class.java)
    }

    override fun observe() {
        // A failed request ends here, and hiding the overlay lets the user edit and press modify
        // again.
        mViewModel.launchErrorResp.observe(this) {
            showLoading(false)
            showToast(it)
        }
        mViewModel.requestModifyPasswordSuccessEvent.observe(this) {
            modifyPasswordSuccess(it)
        }

    }

    override fun loadData() {
    }


    /**
     * The checks run in a fixed order: old, new, confirm, then whether the two new entries match.
     * The first failure returns, so only one message appears at a time. For example, old "x", new
     * "abc" and confirm "abd" pass the first three checks, fail the match check, and send no
     * request.
     */
    private fun clickModifyButton() {
        val originPassword = mBinding.editPassword.text.toString()
        if (StringHelper.isEmpty(originPassword)) {
            showErrMsg("请先输入旧密码")
            return
        }
        val newPassword = mBinding.editNewPassword.text.toString()
        if (StringHelper.isEmpty(newPassword)) {
            showErrMsg("请先输入新密码")
            return
        }
        val newPasswordAgain = mBinding.editNewPasswordAgain.text.toString()
        if (StringHelper.isEmpty(newPasswordAgain)) {
            showErrMsg("请先输入确认新密码")
            return
        }
        // The raw strings are compared before hashing, and the confirmation value itself is never
        // sent.
        if (newPassword != newPasswordAgain) {
            showErrMsg("两次的新密码不一致，请确认")
            return
        }
        // Loading is shown before the request starts, and the error observer hides it again.
        showLoading(true)
        mViewModel.requestModifyPassword(originPassword.toMD5(), newPassword.toMD5())
    }


    /**
     * Shows the server's message, then calls loginOut.
     */
    private fun modifyPasswordSuccess(tips: String) {
        showToast(tips)
        loginOut()
    }

    private fun showErrMsg(errMsg: String) {
        mBinding.tvErrorMessage.text = StringHelper.notNull(errMsg)
        showToast(errMsg)
    }

    /**
     * The overlay's visibility follows the flag and is used for the request in progress.
     */
    private fun showLoading(isShow: Boolean) {
        mBinding.layoutLoading.root.show(isShow)
    }
}

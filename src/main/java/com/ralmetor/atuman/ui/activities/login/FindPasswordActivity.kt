/*
 * Shows a password recovery screen with two buttons, one copying a developer contact address and
 * one copying a ready-made mail text to the clipboard, each followed by a toast. The back button
 * in the title bar closes the screen. actionStart opens the screen from any context.
 */
package com.ralmetor.atuman.ui.activities.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.common.app.BaseActivity
import com.ralmetor.atuman.common.kotlin_extend.copyToClipboard
import com.ralmetor.atuman.databinding.ActivityFindPasswordBinding

class FindPasswordActivity : BaseActivity<ActivityFindPasswordBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityFindPasswordBinding {
        return ActivityFindPasswordBinding.inflate(inflater)
    }

    override fun initView() {
        mBinding.layoutTitleBar.btnBack.setOnClickListener {
            finish()
        }
        mBinding.layoutTitleBar.tvTitleBar.text = "找回密码"
    }

    override fun initEvent() {
        mBinding.btnCopyEmail.setOnClickListener {
            copyToClipboard("开发者邮箱", "dev@mail.example")
            showToast("已复制开发者邮箱")
        }
        mBinding.btnCopyContent.setOnClickListener {
            copyToClipboard("邮件内容", "重置Atuman(阿凸曼)密码")
            showToast("已复制邮件内容")
        }
    }

    /**
     * Nothing is restored or loaded here, since all of the screen's content is set in initView and
     * initEvent.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {


        /**
         * 跳转到当前页面
         * */
        @JvmStatic
        fun actionStart(
            context: Context
        ) {
            val intent = Intent(context, FindPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

}

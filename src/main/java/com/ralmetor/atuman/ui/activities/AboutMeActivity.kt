/*
 * Shows the app version and offers a manual update check and a website link. initData builds an
 * UpdateVersionFeature around an update-version view model. The feature owns the update flow and
 * reports back through callbacks that drive the loading overlay and toasts. Clicks and activity
 * results are forwarded to that feature.
 */
package com.ralmetor.atuman.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.common.app.BaseActivity
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.utils.system.AppInfoManager
import com.ralmetor.atuman.common.utils.system.BrowserManager
import com.ralmetor.atuman.databinding.ActivityAboutMeBinding

class AboutMeActivity : BaseActivity<ActivityAboutMeBinding>() {

    /**
     * Null until initData builds it, so forwarded calls made earlier do nothing.
     */
    private var mUpdateVersionFeature: UpdateVersionFeature<ActivityAboutMeBinding>? = null
    private lateinit var mUpdateVersionViewModel: UpdateVersionViewModel


    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AboutMeActivity::class.java))
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityAboutMeBinding {
        // The inflater parameter is ignored; the activity's own layoutInflater inflates the
        // binding.
        return ActivityAboutMeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The overlay starts hidden; the update feature shows it again through its
        // showLoadingDialog callback.
        showLoading(false)
        mBinding.tvVersionName.text = "Version ${AppInfoManager.getVersionName(this)}"
    }

    override fun initData(savedInstanceState: Bundle?) {
        initUpdateVersionViewModel(savedInstanceState)
    }

    override fun initEvent() {
        mBinding.layoutTitleBar.btnBack.setOnClickListener {
            finish()
        }

        mBinding.layoutUpdateVersion.setOnClickListener {
            // true marks this check as started by the user.
            startRequestVersionUpdate(true)
        }

        mBinding.layoutOfficialWebsite.setOnClickListener {
            BrowserManager.openUrl(applicationContext, "https://official-site.example")
        }

    }

    private fun initUpdateVersionViewModel(savedInstanceState: Bundle?) {
        mUpdateVersionViewModel = newViewModel(UpdateVersionViewModel::class.java)
        mUpdateVersionFeature = UpdateVersionFeature(
            this, mUpdateVersionViewModel,
            showLoadingDialog = {
                showLoading(it)
            }, showToast = {
                showToast(getString(it))
            }, showToastStr = {
                showToast(it)
            }
        )
        // A non-null state means the activity is being recreated, so any update dialog left by the
        // previous instance is closed.
        if (savedInstanceState != null) {
            mUpdateVersionFeature?.closeOldUpdateVersionDialog()
        }
    }

    private fun startRequestVersionUpdate(isManual: Boolean) {
        mUpdateVersionFeature?.startRequestVersionUpdate(isManual)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is forwarded; the result code and data are not passed on.
        mUpdateVersionFeature?.onActivityResult(requestCode)
    }

    private fun showLoading(isShowLoading: Boolean) {
        mBinding.layoutLoading.root.show(isShowLoading)
    }

}

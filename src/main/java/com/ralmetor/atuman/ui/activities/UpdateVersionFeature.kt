/*
 * Runs the in-app update check for an activity. startRequestVersionUpdate asks the view model, and
 * the two observers registered at construction react to its result or error. A result with a new
 * version opens the update dialog, whose update button starts a download through
 * ClientMultiUpdate; otherwise old APK files are cleared. The Boolean carried with each event
 * marks a manual check, and only a manual check shows the loading dialog first and a toast
 * afterwards. The host activity must forward its request codes to onActivityResult so the install
 * step can run after the unknown-sources settings screen returns.
 */
package com.ralmetor.atuman.ui.activities

import android.os.Build
import androidx.viewbinding.ViewBinding
import com.ralmetor.atuman.R
import com.ralmetor.atuman.ability.auto_update.ClientMultiUpdate
import com.ralmetor.atuman.ability.auto_update.OldApkFileClearUtils
import com.ralmetor.atuman.ability.auto_update.UpdateSoftwareListener
import com.ralmetor.atuman.common.app.BaseActivity
import com.ralmetor.atuman.common.kotlin_extend.afterManageUnknownAppSourceReturn
import com.ralmetor.atuman.common.kotlin_extend.toInstallPermissionSettingIntent
import com.ralmetor.atuman.common.models.resp.update_version.UpdateVersionResp
import com.ralmetor.atuman.common.utils.system.AppInfoManager
import com.ralmetor.atuman.ui.dialog.DialogShowTagConstant
import com.ralmetor.atuman.ui.dialog.update_version.UpdateVersionDialog

class UpdateVersionFeature<VB : ViewBinding>(
    private val baseActivity: BaseActivity<VB>,
    private val mUpdateVersionViewModel: UpdateVersionViewModel,
    private val showLoadingDialog: (isShow: Boolean) -> Unit,
    private val showToast: (msgInt: Int) -> Unit,
    private val showToastStr: (msgStr: String) -> Unit
) {

    init {
        mUpdateVersionViewModel.updateVersionResp.observe(baseActivity) {
            // Hidden on every result, even for automatic checks where it was never shown.
            showLoadingDialog(false)
            if (it.right.isHas_new_version) {
                showUpdateVersionDialog(it.right)
            } else {
                /**
                 * 清除旧的apk缓存文件
                 */
                OldApkFileClearUtils.clear(baseActivity.applicationContext, it.right.download_url)

                // it.left is the isManual flag from startRequestVersionUpdate, so an automatic
                // check stays silent when the app is already current.
                if (it.left) {
                    showToast(R.string.update_version_current_version_is_newest)
                }
            }
        }

        mUpdateVersionViewModel.updateVersionRespError.observe(baseActivity) {
            showLoadingDialog(false)
            // Errors from automatic checks are dropped without a toast.
            if (it.left) {
                showToastStr(it.right)
            }
        }
    }

    /**
     * Stays null until the user taps update, so onActivityResult does nothing before then.
     */
    private var clientMultiUpdate: ClientMultiUpdate? = null

    private var mUpdateVersionDialog: UpdateVersionDialog? = null
    private fun showUpdateVersionDialog(updateVersionResp: UpdateVersionResp) {
        // One dialog instance is reused across results; each call refreshes its response and
        // listener before showing it again.
        mUpdateVersionDialog = mUpdateVersionDialog ?: UpdateVersionDialog.newInstance()
        mUpdateVersionDialog?.setOutsideNoClick()
        mUpdateVersionDialog?.setUpdateVersionResp(updateVersionResp)
        mUpdateVersionDialog?.setOnDialogDismissListener(object :
            UpdateVersionDialog.OnDialogDismissListener {
            override fun onDismiss() {

            }

            // The downloadUrl argument is not used; doUpdate takes the URL and MD5 from the
            // response captured when the dialog was shown.
            override fun onUpdateVersionBtn(downloadUrl: String) {
                doUpdate(updateVersionResp)
            }

            override fun onIgnoreVersionBtn() {

            }
        })
        mUpdateVersionDialog?.showDialogByDefaultTag(baseActivity.supportFragmentManager)
    }

    /**
     * 执行升级的操作
     */
    private fun doUpdate(updateVersionResp: UpdateVersionResp) {
        // Each update tap creates a new ClientMultiUpdate, replacing any earlier one held in the
        // field.
        clientMultiUpdate = ClientMultiUpdate(baseActivity,
            object : UpdateSoftwareListener {
                override fun requestInstallPermission() {
                    // The install-permission settings screen is opened only on API 26 (O) and
                    // above; on older versions this request does nothing here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        baseActivity.toInstallPermissionSettingIntent()
                    }
                }

                override fun closeApp() {

                }

                override fun downloadError(e: Exception) {

                }
            })

        clientMultiUpdate?.startUpdate(updateVersionResp.download_url, updateVersionResp.apk_file_md5)
    }

    /**
     * 关闭某个升级界面
     */
    fun closeOldUpdateVersionDialog() {
        val fragmentTransaction = baseActivity.supportFragmentManager.beginTransaction()
        // The lookup is by tag, so it finds whichever dialog fragment holds that tag, not
        // necessarily mUpdateVersionDialog; exceptions from commit, such as committing after state
        // is saved, are printed and swallowed.
        val fragment =
            baseActivity.supportFragmentManager.findFragmentByTag(DialogShowTagConstant.TAG_UPDATE_VERSION)
        if (fragment != null) {
            try {
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun startRequestVersionUpdate(isManual: Boolean) {
        if (isManual) {
            showLoadingDialog(true)
        }
        // isManual travels through the view model and returns as the left value of the result or
        // error event.
        mUpdateVersionViewModel.requestUpdateVersion(isManual, AppInfoManager.getVersionCode(baseActivity.applicationContext))
    }

    fun onActivityResult(requestCode: Int) {
        afterManageUnknownAppSourceReturn(requestCode) {
            clientMultiUpdate?.requestInstallApk()
        }
    }
}

/*
 * Shows the user info screen, whose rows open the note list, word list, password change and about
 * screens, and whose logout button calls the base class's loginOut. In initView it enables the
 * base class's event-bus feature and then listens for LoginOutEvent, finishing itself when a
 * logout happens elsewhere. A logout started from this screen sets a view-model flag first, which
 * makes the event handler return early. actionStart launches the screen without extras.
 */
package com.ralmetor.atuman.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.models.local.event_bus.LoginOutEvent
import com.ralmetor.atuman.databinding.ActivityUserInfoBinding
import com.ralmetor.atuman.ui.activities.login.ModifyPasswordActivity
import com.ralmetor.atuman.ui.activities.note.NoteListActivity
import com.ralmetor.atuman.ui.activities.word.WordListActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseVmActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(
            context: Context
        ) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(inflater)
    }

    override fun initView() {
        enableEventBusFeature()
    }

    override fun initEvent() {
        mBinding.layoutTitleBar.btnBack.setOnClickListener {
            finish()
        }

        mBinding.layoutNote.setOnClickListener {
            NoteListActivity.actionStart(this)
        }

        mBinding.layoutWord.setOnClickListener {
            WordListActivity.actionStart(this)
        }

        mBinding.layoutModifyPassword.setOnClickListener {
            ModifyPasswordActivity.actionStart(this)
        }

        mBinding.layoutAboutMe.setOnClickListener {
            AboutMeActivity.actionStart(this)
        }

        mBinding.btnLoginOut.setOnClickListener {
            // Set before loginOut so that any LoginOutEvent received afterwards is skipped by
            // onLoginOutEvent instead of calling finish.
            mViewModel.isCurrentPageActionExitAccount = true
            loginOut()
        }
    }

    override fun initViewModel() {
        mViewModel = newViewModel(UserInfoViewModel::class.java)
    }

    /**
     * Delivered on the main thread; a logout started on another screen closes this page, while one
     * started here returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        if (mViewModel.isCurrentPageActionExitAccount) {
            return
        }

        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun loadData() {

    }

    override fun observe() {

    }
}

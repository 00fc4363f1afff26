/*
 * Lets the user create, edit or delete a single note. The screen is in edit mode when actionStart
 * passes a NoteItemResp as an intent extra: initData reads it into mNoteItemResp and shows the
 * delete button only in that case. Save and delete clicks show the loading overlay and pass the
 * request to NoteActionViewModel. observe() handles the LiveData results: an error hides the
 * overlay and shows a toast, and each success posts an EventBus event and closes the screen.
 */
package com.ralmetor.atuman.ui.activities.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.models.local.event_bus.note.NoteAddSuccessEvent
import com.ralmetor.atuman.common.models.local.event_bus.note.NoteDeleteSuccessEvent
import com.ralmetor.atuman.common.models.resp.note.NoteItemResp
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.databinding.ActivityNoteActionBinding
import org.greenrobot.eventbus.EventBus

/**
 * description ： 新建 编辑  删除笔记
 */
class NoteActionActivity : BaseVmActivity<NoteActionViewModel, ActivityNoteActionBinding>() {
    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityNoteActionBinding {
        return ActivityNoteActionBinding.inflate(inflater)
    }

    override fun initView() {
        // The overlay starts hidden and is shown again only by a save or delete click.
        showLoading(false)
        mBinding.layoutTitleBar.tvTitleBar.text = "笔记"
        mBinding.layoutTitleBar.btnBack.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before the branch below, because mNoteItemResp stays null until the extra is
        // read.
        getIntentData()
        if (mNoteItemResp == null) {
            //新建笔记
            show(mBinding.layoutSaveNote, true)
            show(mBinding.layoutDeleteNote, false)
            mBinding.editContent.isEnabled = true
        } else {
            //编辑已有笔记
            show(mBinding.layoutSaveNote, true)
            show(mBinding.layoutDeleteNote, true)
            // notNull is applied only when text is non-null; otherwise setText receives null.
            mBinding.editContent.setText(mNoteItemResp?.text?.let { notNull(it) })
            mBinding.editContent.isEnabled = true
        }
    }

    private fun getIntentData() {
        val intent: Intent? = intent

        if (intent == null) {
            return
        }
        // A missing extra means new-note mode, since actionStart adds the extra only for a
        // non-null note.
        if (!intent.hasExtra(KEY_NOTE_RESP)) {
            return
        }

        // A failed cast or read is only logged, which leaves mNoteItemResp null, so the screen
        // falls back to new-note mode.
        try {
            mNoteItemResp = intent.getSerializableExtra(KEY_NOTE_RESP) as NoteItemResp?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun initEvent() {
        mBinding.layoutSaveNote.setOnClickListener { handleClickSaveNote() }
        mBinding.layoutDeleteNote.setOnClickListener { handleClickDeleteNote() }
    }

    private fun handleClickSaveNote() {
        val content: String = mBinding.editContent.text.toString()

        // Returns before the overlay is shown, so a rejected save leaves the screen usable.
        if (StringHelper.isEmpty(content)) {
            showToast("请先输入笔记内容")
            return
        }

        showLoading(true)

        //该笔记是新建笔记
        if (mNoteItemResp == null) {
            mViewModel.requestNoteAdd(content)
        } else {
            // The !! holds because the null case is handled above and mNoteItemResp is assigned
            // only in getIntentData.
            mViewModel.requestNoteEdit(mNoteItemResp!!.note_id, content)
        }
    }

    private fun handleClickDeleteNote() {
        // The delete button is hidden for new notes; this guard also stops a click from sending a
        // request with no note.
        if (mNoteItemResp == null) return
        showLoading(true)
        mViewModel.requestNoteDelete(mNoteItemResp!!.note_id)
    }


    override fun initViewModel() {
        mViewModel = newViewModel(NoteActionViewModel::class.java)
    }

    override fun observe() {
        //统一处理失败的情况
        mViewModel.launchErrorResp.observe(this) {
            showLoading(false)
            showToast(it)
        }
        mViewModel.requestNoteAddSuccessEvent.observe(this) {
            showToast(it)

            EventBus.getDefault().post(NoteAddSuccessEvent(true))

            finish()
        }

        mViewModel.requestNoteDeleteSuccessEvent.observe(this) {
            // The delete result is a pair: right is shown as the message and left goes into
            // NoteDeleteSuccessEvent.
            showToast(it.right)
            EventBus.getDefault().post(NoteDeleteSuccessEvent(it.left))

            finish()
        }

        mViewModel.requestNoteEditSuccessEvent.observe(this) {
            showToast(it)
            // An edit posts the same event as an add, so listeners react to both in the same way.
            EventBus.getDefault().post(NoteAddSuccessEvent(true))

            finish()
        }
    }


    private fun showLoading(isOpen: Boolean) {
        show(mBinding.layoutLoading.root, isOpen)
    }

    override fun loadData() {
    }

    //==============================================================================================
    //============================================================= 类变量/对象/接口等定义
    //==============================================================================================

    private var mNoteItemResp: NoteItemResp? = null

    companion object {
        //NoteItemResp 的 key 表示传来一个 NoteItemResp 用于展示笔记具体内容 （注意：分配的key值不能和别的KEY重复）
        private const val KEY_NOTE_RESP = "KEY_NOTE_RESP"

        @JvmStatic
        fun actionStart(context: Context, noteItemResp: NoteItemResp?) {
            val intent = Intent(context, NoteActionActivity::class.java)

            // With a null note no extra is added, and the screen opens in new-note mode.
            if (noteItemResp != null) {
                intent.putExtra(KEY_NOTE_RESP, noteItemResp)
            }

            context.startActivity(intent)
        }
    }

}

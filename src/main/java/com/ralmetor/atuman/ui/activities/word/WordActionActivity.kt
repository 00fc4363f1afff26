/*
 * This screen adds, edits and deletes a word. The mode depends on whether the launching intent
 * carries a WordItemResp: without one the screen adds, with one it edits or deletes. Each action
 * validates input, shows a loading overlay and calls the matching WordActionViewModel request. The
 * observers react to the results. On failure they hide the overlay and show a toast. On success
 * they post an EventBus event and finish the activity.
 */
package com.ralmetor.atuman.ui.activities.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.Both
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.models.local.event_bus.word.WordAddSuccessEvent
import com.ralmetor.atuman.common.models.local.event_bus.word.WordDeleteSuccessEvent
import com.ralmetor.atuman.common.models.resp.word.WordItemResp
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.databinding.ActivityWordActionBinding
import org.greenrobot.eventbus.EventBus

/**
 * 可以编辑单词,可以删除单词,可以添加单词.
 */
class WordActionActivity : BaseVmActivity<WordActionViewModel, ActivityWordActionBinding>() {


    companion object {

        /**
         * This is the extra key for the serializable WordItemResp. When the extra is absent, the
         * screen opens in add mode.
         */
        private val KEY_WORD_RESP = "KEY_WORD_RESP"

        /**
         * @param context 上下文
         * @param wordItemResp 要编辑的单词,为空时添加单词
         */
        @JvmStatic
        fun actionStart(context: Context,wordItemResp: WordItemResp?) {
            val intent = Intent(context,WordActionActivity::class.java)
            // A null item is simply not put into the intent, so getIntentData finds no extra and
            // leaves mWordItemResp null.
            if (wordItemResp!=null){
                intent.putExtra(KEY_WORD_RESP,wordItemResp)
            }
            context.startActivity(intent)
        }
    }

    //为空时添加单词，否则编辑单词
    private var mWordItemResp: WordItemResp? = null


    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityWordActionBinding {
        return ActivityWordActionBinding.inflate(inflater)
    }

    override fun initView() {
        // The overlay is shown only while a request runs. The error observer hides it again, while
        // the success paths finish the activity instead.
        showLoading(false)

        //标题
        mBinding.layoutTitleBar.tvTitleBar.text = "单词"
        mBinding.layoutTitleBar.btnBack.setOnClickListener {
            finish()
        }


    }

    override fun initData(savedInstanceState: Bundle?) {

        // This must run before the branch below, because the mode is decided by mWordItemResp.
        getIntentData()


        // In add mode the delete button is hidden because there is no word_id to delete, and the
        // fields start empty.
        if (mWordItemResp == null) {
            show(mBinding.layoutSaveWord,true)
            show(mBinding.layoutDeleteWord,false)

            mBinding.editGroupName.isEnabled = true
            mBinding.editWordText.isEnabled = true
            mBinding.editWordMeaning.isEnabled = true
        }
        else {
            // In edit mode the fields are prefilled from the passed item, and both save and delete
            // are offered.
            show(mBinding.layoutSaveWord,true)
            show(mBinding.layoutDeleteWord,true)

            mBinding.editGroupName.setText(mWordItemResp?.group_name?.notNull())
            mBinding.editWordText.setText(mWordItemResp?.word_text?.notNull())
            mBinding.editWordMeaning.setText(mWordItemResp?.word_meaning?.notNull())

            mBinding.editGroupName.isEnabled = true

            mBinding.editWordText.isEnabled = true

            mBinding.editWordMeaning.isEnabled = true
        }

    }

    private fun getIntentData() {
        val intent = this.intent ?: return
        if (!intent.hasExtra(KEY_WORD_RESP)) {
            return
        }
        try {
            // A failed read or cast is printed and swallowed. mWordItemResp then stays null and
            // the screen falls back to add mode.
            mWordItemResp = intent.getSerializableExtra(KEY_WORD_RESP) as WordItemResp?
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun initEvent() {

        //保存修改
        mBinding.layoutSaveWord.setOnClickListener {
            handleClickSaveWord()
        }

        //删除单词
        mBinding.layoutDeleteWord.setOnClickListener {
            handleClickDeleteWord()
        }

    }

    /**
     * The fields are checked in order, and the first empty one stops with its own toast. For
     * example, if the group is filled but the word text is empty, the toast "请先输入单词文本" appears and
     * no request is sent. Only after all three pass is the overlay shown and either add or edit,
     * with the item's word_id, requested.
     */
    private fun handleClickSaveWord() {

        val groupName = mBinding.editGroupName.text.toString()
        if (StringHelper.isEmpty(groupName)) {
            showToast("请先输入分组名称")
            return
        }
        val wordText = mBinding.editWordText.text.toString()
        if (StringHelper.isEmpty(wordText)){
            showToast("请先输入单词文本")
            return
        }
        val wordMeaning = mBinding.editWordMeaning.text.toString()
        if (StringHelper.isEmpty(wordMeaning)){
            showToast("请先输入单词意思")
            return
        }

        showLoading(true)
        if (mWordItemResp==null){
            mViewModel.requestWordAdd(groupName, wordText, wordMeaning)
        }else {
            // The !! is backed by the null check just above, since mWordItemResp is only assigned
            // in getIntentData.
            mViewModel.requestWordEdit(mWordItemResp!!.word_id,groupName, wordText, wordMeaning)
        }

    }

    private fun handleClickDeleteWord() {

        // The field is copied to a local value so it can be smart-cast. In add mode a click does
        // nothing.
        val item = mWordItemResp
        if (item!=null){
            showLoading(true)
            mViewModel.requestWordDelete(item.word_id)
        }


    }


    override fun initViewModel() {
        mViewModel = newViewModel(WordActionViewModel::class.java)
    }

    override fun loadData() {

    }

    override fun observe() {

        //错误信息反馈
        mViewModel.launchErrorResp.observe(this) {
            showLoading(false)
            showToast(it)
        }

        //添加单词成功
        mViewModel.requestWordAddSuccessEvent.observe(this) {

            showToast(it)

            //发送eventbus,通知接收处更新ui
            val event = WordAddSuccessEvent(true)
            EventBus.getDefault().post(event)

            finish()
        }

        //删除单词成功
        mViewModel.requestWordDeleteSuccessEvent.observe(this) {

            // The result is a Both pair: right is the toast text, and left is passed into
            // WordDeleteSuccessEvent.
            showToast(it.right)

            //发送eventbus,通知接收处更新ui
            val event = WordDeleteSuccessEvent(it.left)
            EventBus.getDefault().post(event)


            finish()
        }

        //编辑单词成功
        mViewModel.requestWordEditSuccessEvent.observe(this) {

            showToast(it)

            //发送eventbus,通知接收处更新ui
            val event = WordAddSuccessEvent(true)
            EventBus.getDefault().post(event)


            finish()
        }


    }

    /**
     * 设置全局loading框
     */
    private fun showLoading(isShow: Boolean) {
        // This toggles the included loading layout that covers the whole screen.
        show(mBinding.layoutLoading.root, isShow)
    }
}

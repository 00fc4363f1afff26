/*
 * Shows the notes in a pull-to-refresh list, loading them through NoteListViewModel and drawing
 * each NoteListViewState it emits. On start, loadData calls autoRefresh, and the refresh listener
 * calls requestData. Each state that arrives stops the refresh indicator and then either refills
 * mListData and the adapter or shows the error layout. Tapping "新增" or an item opens
 * NoteActionActivity, with no note or with that item. Event bus events for an added note reload
 * the list; for a deleted note, the view model first tries to remove it from the list it holds,
 * and the list is reloaded only if that fails.
 */
package com.ralmetor.atuman.ui.activities.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.gone
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.kotlin_extend.visible
import com.ralmetor.atuman.common.models.local.event_bus.note.NoteAddSuccessEvent
import com.ralmetor.atuman.common.models.local.event_bus.note.NoteDeleteSuccessEvent
import com.ralmetor.atuman.common.models.resp.note.NoteItemResp
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.databinding.ActivityNoteListBinding
import com.ralmetor.atuman.ui.views.NormalVerticalSpaceItemDecoration
import com.ralmetor.onenet.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteListActivity : BaseVmActivity<NoteListViewModel,
        ActivityNoteListBinding>() {

    companion object {
        /**
         * 跳转
         *
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, NoteListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityNoteListBinding {
        return ActivityNoteListBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        enableEventBusFeature()

        initTitleBar()
        initAdapter()
    }

    private fun initTitleBar() {
        mBinding.layoutTitleBar.apply {
            tvTitleBar.text = "笔记"
            btnBack.setOnClickListener { finish() }

            btnRight.show(true)
            btnRight.text = "新增"
            btnRight.setOnClickListener {
                // Passing null opens the action page with no note, for adding one; item clicks
                // pass the tapped note instead.
                skipToNoteActionPage(null)
            }
        }
    }

    private fun skipToNoteActionPage(noteItemResp: NoteItemResp?){
        NoteActionActivity.actionStart(this, noteItemResp)
    }

    private var mItemAdapter : NoteItemAdapter? = null
    /**
     * Given to the adapter once; it is cleared and refilled in place, never replaced, so this
     * field and the list passed to the adapter stay the same object.
     */
    private val mListData: MutableList<NoteItemResp> = mutableListOf<NoteItemResp>()

    private fun initAdapter() {
        mItemAdapter = NoteItemAdapter(mListData) { item ->
            //点击item跳转编辑
            skipToNoteActionPage(item)
        }
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(this@NoteListActivity)

        mBinding.recyclerView.addItemDecoration(
            NormalVerticalSpaceItemDecoration(10, 10)
        )

        mBinding.recyclerView.adapter = mItemAdapter
    }

    override fun initEvent() {

        //刷新控件
        mBinding.refreshLayout.apply {

            setEnableRefresh(true)
            // Only pull-to-refresh is enabled, because the whole list comes back from one request;
            // that is why the load-more listener below is empty.
            setEnableLoadMore(false)

            setOnRefreshListener {
                // Every refresh, whether the user pulled or autoRefresh started it, reaches the
                // view model here.
                requestData()
            }

            setOnLoadMoreListener {
                //不在此页面分页查询
            }
        }
    }

    override fun initViewModel() {
        mViewModel = newViewModel(
            NoteListViewModel::class.java
        )
    }

    override fun observe() {
        with(mViewModel) {
            launchErrorResp.observe(this@NoteListActivity) {
                showToast(it)
            }
            viewState.observe(this@NoteListActivity) {
                refreshUI(it)
            }
        }
    }

    override fun loadData() {
        // Starts the refresh indicator, which fires the listener set in initEvent and so makes the
        // first request.
        mBinding.refreshLayout.autoRefresh()
    }


    private fun requestData() {
        mViewModel.requestData()
    }

    private fun refreshUI(viewState: NoteListViewState) {
        // Both finish calls run for either state, so the indicator stops whatever the result.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()

        when (viewState) {
            is NoteListViewState.Normal -> {
                renderDataUI(viewState)
            }
            is NoteListViewState.Error -> {
                // The network-error string resource is given as the default for a missing error
                // message.
                val errMsg = StringHelper.notNull(viewState.errorMsg, getString(R.string.one_net_http_network_error))
                renderErrorUI(errMsg)
            }
        }
    }

    private fun renderErrorUI(errMsg: String) {
        //显示异常提示页
        mBinding.layoutError.abnormal(false, errMsg)
        // The list stays hidden while the error page shows; notifyDataSetChangedAdapter brings
        // both back on the next Normal state.
        mBinding.recyclerView.gone()
    }

    private fun renderDataUI(viewState: NoteListViewState.Normal) {

        // A null list and an empty list end the same way: mListData is emptied and an empty list
        // is shown.
        if (viewState.data == null) {
            mListData.clear()
            notifyDataSetChangedAdapter()
        } else {
            // Items are copied into mListData rather than using viewState.data directly. This
            // keeps the adapter's list apart from the view model's, which noteDeleteLogic edits in
            // place and posts again.
            mListData.clear()

            viewState.data?.let {
                if (it.isNotEmpty()) {
                    mListData.addAll(
                        it
                    )
                }
            }

            notifyDataSetChangedAdapter()
        }
    }


    /**
     * Shared last step of every data render: it refreshes the adapter, puts the error layout back
     * to normal and shows the list.
     */
    private fun notifyDataSetChangedAdapter() {
        mItemAdapter?.notifyDataSetChanged()
        mBinding.layoutError.normal()
        mBinding.recyclerView.run {
            visible()
            this.isFocusable = false
            this.clearFocus()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteAddSuccessEvent(event: NoteAddSuccessEvent) {
       // A new note is never inserted locally; the whole list is reloaded.
       autoRefreshListData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteDeleteSuccessEvent(event: NoteDeleteSuccessEvent) {
        // noteDeleteLogic returns false when there is no Normal state, when the list is empty, or
        // when the id is not found. Example: deleting note 5 from notes 3 and 5 removes it
        // locally, and no request is made.
        if(!mViewModel.noteDeleteLogic(event)){
            //更新本地失败->请求更新
            autoRefreshListData()
        }
    }

    private fun autoRefreshListData() {
        // If autoRefresh does not start, its listener never fires, so requestData is called
        // directly to make sure the list still reloads.
        if (!mBinding.refreshLayout.autoRefresh()) {
            //未执行自动刷新，请求一次列表数据
            requestData()
        }
    }


}

/*
 * Shows the word list in a pull-to-refresh RecyclerView and opens WordActionActivity to add a word
 * or edit a tapped one. Pulling to refresh calls WordListViewModel.requestData, and the result
 * comes back through the viewState LiveData to refreshUI. refreshUI either shows the error layout
 * or copies the data into mListData and notifies the adapter. An event-bus add event always
 * reloads the list. A delete event first lets the view model remove the word from its current
 * list, and reloads only when no matching word was found there.
 */
package com.ralmetor.atuman.ui.activities.word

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
import com.ralmetor.atuman.common.models.local.event_bus.word.WordAddSuccessEvent
import com.ralmetor.atuman.common.models.local.event_bus.word.WordDeleteSuccessEvent
import com.ralmetor.atuman.common.models.resp.word.WordItemResp
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.databinding.ActivityWordListBinding
import com.ralmetor.atuman.ui.views.NormalVerticalSpaceItemDecoration
import com.ralmetor.onenet.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WordListActivity : BaseVmActivity<WordListViewModel, ActivityWordListBinding>() {

    /**
     * Null until initAdapter runs, so the safe call in notifyDataSetChangedAdapter skips the
     * adapter if a state arrives before then.
     */
    private var mItemAdapter:WordItemAdapter?=null

    /**
     * Passed to WordItemAdapter once. renderDataUI refills this same list in place rather than
     * assigning a new one.
     */
    private val mListData:MutableList<WordItemResp> = mutableListOf()

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityWordListBinding {
        return ActivityWordListBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        enableEventBusFeature()
        initTitleBar()
        initAdapter()
    }


    private fun initTitleBar(){
        with(mBinding.layoutTitleBar){
            tvTitleBar.text = "单词"
            btnBack.setOnClickListener {
                finish()
            }

            btnRight.show(true)
            btnRight.text = "新增"
            btnRight.setOnClickListener {
                // A null item means a new word is being added; row clicks pass the tapped item
                // instead.
                skipToWordActionPage(null)
            }

        }

    }


    private fun skipToWordActionPage(wordItemResp: WordItemResp?){
        WordActionActivity.actionStart(this,wordItemResp)
    }

    private fun initAdapter(){
        // Row clicks open the same page as the add button, but with the clicked item.
        mItemAdapter = WordItemAdapter(mListData){
            skipToWordActionPage(it)
        }

        with(mBinding.recyclerView){
            layoutManager = LinearLayoutManager(this@WordListActivity)
            addItemDecoration(NormalVerticalSpaceItemDecoration(10, 10))
            adapter = mItemAdapter
        }

    }

    override fun initEvent() {
        with(mBinding.refreshLayout){
            setEnableRefresh(true)
            // Only pull-to-refresh is used; the load-more listener below does nothing because
            // loading more is disabled here.
            setEnableLoadMore(false)

            // Each refresh, whether pulled by hand or started by autoRefresh, reloads the whole
            // list, and the result arrives later through viewState.
            setOnRefreshListener {
                requestData()
            }

            setOnLoadMoreListener {

            }
        }
    }

    override fun initViewModel() {
        mViewModel = newViewModel(WordListViewModel::class.java)

    }

    override fun observe() {
        mViewModel.apply {
            launchErrorResp.observe(this@WordListActivity){
                showToast(it)
            }


            viewState.observe(this@WordListActivity){
                refreshUI(it)
            }
        }
    }

    override fun loadData() {
        with(mBinding){
            // Starts a refresh on the layout, which reaches requestData only through the listener
            // set in initEvent.
            refreshLayout.autoRefresh()
        }
    }

    private fun requestData(){
        mViewModel.requestData()
    }





    /**
     * 刷新UI
     */
    private fun refreshUI(viewState: WordListViewState){
        // Both finish calls run for every state, so the refresh indicator stops after a success
        // and after an error.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        when(viewState){
            is WordListViewState.Error -> {
                // errorMsg may be null, for example when the exception had no message, so the
                // generic network-error string is used instead.
                renderErrorUI(StringHelper.notNull(viewState.errorMsg,this@WordListActivity.getString(R.string.one_net_http_network_error)))
            }

            is WordListViewState.Normal ->{
                renderDataUI(viewState)
            }


        }
    }


    private fun renderErrorUI(errMsg:String){
        with(mBinding){
            layoutError.abnormal(false, errMsg)
            recyclerView.gone()
        }
    }


    private fun renderDataUI(viewState: WordListViewState.Normal){
        val listData = viewState.data
        // Null data is handled like an empty list: the old items are cleared and the empty list
        // view replaces any error layout.
        if (listData == null){
            mListData.clear()
            notifyDataSetChangedAdapter()
            return
        }

        mListData.clear()

        //MUST: List empty case
        if (listData.isNotEmpty()){
            mListData.addAll(listData)
        }

        notifyDataSetChangedAdapter()
    }

    private fun notifyDataSetChangedAdapter(){
        // This also runs for empty results, so an earlier error layout is swapped back to the
        // normal list view.
        mItemAdapter?.notifyDataSetChanged()
        with(mBinding){
            layoutError.normal()
            recyclerView.apply {
                visible()
                isFocusable = false
                clearFocus()
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordAddSuccessEvent(event: WordAddSuccessEvent){
        autoRefreshListData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordDeleteSuccessEvent(event: WordDeleteSuccessEvent){
        // If the deleted word was found and removed from the current list, the view model has
        // already posted the shorter list, so no network request is made. Otherwise the whole list
        // is reloaded.
        if(!mViewModel.wordDeleteLogic(event)){
            autoRefreshListData()
        }
    }


    private fun autoRefreshListData(){
        // When autoRefresh reports that it did not start a refresh, the data is requested directly
        // so that the add or delete is not missed.
        if (!mBinding.refreshLayout.autoRefresh()){
            requestData()
        }
    }

    companion object{

        @JvmStatic
        fun actionStart(context: Context){
            context.startActivity(Intent(context,WordListActivity::class.java))
        }
    }

}

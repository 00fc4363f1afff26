/*
 * Shows the signed-in user's email and name above a pull-to-refresh list of bound devices, and
 * opens the chat screen either for a tapped device or for the server model. Every refresh ends in
 * requestData: a pull, the auto-refresh in loadData, the error layout's retry, or a bind or unbind
 * event. requestData asks HomeViewModel for the user info and the device list, and the view model
 * answers through LiveData that observe routes into the header and into refreshUI. mListData is
 * the one list shared with HomeDeviceItemAdapter, so it is cleared and refilled in place before
 * the adapter is notified. A version-update helper is built in initData and driven from loadData
 * and onActivityResult, all through null-safe calls.
 */
package com.ralmetor.atuman.ui.activities.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetor.atuman.common.app.BaseVmActivity
import com.ralmetor.atuman.common.kotlin_extend.gone
import com.ralmetor.atuman.common.kotlin_extend.newViewModel
import com.ralmetor.atuman.common.kotlin_extend.notNull
import com.ralmetor.atuman.common.kotlin_extend.visible
import com.ralmetor.atuman.common.models.business.Skip2MainPagePassValueBusiness
import com.ralmetor.atuman.common.models.local.event_bus.BindDeviceSuccessEvent
import com.ralmetor.atuman.common.models.local.event_bus.LoginOutEvent
import com.ralmetor.atuman.common.models.local.event_bus.UnbindDeviceSuccessEvent
import com.ralmetor.atuman.common.models.resp.DeviceItemResp
import com.ralmetor.atuman.common.models.websokcet.send.model.WebSocketSendTextMsgChatObjectManager
import com.ralmetor.atuman.common.utils.string.StringHelper
import com.ralmetor.atuman.databinding.ActivityHomeBinding
import com.ralmetor.atuman.ui.activities.BindDeviceActivity
import com.ralmetor.atuman.ui.activities.MainActivity
import com.ralmetor.atuman.ui.activities.UpdateVersionFeature
import com.ralmetor.atuman.ui.activities.UpdateVersionViewModel
import com.ralmetor.atuman.ui.activities.UserInfoActivity
import com.ralmetor.atuman.ui.views.NormalVerticalSpaceItemDecoration
import com.ralmetor.onenet.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页
 */
class HomeActivity : BaseVmActivity<HomeViewModel, ActivityHomeBinding>() {


    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint.
     */
    private var exitTime: Long = 0L

    private var mItemAdapter: HomeDeviceItemAdapter? = null
    private lateinit var mUpdateVersionViewModel: UpdateVersionViewModel
    private var mUpdateVersionFeature: UpdateVersionFeature<ActivityHomeBinding>? = null

    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter keeps drawing the old list.
     */
    private val mListData = mutableListOf<DeviceItemResp>()
    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            // Plain intent with no extras or flags.
            val intent = Intent(context, HomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(inflater)
    }

    override fun initView() {
        enableEventBusFeature()
        initAdapter()
    }

    private fun initAdapter() {
        // A tap on a row hands that row's device to chatWithDevice.
        mItemAdapter = HomeDeviceItemAdapter(mListData) { deviceItemResp ->
            chatWithDevice(deviceItemResp)
        }
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@HomeActivity)
            addItemDecoration(
                NormalVerticalSpaceItemDecoration(0, 10)
            )
            adapter = mItemAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initUpdateVersionViewModel(savedInstanceState)
    }

    override fun initEvent() {
        // Only pull-to-refresh is enabled and the load-more listener is empty, so the whole device
        // list comes from one request.
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            requestData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {

        }
        // The retry on the error layout repeats the same two requests as a pull.
        mBinding.layoutError.setNoDataReloadOnClickListener {
            requestData()
        }
        mBinding.layoutUserInfo.setOnClickListener {
            //个人信息页面
            UserInfoActivity.actionStart(this@HomeActivity)
        }
        mBinding.btnChatWithServerLlm.setOnClickListener {
            chatWithServerLLM()
        }
        mBinding.layoutBindDevice.setOnClickListener {
            BindDeviceActivity.actionStart(this)
        }
    }


    override fun initViewModel() {
        mViewModel = newViewModel(HomeViewModel::class.java)
    }

    override fun observe() {
        // Launch errors are only toasted; what the list shows is decided separately by viewState.
        mViewModel.launchErrorResp.observe(this) {
            showToast(it)
        }
        mViewModel.viewState.observe(this) {
            refreshUI(it)
        }
        mViewModel.requestUserInfoSuccessEvent.observe(this) {
            // A null response or null fields go through notNull() instead of being set directly.
            mBinding.tvEmail.setText(it?.email.notNull())
            mBinding.tvNickname.setText(it?.username.notNull())

        }
    }

    /**
     * The refresh this starts reaches requestData through the listener set in initEvent. The
     * version check passes false for isShowNoNewVersion.
     */
    override fun loadData() {
        //自动刷新
        mBinding.refreshLayout.autoRefresh()
        //check新版本
        startRequestVersionUpdate(false)
    }


    /**
     * The two requests are independent: user info arrives on requestUserInfoSuccessEvent and the
     * list on viewState, in either order.
     */
    private fun requestData() {
        mViewModel.requestUserInfo()
        mViewModel.requestData()
    }

    private fun refreshUI(viewState: HomeViewState) {
        // Both indicators are stopped for every state, so a failed request does not leave the
        // header spinning.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        when (viewState) {
            is HomeViewState.Normal -> {
                renderDataUI(viewState)
            }
            is HomeViewState.Error -> {
                // The network-error string is the fallback given to StringHelper.notNull alongside
                // the view state's errorMsg.
                renderErrorUI(
                    StringHelper.notNull(
                        viewState.errorMsg,
                        getString(R.string.one_net_http_network_error)
                    )
                )
            }
        }
    }

    private fun renderErrorUI(errMsg: String) {
        // The list is hidden while the error layout is shown, so stale rows do not stay on screen.
        mBinding.layoutError.abnormal(false, errMsg)
        mBinding.recyclerView.gone()
    }

    private fun renderDataUI(viewState: HomeViewState.Normal) {
        // Null and empty data both end as an empty list with the normal layout, not the error
        // view. For example, data = null clears, notifies and returns early; data = [] clears,
        // skips addAll and notifies.
        if (viewState.data == null) {
            mListData.clear()
            notifyDataSetChangedAdapter()
            return
        }
        mListData.clear()

        if (!viewState.data.isNullOrEmpty()) {
            mListData.addAll(viewState.data)
        }

        notifyDataSetChangedAdapter()
    }

    /**
     * A full notify is used because the list was rebuilt wholesale. This is also the only place
     * that turns the error layout back to normal and shows the list again. The list is made
     * unfocusable and its focus is cleared.
     */
    private fun notifyDataSetChangedAdapter() {
        mItemAdapter?.notifyDataSetChanged()
        mBinding.layoutError.normal()
        with(mBinding.recyclerView) {
            visible()
            isFocusable = false
            clearFocus()
        }
    }


    private fun chatWithServerLLM() {
        // Passing null instead of a device value opens the chat screen with no device attached.
        MainActivity.actionStart(this@HomeActivity, null)

    }

    private fun chatWithDevice(deviceItemResp: DeviceItemResp) {
        // The device id and a chat object built from the device's MAC address are passed to the
        // chat screen.
        MainActivity.actionStart(this@HomeActivity,
            Skip2MainPagePassValueBusiness(
                deviceId = deviceItemResp.device_id,
                chatObject = WebSocketSendTextMsgChatObjectManager
                    .createClientDeviceChatObject(deviceItemResp.mac_address)
            )

        )
    }


    /**
     * Back press is handled as a double-press exit. First press at t=10000 toasts and sets
     * exitTime. A second press at t=11500 gives 1500 ≤ 2000 and kills the whole process. A second
     * press at t=13000 gives 3000 > 2000 and only shows the hint again. Both branches return true,
     * so the default back handling never runs for back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //按下的如果是BACK，同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast("再按一次退出App")
                exitTime = System.currentTimeMillis()
            } else {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * MAIN thread mode makes finish run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(loginOutEvent: LoginOutEvent) {
        //其他页面根据登录状态自行处理
        //退出当前页面
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnbindDeviceSuccessEvent(unbindDeviceSuccessEvent: UnbindDeviceSuccessEvent) {
        //解绑成功之后,自动刷新列表
        autoRefreshListData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindDeviceSuccessEvent(bindDeviceSuccessEvent: BindDeviceSuccessEvent) {
        //绑定成功之后,自动刷新列表
        autoRefreshListData()
    }

    /**
     * When autoRefresh returns false and starts nothing, the data is requested directly, so a bind
     * or unbind change is still reloaded.
     */
    private fun autoRefreshListData() {
        if (!mBinding.refreshLayout.autoRefresh()) {
            //说明不需要重新刷新，手动请求
            requestData()
        }
    }


    /**
     * showLoadingDialog is left empty, so the helper shows no loading dialog here; showToast turns
     * a string resource id into text. A non-null savedInstanceState means the activity is being
     * re-created, and any update dialog from the previous instance is closed.
     */
    private fun initUpdateVersionViewModel(savedInstanceState: Bundle?) {

        mUpdateVersionViewModel = newViewModel(UpdateVersionViewModel::class.java)
        mUpdateVersionFeature = UpdateVersionFeature(
            baseActivity = this,
            mUpdateVersionViewModel = mUpdateVersionViewModel,
            showLoadingDialog = {
            },
            showToast = {
                showToast(getString(it))
            },
            showToastStr = {
                showToast(it)
            }
        )
        savedInstanceState?.let {
            mUpdateVersionFeature?.closeOldUpdateVersionDialog()
        }
    }

    private fun startRequestVersionUpdate(isShowNoNewVersion: Boolean) {
        mUpdateVersionFeature?.startRequestVersionUpdate(isShowNoNewVersion)
    }


    /**
     * Only requestCode is forwarded to the update helper; resultCode and data are not passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mUpdateVersionFeature?.onActivityResult(requestCode)
    }
}

/*
 * Extends BaseActivity: once super.onCreate has run binding and the three init hooks, this calls
 * initViewModel, observe and loadData in order, so mViewModel must be set in initViewModel.
 */
package com.ralmetor.atuman.common.app

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.ralmetor.onenet.base.BaseViewModel

abstract class BaseVmActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>() {

    protected lateinit var mViewModel: VM


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
        observe()
        loadData()

    }

    abstract fun initViewModel()

    abstract fun observe()

    abstract fun loadData()


}

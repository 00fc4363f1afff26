/*
 * Configures the application process: creating App registers default pull-to-refresh header and
 * footer factories, and onCreate then initializes the OneNet networking library with an HttpConfig
 * built from this application.
 */
package com.ralmetor.atuman.common.app

import android.app.Application

import com.ralmetor.atuman.R
import com.ralmetor.atuman.ability.network.config.HttpConfig
import com.ralmetor.onenet.OneNet
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class App : Application(){

    override fun onCreate() {
        super.onCreate()
        OneNet.init(HttpConfig(this))
    }

    /**
     * The init block runs when the Application object is constructed, before onCreate, so these
     * defaults are in place before any activity inflates a SmartRefreshLayout.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.app_color_bg_division, R.color.app_color_text_main_black)
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            NoMoreDataWithoutLoadingViewClassicsFooter(context).setDrawableSize(20f)
        }
    }

}

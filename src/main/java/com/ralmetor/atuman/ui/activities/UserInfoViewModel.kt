/*
 * Holds a flag that UserInfoActivity sets when its logout button is pressed and checks when a
 * logout event arrives.
 */
package com.ralmetor.atuman.ui.activities

import com.ralmetor.atuman.ability.network.HttpDataRepository
import com.ralmetor.onenet.base.BaseViewModel

class UserInfoViewModel(private val repository: HttpDataRepository) : BaseViewModel(){

    /**
     * 本页面是否触发退出登录
     */
    var isCurrentPageActionExitAccount = false
}

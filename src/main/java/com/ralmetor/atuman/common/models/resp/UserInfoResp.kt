package com.ralmetor.atuman.common.models.resp

/**
 * UserInfoResp is for api return user info
 *
 * @param email email of the user
 * @param username username of the user
 */
data class UserInfoResp(val email: String?, val username: String?)

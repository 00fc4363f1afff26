/*
 * Treats only code 200 as a successful API result.
 */
package com.ralmetor.onenet.model

object ApiCode {
    private const val CODE_SUCCESS = 200

    @JvmStatic
    fun isSuccess(code: Int): Boolean {
        return code == CODE_SUCCESS
    }
}

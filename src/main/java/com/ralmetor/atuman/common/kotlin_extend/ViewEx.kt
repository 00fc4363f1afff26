/*
 * Visibility and focus extensions for Android views; most accept a null receiver and then do
 * nothing. Each setter writes visibility only when the value differs, and show and showOrInvisible
 * choose between those setters by a flag.
 */
package com.ralmetor.atuman.common.kotlin_extend

import android.view.View

fun View?.gone() {
    if (this == null) {
        return
    }
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View?.visible() {
    if (this == null) {
        return
    }
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * 注意  invisible 显示空白
 */
fun View?.invisible() {
    if (this == null) {
        return
    }
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

fun View?.show(isShow: Boolean) {
    if (this == null) {
        return
    }
    if (isShow) {
        this.visible()
    } else {
        this.gone()
    }
}

@JvmName("showView")
fun show(view: View?, isShow: Boolean) = view.show(isShow)

/**
 * Unlike show, the receiver must be non-null, and false keeps the view's layout space instead of
 * removing it.
 */
fun View.showOrInvisible(isShow: Boolean) {
    if (isShow) {
        this.visible()
    } else {
        this.invisible()
    }
}

/**
 * View.VISIBLE 返回true
 */
fun View.isShow(): Boolean {
    return this.visibility == View.VISIBLE
}

/***
 * 取消焦点
 */
fun View?.cancelFocus() {
    if (this == null) {
        return
    }
    this.isFocusable = false
    this.clearFocus()
}

package com.ralmetor.atuman.ui.views

import android.widget.TextView

/**
 * Holds one helper that stops a TextView from reacting to long presses; a null TextView is
 * ignored.
 */
object FixBugForTextViewUseSpannableStringHelper {

    /**
     *
     * 禁用长按，避免使用了SpannableString 长按引起的crash
     *
     */
    fun fixBugForTextViewUseSpannableString(textView: TextView?) {
        if (null != textView) {
            textView.isLongClickable = false
            // The listener returns true, so it consumes any long click that still reaches the
            // view.
            textView.setOnLongClickListener { true }
        }
    }

}

/*
 * A RelativeLayout that inflates item_update_version_info into itself and shows the given string
 * in its tv_update_info_item TextView.
 */
package com.ralmetor.atuman.ui.dialog.update_version

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralmetor.atuman.R

class UpdateVersionInfoItemLayout(context: Context, update_info_item: String) :
    RelativeLayout(context) {

    init {
        // With this as root, inflate attaches the layout and returns this, so the lookup below
        // searches the new children.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_update_version_info, this)
        view.findViewById<TextView>(R.id.tv_update_info_item)
            .apply {
                text = update_info_item
            }

    }
}

/*
 * Shows a list of word entries in a RecyclerView. Each row is inflated from ItemWordBinding and
 * filled with the entry's text, meaning and group name. A tap anywhere on the row sends that entry
 * to the click callback. The adapter reads the list it was given on every bind and count, so
 * changes made to that list appear only after the adapter is notified.
 */
package com.ralmetor.atuman.ui.activities.word

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralmetor.atuman.common.models.resp.word.WordItemResp
import com.ralmetor.atuman.databinding.ItemWordBinding

class WordItemAdapter(
    private val list: MutableList<WordItemResp>,
    private val onClickItemListener: (WordItemResp) -> Unit
) : RecyclerView.Adapter<WordItemAdapter.WordItemViewHolder>() {

    class WordItemViewHolder(private val mBinding: ItemWordBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(
            itemDataResp: WordItemResp,
            onClickItemListener: (WordItemResp) -> Unit
        ) {
            mBinding.tvTitle.text = itemDataResp.word_text
            mBinding.tvContent.text = itemDataResp.word_meaning
            mBinding.tvGroupName.text = itemDataResp.group_name
            // The listener is set again on every bind, so a recycled holder reports its current
            // entry rather than the one it showed before.
            mBinding.root.setOnClickListener {
                onClickItemListener(itemDataResp)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordItemViewHolder {
        return WordItemViewHolder(
            ItemWordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WordItemViewHolder, position: Int) {
        holder.bind(list[position], onClickItemListener)
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return list.size
    }

}

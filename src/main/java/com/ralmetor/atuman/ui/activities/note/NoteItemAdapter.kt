/*
 * Shows a mutable list of notes in a RecyclerView, with one ItemNoteBinding row per note. It
 * passes the tapped note to the callback given at construction. The adapter keeps the caller's
 * list object, so changes to it appear only after the adapter is notified.
 */
package com.ralmetor.atuman.ui.activities.note

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralmetor.atuman.common.models.resp.note.NoteItemResp
import com.ralmetor.atuman.databinding.ItemNoteBinding

class NoteItemAdapter(
    private val list: MutableList<NoteItemResp>,
    private val onClickItemListener: (NoteItemResp) -> Unit
) : RecyclerView.Adapter<NoteItemAdapter.NoteItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NoteItemViewHolder {
        // Passing parent with false gives the row its layout params while leaving attachment to
        // the RecyclerView.
        val binding = ItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoteItemViewHolder, position: Int) {
        // Indexes the shared list directly, so it must not shrink without notifying the adapter.
        holder.bind(list[position], onClickItemListener)
    }

    override fun getItemCount(): Int = list.size

    class NoteItemViewHolder(private val mBinding: ItemNoteBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(itemDataResp: NoteItemResp, onClickItemListener: (NoteItemResp) -> Unit) {
            mBinding.tvTitle.text = itemDataResp.text
            // The content line shows the updated_at field.
            mBinding.tvContent.text = itemDataResp.updated_at
            // The listener is reset on every bind, so a recycled holder reports the note it
            // currently shows.
            mBinding.root.setOnClickListener {
                //处理点击事件
                onClickItemListener(itemDataResp)
            }
        }
    }
}

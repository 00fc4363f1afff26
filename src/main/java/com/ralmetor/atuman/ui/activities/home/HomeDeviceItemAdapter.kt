/*
 * Binds each DeviceItemResp in a list to a row that shows its MAC address, and forwards row taps
 * to a callback supplied by the owner. The adapter only reads the list. The owner changes its
 * contents and must then notify the adapter itself, as HomeActivity does after refilling it.
 */
package com.ralmetor.atuman.ui.activities.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralmetor.atuman.R
import com.ralmetor.atuman.common.kotlin_extend.show
import com.ralmetor.atuman.common.models.resp.DeviceItemResp
import com.ralmetor.atuman.databinding.ItemHomeDeviceBinding

class HomeDeviceItemAdapter(
    private val list: List<DeviceItemResp>,
    private val onChatListener: (deviceItemResp: DeviceItemResp) -> Unit,

    ) : RecyclerView.Adapter<HomeDeviceItemAdapter.HomeDeviceItemViewHolder>() {
    /**
     * Every row is drawn as online, with the mask hidden, the same icon, the online dot and the
     * "在线" text. Only mac_address comes from the item itself.
     */
    class HomeDeviceItemViewHolder(private val mBinding: ItemHomeDeviceBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(
            deviceItemResp: DeviceItemResp,
            onChatListener: (deviceItemResp: DeviceItemResp) -> Unit,
        ) {
            mBinding.layoutOfflineMask.show(false)
            mBinding.ivDeviceIcon.setImageResource(R.mipmap.icon)
            mBinding.tvDevice.setText(deviceItemResp.mac_address)
            mBinding.viewDeviceStatus.setBackgroundResource(R.drawable.device_status_online_dot)
            mBinding.tvDeviceStatus.setText("在线")
            // The click listener is set again on each bind, so a recycled row reports the item it
            // now shows.
            mBinding.root.setOnClickListener {
                onChatListener.invoke(deviceItemResp)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeDeviceItemViewHolder {
        val itemBinding =
            ItemHomeDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeDeviceItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: HomeDeviceItemViewHolder, position: Int) {
        // position stays within list.size only while the owner notifies after each change, because
        // getItemCount reads the same list.
        holder.bind(list[position], onChatListener)

    }

    override fun getItemCount(): Int {
        return list.size
    }
}

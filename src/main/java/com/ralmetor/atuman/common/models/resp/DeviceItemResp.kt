package com.ralmetor.atuman.common.models.resp

/**
 * DeviceItemResp is for api return devices' data
 *
 * @param device_id id of the device
 * @param mac_address mac_address of the device
 */
data class DeviceItemResp(val device_id: String, val mac_address: String)

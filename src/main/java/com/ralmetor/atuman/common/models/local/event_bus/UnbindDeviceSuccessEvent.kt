/*
 * Event carrying one success flag; equality and hashCode derive from it alone.
 */
package com.ralmetor.atuman.common.models.local.event_bus

data class UnbindDeviceSuccessEvent(val isSuccess: Boolean)

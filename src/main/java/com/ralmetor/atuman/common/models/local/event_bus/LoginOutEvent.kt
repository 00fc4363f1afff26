/*
 * Event value with a single success flag; instances with equal flags are equal.
 */
package com.ralmetor.atuman.common.models.local.event_bus

data class LoginOutEvent(val isSuccess: Boolean)

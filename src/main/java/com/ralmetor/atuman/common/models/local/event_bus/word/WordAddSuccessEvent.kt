package com.ralmetor.atuman.common.models.local.event_bus.word

/**
 * WordAddSuccessEvent is for a event that telling show view if word is add success
 *
 * @param isSuccess true if the word was added successfully, false otherwise
 */
data class WordAddSuccessEvent(val isSuccess: Boolean)

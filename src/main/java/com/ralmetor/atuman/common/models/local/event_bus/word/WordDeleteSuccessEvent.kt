package com.ralmetor.atuman.common.models.local.event_bus.word

/**
 * WordDeleteSuccessEvent is for a event that telling show view if word is deleted
 *
 * @param word_id the word id is success to be deleted
 */
data class WordDeleteSuccessEvent(val word_id: String)

package com.ralmetor.atuman.common.models.local.event_bus.note

/**
 * NoteAddSuccessEvent is for a event that telling show view if note is add success
 *
 * @param isSuccess true if the note was added successfully, false otherwise
 */
data class NoteAddSuccessEvent(val isSuccess: Boolean)

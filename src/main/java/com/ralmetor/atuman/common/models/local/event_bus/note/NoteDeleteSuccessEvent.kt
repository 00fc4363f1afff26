package com.ralmetor.atuman.common.models.local.event_bus.note

/**
 * NoteDeleteSuccessEvent is for a event that telling show view if note is deleted
 *
 * @param note_id the note id is success to be deleted
 */
data class NoteDeleteSuccessEvent(val note_id: String)

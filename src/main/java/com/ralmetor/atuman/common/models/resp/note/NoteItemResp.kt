package com.ralmetor.atuman.common.models.resp.note

import java.io.Serializable

/**
 * NoteItemResp is for api return note list
 *
 * @param note_id id of the note
 * @param text text of the note
 * @param created_at time of the note creation
 * @param updated_at time of the note update
 */
data class NoteItemResp(
    val note_id: String,
    val text: String,
    val created_at: String,
    val updated_at: String,
) : Serializable

/*
 * Wraps HttpApiService in a process-wide singleton so callers pass plain strings instead of
 * request bodies. Methods that send a body copy their arguments into a string map under fixed
 * field keys, have RequestBodyHelper build the body, and forward it to the matching endpoint. The
 * other methods forward their single argument, or nothing, unchanged. Nothing is caught here, so
 * failures thrown by the suspend Retrofit calls reach the caller, and BaseResp is returned without
 * its content being checked.
 */
package com.ralmetor.atuman.ability.network

import com.ralmetor.atuman.common.models.resp.DeviceItemResp
import com.ralmetor.atuman.common.models.resp.UserInfoResp
import com.ralmetor.atuman.common.models.resp.note.NoteItemResp
import com.ralmetor.atuman.common.models.resp.update_version.UpdateVersionResp
import com.ralmetor.atuman.common.models.resp.word.WordItemResp
import com.ralmetor.onenet.model.BaseResp
import com.ralmetor.onenet.utils.RequestBodyHelper
import com.ralmetor.onenet.utils.RetrofitFactory

object HttpDataRepository {

    /**
     * The service is built on first use, not when the object loads, so RetrofitFactory is only
     * asked for it when the first request is made. Kotlin's default lazy mode synchronizes that
     * first creation.
     */
    private val apiService: HttpApiService by lazy {
        RetrofitFactory.create(HttpApiService::class.java)
    }

    suspend fun updateVersion(
        version_code: Int
    ): BaseResp<UpdateVersionResp> {
        // Relies on the interface default, so system_type is always sent as 0 from here.
        return apiService.updateVersion(version_code)
    }

    suspend fun login(
        email: String,
        password: String
    ): BaseResp<String> {
        // The map keys name the fields of the body built from it. Login and register send the same
        // two keys and differ only in endpoint.
        val map = hashMapOf<String, String>()
        map["email"] = email
        map["password"] = password
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.login(body)
    }

    suspend fun register(
        email: String,
        password: String
    ): BaseResp<String> {
        val map = hashMapOf<String, String>()
        map["email"] = email
        map["password"] = password
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.register(body)
    }

    suspend fun modifyPassword(
        originPassword: String,
        newPassword: String
    ): BaseResp<Any> {
        val map = hashMapOf<String, String>()
        // Both the old and the new password are sent, and neither is checked locally before the
        // request.
        map["origin_password"] = originPassword
        map["new_password"] = newPassword
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.modifyPassword(body)
    }

    suspend fun userInfo(): BaseResp<UserInfoResp> {
        return apiService.userInfo()
    }

    suspend fun deviceList(): BaseResp<List<DeviceItemResp>> {
        return apiService.deviceList()
    }

    suspend fun bindDevice(
        auth_code: String
    ): BaseResp<Any> {
        val map = hashMapOf<String, String>()
        map["auth_code"] = auth_code
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.bindDevice(body)
    }

    suspend fun unBindDevice(
        device_id: String
    ): BaseResp<Any> {
        // Device, note and word deletes pass the id straight through as a query parameter, with no
        // body.
        return apiService.unBindDevice(device_id)
    }

    suspend fun noteList(): BaseResp<List<NoteItemResp>> {
        return apiService.noteList()
    }

    suspend fun noteAdd(
        text: String
    ): BaseResp<Any> {
        val map = hashMapOf<String, String>()
        map["text"] = text
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.noteAdd(body)
    }

    suspend fun noteDelete(
        note_id: String
    ): BaseResp<Any> {
        return apiService.noteDelete(note_id)
    }

    suspend fun noteEdit(
        note_id: String,
        text: String
    ): BaseResp<Any> {
        val map = hashMapOf<String, String>()
        // Editing sends the id inside the body alongside the new text, unlike delete, which
        // carries the id in the query.
        map["note_id"] = note_id
        map["text"] = text
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.noteEdit(body)
    }

    suspend fun wordList(): BaseResp<List<WordItemResp>> {
        return apiService.wordList()
    }

    suspend fun wordAdd(
        group_name: String,
        word_text: String,
        word_meaning: String
    ): BaseResp<Any> {
        val map = hashMapOf<String, String>()
        map["group_name"] = group_name
        map["word_text"] = word_text
        map["word_meaning"] = word_meaning
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.wordAdd(body)
    }

    suspend fun wordDelete(
        word_id: String
    ): BaseResp<Any> {
        return apiService.wordDelete(word_id)
    }

    suspend fun wordEdit(
        word_id: String,
        group_name: String,
        word_text: String,
        word_meaning: String
    ): BaseResp<Any> {
        // All four fields go into every edit body, so a caller must supply values for all of them,
        // even ones it is not changing.
        val map = hashMapOf<String, String>()
        map["word_id"] = word_id
        map["group_name"] = group_name
        map["word_text"] = word_text
        map["word_meaning"] = word_meaning
        val body = RequestBodyHelper.createRequestBody(map)
        return apiService.wordEdit(body)
    }

}

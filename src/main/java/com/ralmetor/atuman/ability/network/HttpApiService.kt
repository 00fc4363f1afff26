/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each suspend method maps to one
 * verb and path and returns a BaseResp wrapped around its payload type. Create, login and edit
 * calls take a RequestBody that HttpDataRepository builds, while list, info and delete calls carry
 * at most one query parameter.
 */
package com.ralmetor.atuman.ability.network

import com.ralmetor.atuman.common.models.resp.DeviceItemResp
import com.ralmetor.atuman.common.models.resp.UserInfoResp
import com.ralmetor.atuman.common.models.resp.note.NoteItemResp
import com.ralmetor.atuman.common.models.resp.update_version.UpdateVersionResp
import com.ralmetor.atuman.common.models.resp.word.WordItemResp
import com.ralmetor.onenet.model.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface HttpApiService {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root of the base URL
     * and ignores any path segment the base URL carries.
     */
    @GET("/app_version")
    suspend fun updateVersion(
        @Query("version_code") version_code: Int,
        @Query("system_type") system_type: Int = 0
    ): BaseResp<UpdateVersionResp>

    @POST("/user/login")
    suspend fun login(
        @Body requestBody: RequestBody
    ): BaseResp<String>

    @POST("/user/register")
    suspend fun register(
        @Body requestBody: RequestBody
    ): BaseResp<String>

    @PUT("/user/modify_password")
    suspend fun modifyPassword(
        @Body requestBody: RequestBody
    ): BaseResp<Any>

    @GET("/user/info")
    suspend fun userInfo(): BaseResp<UserInfoResp>

    @GET("/user/device_list")
    suspend fun deviceList(): BaseResp<List<DeviceItemResp>>

    @POST("/device")
    suspend fun bindDevice(
        @Body requestBody: RequestBody
    ): BaseResp<Any>

    /**
     * Deletes are keyed by a query parameter, not a body, so unbinding device d1 sends DELETE
     * /device?device_id=d1.
     */
    @DELETE("/device")
    suspend fun unBindDevice(
        @Query("device_id") device_id: String
    ): BaseResp<Any>

    @GET("/note_list")
    suspend fun noteList(): BaseResp<List<NoteItemResp>>

    @POST("/note")
    suspend fun noteAdd(
        @Body requestBody: RequestBody
    ): BaseResp<Any>

    @DELETE("/note")
    suspend fun noteDelete(
        @Query("note_id") note_id: String
    ): BaseResp<Any>

    @PUT("/note")
    suspend fun noteEdit(
        @Body requestBody: RequestBody
    ): BaseResp<Any>

    @GET("/word_list")
    suspend fun wordList(): BaseResp<List<WordItemResp>>

    @POST("/word")
    suspend fun wordAdd(
        @Body requestBody: RequestBody
    ): BaseResp<Any>

    @DELETE("/word")
    suspend fun wordDelete(
        @Query("word_id") word_id: String
    ): BaseResp<Any>

    @PUT("/word")
    suspend fun wordEdit(
        @Body requestBody: RequestBody
    ): BaseResp<Any>


}

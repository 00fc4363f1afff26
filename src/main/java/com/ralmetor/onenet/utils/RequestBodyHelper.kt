package com.ralmetor.onenet.utils

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

object RequestBodyHelper {

    /**
     * The map as a JSON request body.
     */
    fun createRequestBody(map: Map<String, String>): RequestBody {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
    }
}

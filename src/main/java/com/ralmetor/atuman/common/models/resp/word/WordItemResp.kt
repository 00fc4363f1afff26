package com.ralmetor.atuman.common.models.resp.word

import java.io.Serializable

/**
 * WordItemResp is for api return word list
 *
 * @param word_id id of the word
 * @param group_name name for group this word is belonged to
 * @param word_text main text of the info
 * @param word_meaning sub text of the info
 */
data class WordItemResp(
    val word_id: String,
    val group_name: String,
    val word_text: String,
    val word_meaning: String,
) : Serializable

/*
 * Null-tolerant String helpers built on StringHelper, plus an MD5 digest of the string's bytes
 * rendered as hex.
 */
package com.ralmetor.atuman.common.kotlin_extend

import com.ralmetor.atuman.common.utils.string.StringHelper
import java.security.MessageDigest

fun String?.notNull(): String {
    return StringHelper.notNull(this)
}

@JvmName("notNullOf")
fun notNull(s: String?): String = s.notNull()

fun String?.isTrue(): Boolean {
    return !StringHelper.isEmpty(this)
}

fun String.toMD5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // Each byte becomes two lowercase hex digits, so the 16-byte MD5 digest yields a 32-character
    // string.
    return bytes.joinToString("") {
        "%02x".format(it)
    }
}

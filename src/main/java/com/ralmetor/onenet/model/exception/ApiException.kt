/*
 * Runtime exception that carries an API result code and its message, both of which stay mutable.
 */
package com.ralmetor.onenet.model.exception

class ApiException(code: Int, message: String) : RuntimeException() {
    var code: Int
    override var message: String

    init {
        this.code = code
        this.message = message
    }
}

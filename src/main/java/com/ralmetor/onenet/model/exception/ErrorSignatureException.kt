package com.ralmetor.onenet.model.exception

/**
 * A 401 whose body carries a message: the session is no longer valid.
 */
class ErrorSignatureException(message: String) : Exception(message)

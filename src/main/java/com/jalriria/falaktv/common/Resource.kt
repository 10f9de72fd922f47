package com.jalriria.falaktv.common

/**
 * The result a use case emits: Loading before the request, then Success with the mapped data or
 * Error with a message.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(data: T? = null, message: String?) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}

package network

/**
 * A server call's outcome. Repository returns Success with the response body, or Loading when the
 * call failed; Error is matched by callers but not produced.
 */
abstract class ApiResult<out T> {
    data class Success<out T>(val data: T?) : ApiResult<T>() {
        val ok: T? get() = data
    }

    class Loading : ApiResult<Nothing>()

    class Error : ApiResult<Nothing>()
}

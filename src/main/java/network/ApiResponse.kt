package network

/**
 * One page of a paged request: the items, and in meta the error when the page could not be
 * fetched and data is what the cache held instead (null meta: a fresh page).
 */
class ApiResponse<T>(val data: T, val meta: Throwable? = null) {

    companion object {
        fun <T> success(data: T): ApiResponse<T> = ApiResponse(data)

        fun <T> error(data: T, error: Throwable): ApiResponse<T> = ApiResponse(data, error)
    }
}

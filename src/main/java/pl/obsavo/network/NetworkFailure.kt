package pl.obsavo.network

/**
 * A failed server call: an error response (code set) or no response at all (throwable set).
 */
data class NetworkFailure(val code: Int?, val throwable: Throwable?)

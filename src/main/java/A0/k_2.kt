package A0

import android.util.Log

import P0.l_2

/** Helpers that report errors to their callbacks. */
object k_2 {
    /** Logs [error] under [tag], then hands it to [callback]. */
    fun g(error: Throwable, tag: String, callback: (Throwable) -> Unit) {
        Log.e(tag, error.message, error)
        callback(error)
    }

    /** Reports an l_2 built from [code], [message] and [details]. */
    fun j(code: String, message: String, details: String, tag: String, callback: (Throwable) -> Unit) {
        g(l_2(code, message, details), tag, callback)
    }
}

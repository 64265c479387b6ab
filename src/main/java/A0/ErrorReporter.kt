/*
 * Logs an error under a tag with Log.e, then passes it to the callback; the second overload first
 * wraps a code, message and details in a FlutterError.
 */
package A0

import android.util.Log

import P0.FlutterError

/** Reports errors to their callbacks. */
object ErrorReporter {
    /** Logs [error] under [tag], then hands it to [callback]. */
    fun report(error: Throwable, tag: String, callback: (Throwable) -> Unit) {
        Log.e(tag, error.message, error)
        callback(error)
    }

    /** Reports a FlutterError built from [code], [message] and [details]. */
    fun report(code: String, message: String, details: String, tag: String, callback: (Throwable) -> Unit) {
        report(FlutterError(code, message, details), tag, callback)
    }
}

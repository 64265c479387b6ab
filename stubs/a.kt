// Stand-in for CameraX's thread check and logger.
package a

import android.os.Looper
import android.util.Log

object a_2 {
    /** Fails off the main thread. */
    fun k() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }

    fun r(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}

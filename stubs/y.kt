// Stand-in for CameraX's executors.
package y

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object p_2 {
    /** Runs each task at once. */
    fun c(): Executor = Executor { it.run() }

    /** Posts each task to the main looper. */
    fun p(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}

// Stand-in for CameraX's future helpers and audio-source release task.
package A

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Turns a value into a future. */
fun interface a_2 {
    fun apply(o: Any?): ListenableFuture<*>
}

/** Holds d, a future already done with null. */
object r_2 {
    @JvmField
    val d: ListenableFuture<*> = Futures.immediateFuture(null)
}

/** Passes a's outcome on, or ends a with null after c milliseconds on b. */
class g_2(
    @JvmField val a: q.d_2,
    @JvmField val b: ScheduledExecutorService,
    @JvmField val c: Long,
    @JvmField val d: Int
) : Y.j_2 {
    override fun e(completer: Y.i_2): Any? {
        completer.setFuture(a)
        b.schedule(Runnable { a.c.b(null) }, c, TimeUnit.MILLISECONDS)
        return "TimeoutFuture[${a.b}]"
    }
}

/** Kind 17: marks audio source a released and completes b. */
class j_2(@JvmField val a: Any, @JvmField val b: Y.i_2, @JvmField val c: Int) : Runnable {
    override fun run() {
        (a as Q.d_2).b = true
        b.b(null)
    }
}

// Stand-in for Guava's future helpers and for CameraX's audio-source release task.
package A

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Turns a value into a future. */
fun interface a_2 {
    fun apply(o: Any?): y0.b
}

/** Holds d, a future already done with null. */
object r_2 {
    @JvmField
    val d: y0.b = Y.i_2().also { it.b(null) }
}

/** Passes a's outcome on, or ends a with null after c milliseconds on b. */
class g_2(
    @JvmField val a: q.d_2,
    @JvmField val b: ScheduledExecutorService,
    @JvmField val c: Long,
    @JvmField val d: Int
) : Y.j_2 {
    override fun e(completer: Y.i_2): Any? {
        a.a({ val t = a.c.f; if (t != null) completer.c(t) else completer.b(a.c.d) }, y.p_2.c())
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

// Stand-in for CameraX's take-picture request, its callback and the request queue.
package v

import a.a_2
import java.util.concurrent.Executor

/** The current request a with its callback h. */
class n_2(@JvmField val a: Int, @JvmField val h: o_2)

/** A request's capture callback: g aborted, f completed. */
class o_2(@JvmField val a: p_2, @JvmField val e: Y.i_2, @JvmField val b: q_2) {
    @JvmField
    var g = false

    @JvmField
    var f = false

    /** Marks the capture complete; a second call fails. */
    fun a() {
        a_2.k()
        check(!f) { "The callback can only complete once." }
        f = true
    }
}

/** A request with a_3 retries left; its error goes to d on executor c. */
class p_2(@JvmField var a_3: Int, @JvmField val c: Executor) {
    @JvmField
    val d = Y.i_2()
}

/** The queue a of requests to take. */
class q_2 {
    @JvmField
    val a = ArrayDeque<p_2>()

    fun c(request: p_2) {
        a_2.k()
        a.addFirst(request)
    }
}

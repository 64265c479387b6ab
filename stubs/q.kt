// Stand-in for androidx's callback-to-future adapter and for CameraX's capture error, counting
// image reader and CameraX instance.
package q

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** The future of completer [c]; [b] is the label its resolver returned. */
class d_2(@JvmField val c: Y.i_2, @JvmField val b: Any?) : ListenableFuture<Any?> by c {
    companion object {
        fun p(resolver: Y.j_2): d_2 {
            val completer = Y.i_2()
            // A throwing resolver makes p throw, whereas androidx's getFuture fails the returned
            // future instead.
            return d_2(completer, resolver.e(completer))
        }
    }
}

/** A failed capture. */
class a0_2(message: String, cause: Throwable?) : Exception(message, cause)

/** An image reader that counts arrivals in h under lock f and keeps the images in g. */
class j0_2 {
    @JvmField
    val f = Any()

    @JvmField
    var h = 0

    @JvmField
    val g = ArrayList<Any>()

    fun i(reader: w.k0_2) {
        val image = reader.acquireLatestImage() ?: return
        synchronized(f) { g.add(image) }
    }
}

/** CameraX: its camera repository a_3, the executor d and the init state n. */
class w_2(@JvmField val a_3: w.K_2, @JvmField val d: Executor) {
    @JvmField
    val n = x_2()
}

/** CameraX's init state; a is set once shutdown begins. */
class x_2 {
    @JvmField
    var a = false

    fun e() {
        a = true
    }
}

// Stand-in for CameraX's camera2 parts: ZSL control and ring, capture node, camera control, AE
// precapture, capture pipeline and its tasks, result listeners and tasks.
package j

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

/** ZSL control with its ring c. */
class f1_2 {
    @JvmField
    val c = g1_2(3)
}

/** A ring b that keeps the newest a images. */
class g1_2(@JvmField val a: Int) {
    @JvmField
    val b = ArrayDeque<Any>()

    fun d(image: Any) {
        b.addLast(image)
        if (b.size > a) b.removeFirst()
    }
}

/** The capture node; a_3 is the current request. */
class L0_2 {
    @JvmField
    var a_3: v.n_2? = null

    fun f(image: Any) {
        a_3!!.h.e.b(image)
    }
}

/** A task that kind f selects, on a and b. */
class n_2(@JvmField val f: Int, @JvmField val a: Any, @JvmField val b: Any) : Runnable {
    override fun run() {
        when (f) {
            4 -> (a as b0_2).e.remove(b as W_2)
            5, 24 -> (b as Y.i_2).b((a as A0.L_2).a)
            8 -> (b as Y.i_2).b(null)
            17 -> (a as v.p_2).d.c(b as Throwable)
            else -> {
                val repository = a as w.K_2
                synchronized(repository.a_3) {
                    repository.c.remove(b)
                    if (repository.c.isEmpty()) {
                        repository.e?.b(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }
        }
    }
}

/** A camera's control: result listeners e, submitted captures a, AE precapture h. */
class b0_2(@JvmField val c: Executor) {
    @JvmField
    val e = ArrayList<W_2>()

    @JvmField
    val a = ArrayList<T_2>()

    @JvmField
    val h = c0_2()

    fun b(capture: T_2) {
        a.add(capture)
    }

    fun r(listener: W_2) {
        e.add(listener)
    }
}

/** AE precapture: a is the completer the device ends. */
class c0_2 {
    @JvmField
    var a: Y.i_2? = null

    fun e(completer: Y.i_2) {
        a = completer
    }

    fun c() {
        a = null
    }
}

/** The capture pipeline on control d; b is set once AE precapture is triggered. */
class U_2(@JvmField val d: b0_2, @JvmField val c: ScheduledExecutorService, @JvmField val g: Long) {
    @JvmField
    var b = false

    @JvmField
    val i = d.h
}

/** The AE precapture task. */
class M_2(@JvmField val a_3: b0_2, @JvmField val b: U_2)

/** The post-capture task. */
class O_2(@JvmField val b: U_2)

/** A still capture whose completer b the device completes. */
class T_2(@JvmField val a: Int, @JvmField val b: Y.i_2)

/** A request-complete listener; c is its completer. */
class o_2 {
    @JvmField
    var c: Y.i_2? = null
}

/** A result listener: a gets the first result that checker c accepts; b is its future. */
class W_2(@JvmField val c: B.e_2) {
    @JvmField
    var a: Y.i_2? = null

    @JvmField
    val b = q.d_2.p(P0.f0_2(16, this))

    fun d(result: Any?) {
        if (c.b(result)) a?.b(result)
    }
}

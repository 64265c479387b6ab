// Stand-in for androidx's callback-to-future completer.
package Y

import java.util.concurrent.Executor

/** Hands a completer to the work that settles it and returns a label. */
fun interface j_2 {
    fun e(completer: i_2): Any?
}

/** A completer and its future: value d, failure f, settled g. The first outcome wins. */
class i_2 : y0.b {
    @JvmField
    var d: Any? = null

    @JvmField
    var f: Throwable? = null

    @JvmField
    var g = false

    private val listeners = ArrayList<Runnable>()

    fun b(value: Any?) = settle(value, null)

    fun c(t: Throwable) = settle(null, t)

    override fun a(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (!g) {
                listeners.add { executor.execute(listener) }
                return
            }
        }
        executor.execute(listener)
    }

    private fun settle(value: Any?, t: Throwable?) {
        val waiting = synchronized(this) {
            if (g) return
            d = value
            f = t
            g = true
            listeners.toList()
        }
        waiting.forEach(Runnable::run)
    }
}

// Stand-in for androidx's callback-to-future completer, on Guava's AbstractFuture.
package Y

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

/** Hands a completer to the work that settles it and returns a label. */
fun interface j_2 {
    fun e(completer: i_2): Any?
}

/** A completer and its future. The first outcome wins; later calls are ignored. */
class i_2 : AbstractFuture<Any?>() {
    fun b(value: Any?) = set(value)

    fun c(t: Throwable) = setException(t)

    /** Settles with [future]'s outcome once it has one. */
    public override fun setFuture(future: ListenableFuture<out Any?>) = super.setFuture(future)
}

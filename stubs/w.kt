// Stand-in for CameraX's image reader and its listener, and for the camera device and repository.
package w

import com.google.common.util.concurrent.ListenableFuture

/** Told when an image arrives at a reader. */
fun interface j0_2 {
    fun b(reader: k0_2)
}

/** An image reader; a holds the images that arrived. */
open class k0_2 {
    @JvmField
    val a = ArrayDeque<Any>()

    /** The newest image, or null; the others are dropped. */
    open fun acquireLatestImage(): Any? = a.lastOrNull().also { a.clear() }
}

/** A camera; the device completes a when its release ends. */
class E_2 {
    @JvmField
    val a = Y.i_2()

    fun release(): ListenableFuture<*> = a
}

/** The camera repository: cameras b by id, c those being released, deinit future d, completer e. */
class K_2 {
    @JvmField
    val a_3 = Any()

    @JvmField
    val b = HashMap<String, E_2>()

    @JvmField
    val c = HashSet<E_2>()

    @JvmField
    var d: ListenableFuture<*>? = null

    @JvmField
    var e: Y.i_2? = null
}

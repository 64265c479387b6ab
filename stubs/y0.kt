// Stand-in for Guava's listenable future.
package y0

import java.util.concurrent.Executor

/** A future that runs listeners once it is done. */
interface b {
    fun a(listener: Runnable, executor: Executor)
}

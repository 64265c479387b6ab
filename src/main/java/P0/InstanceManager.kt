/*
 * Keeps objects under Long identifiers in four maps that addDartCreatedInstance fills together and
 * f prunes; only d holds instances strongly, so while an identifier is in d its weak entries
 * cannot clear.
 */
package P0

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The instance manager: b maps an instance to its identifier, c and d map an identifier to its
 * instance, weakly and strongly, and f maps each weak reference back to its identifier.
 */
class InstanceManager {
    @JvmField
    val b = WeakHashMap<Any, Long>()

    @JvmField
    val c = HashMap<Long, WeakReference<Any>>()

    @JvmField
    val d = HashMap<Long, Any>()

    @JvmField
    val f = HashMap<WeakReference<Any>, Long>()

    /** Adds an instance that Dart created; an identifier already in use is refused. */
    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        // A refused identifier throws IllegalArgumentException before any map changes, while the
        // same instance added under a second identifier is accepted and overwrites its entry in b.
        require(identifier !in c) { "Identifier has already been added: $identifier" }
        val reference = WeakReference(instance)
        b[instance] = identifier
        c[identifier] = reference
        d[identifier] = instance
        f[reference] = identifier
    }

    /** Drops the identifiers whose instance was collected. */
    fun f() {
        c.values.removeIf { it.get() == null }
        f.keys.removeIf { it.get() == null }
    }
}

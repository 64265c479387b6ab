/*
 * Answers the two instance-manager channels on one shared InstanceManager, with the kind fixed at
 * construction choosing the action. Success replies listOf(null); a throwable from the action
 * replies a three-item list of code, message and details, which for a FlutterError are its own
 * fields and for any other throwable are its simple class name, its toString, and its cause with
 * stack trace.
 */
package P0

import android.util.Log

class InstanceManagerHandler(instanceManager: InstanceManager, kind: Int) :
    K0.b {
    @JvmField
    val f: Int = kind

    @JvmField
    val g: InstanceManager = instanceManager

    /**
     * Kind 0 removes a single identifier from d, and any other kind clears all four collections.
     * Both encode errors into the reply the same way as f0_2.c.
     */
    override fun c(o: Any?, reply: A0.B_2) {
        when (f) {
            0 -> {
                val manager = g
                // Dart sends the identifier as the first item of a one-item list.
                val identifierArg = (o as List<Any?>)[0]
                val identifier = identifierArg as Long
                var list: List<*>
                try {
                    // f() runs before the removal, so anything it throws is sent as an error reply
                    // and the entry stays in d.
                    manager.f()
                    // Only the strong reference goes: b, c and f keep the entry until the instance
                    // is collected and a later f call prunes it, and an identifier not in d still
                    // gets the success reply.
                    manager.d.remove(identifier)
                    list = listOf(null)
                } catch (e: Throwable) {
                    if (e is FlutterError) {
                        list = listOf(e.code, e.message, e.details)
                    } else {
                        list = listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.C(list)
                return
            }

            else -> {
                // This branch never reads the message, so its content does not matter.
                val manager = g
                var list: List<*>
                try {
                    // The collections are cleared one after another. If one clear throws, the ones
                    // before it are already empty and the error is still sent as a reply.
                    manager.b.clear()
                    manager.c.clear()
                    manager.d.clear()
                    manager.f.clear()
                    list = listOf(null)
                } catch (e: Throwable) {
                    if (e is FlutterError) {
                        list = listOf(e.code, e.message, e.details)
                    } else {
                        list = listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.C(list)
                return
            }
        }
    }
}

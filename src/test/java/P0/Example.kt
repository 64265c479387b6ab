/*
 * Plays Dart against a freshly attached plug-in: two creations, identifier 1 again, which is
 * refused, a removal of 1 and a clear, then a ZoomState pigeon_newInstance whose recorded reply is
 * answered with an error list for the callback to print.
 */
package P0

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The engine's part: starts the plug-in, then plays Dart on its channels and prints the replies. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val messenger = g_2()
        Plugin().onAttachedToEngine(messenger)
        val prefix = "dev.flutter.pigeon.camera_android_camerax."
        for ((channel, identifier) in listOf(
            "p0.pigeon_defaultConstructor" to 1L, "p0.pigeon_defaultConstructor" to 2L,
            "p0.pigeon_defaultConstructor" to 1L, "PigeonInternalInstanceManager.removeStrongReference" to 1L,
            "PigeonInternalInstanceManager.clear" to 0L
        )) {
            // Only each reply's first line is printed, since error details carry a multi-line
            // stack trace.
            messenger.a.getValue(prefix + channel).c(listOf(identifier)) { println("$channel($identifier) -> ${it.toString().lines().first()}") }
        }
        ProxyApiRegistrar().newInstance(messenger, 3, "ZoomState", 9L) { println("callback got ${(it as FlutterError).code}: ${it.message} (${it.details})") }
        val (channel, message, reply) = messenger.d.single()
        println("sent $message on $channel")
        reply.C(listOf("camera-error", "Zoom state unavailable", "no camera"))
    }
}

// Stand-in for the Flutter engine's messenger; Dart's side is whoever reads a and answers d.
package P0

/** The messenger: a holds each channel's handler, d what was sent to Dart with its reply. */
class g_2 {
    @JvmField
    val a = HashMap<String, K0.b>()

    @JvmField
    val d = ArrayList<Triple<String, Any?, K0.c_2>>()

    fun b(channel: String, handler: K0.b) {
        a[channel] = handler
    }

    /**
     * Only records; the engine's messenger sends the message to Dart.
     */
    fun c(channel: String, message: Any?, reply: K0.c_2) {
        d.add(Triple(channel, message, reply))
    }
}

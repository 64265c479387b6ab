// Stand-in for the Flutter engine's message handler and reply.
package K0

/** Handles a message from Dart and answers through [reply]. */
fun interface b {
    fun c(o: Any?, reply: A0.B_2)
}

/** Takes the answer to a message. */
fun interface c_2 {
    fun C(o: Any?)
}

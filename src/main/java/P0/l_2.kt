package P0

/** The error sent to or from Dart: code [b], message [c] and details [d]. */
class l_2(@JvmField val b: String, @JvmField val c: String?, @JvmField val d: Any?) : Throwable(c)

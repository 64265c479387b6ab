package P0

/** Holds the callback of one pigeon_newInstance call of kinds 0 to 2. */
class u_2(@JvmField val c: (Throwable) -> Unit)

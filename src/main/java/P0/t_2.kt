package P0

/** Holds the callback of one pigeon_newInstance call of kind 4 and the default kind. */
class t_2(@JvmField val c: (Throwable) -> Unit)

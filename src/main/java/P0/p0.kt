package P0

/** The instance that Dart's pigeon_defaultConstructor message creates. */
class p0(@JvmField val api: P0Api)

/*
 * Owns the plug-in's InstanceManager and sends new identifiers, as one-item lists, to an API's
 * pigeon_newInstance channel, wrapping the callback in u_2 for kinds up to 2, else t_2.
 */
package P0

/** The registrar: holds the instance manager and announces new instances to Dart. */
class ProxyApiRegistrar {
    @JvmField
    val instanceManager = InstanceManager()

    /** Sends [identifier] to Dart's pigeon_newInstance of [api]; Dart's reply goes to kind [kind]. */
    fun newInstance(messenger: g_2, kind: Int, api: String, identifier: Long, callback: (Throwable) -> Unit) {
        messenger.c(
            "dev.flutter.pigeon.camera_android_camerax.$api.pigeon_newInstance", listOf(identifier),
            f0_2(kind, if (kind <= 2) u_2(callback) else t_2(callback))
        )
    }
}

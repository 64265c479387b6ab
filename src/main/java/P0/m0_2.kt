package P0

/** Sets the handlers of the instance manager's and p0's channels on the messenger. */
object m0_2 {
    fun b(messenger: g_2, registrar: J_2) {
        val prefix = "dev.flutter.pigeon.camera_android_camerax."
        messenger.b(prefix + "PigeonInternalInstanceManager.removeStrongReference", r_2(registrar.c, 0))
        messenger.b(prefix + "PigeonInternalInstanceManager.clear", r_2(registrar.c, 1))
        messenger.b(prefix + "p0.pigeon_defaultConstructor", f0_2(5, g0_2(registrar)))
    }
}

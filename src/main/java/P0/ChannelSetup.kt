/*
 * Sets three handlers under the camera_android_camerax prefix: InstanceManagerHandler kinds 0 and
 * 1, both on the registrar's one instance manager, and an f0_2 of kind 5 over a P0Api.
 */
package P0

/** Sets the handlers of the instance manager's and p0's channels on the messenger. */
object ChannelSetup {
    fun setUp(messenger: g_2, registrar: ProxyApiRegistrar) {
        val prefix = "dev.flutter.pigeon.camera_android_camerax."
        val manager = registrar.instanceManager
        messenger.b(prefix + "PigeonInternalInstanceManager.removeStrongReference", InstanceManagerHandler(manager, 0))
        messenger.b(prefix + "PigeonInternalInstanceManager.clear", InstanceManagerHandler(manager, 1))
        messenger.b(prefix + "p0.pigeon_defaultConstructor", f0_2(5, P0Api(registrar)))
    }
}

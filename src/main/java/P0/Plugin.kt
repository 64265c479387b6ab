/*
 * Each attachment gets a new ProxyApiRegistrar and so a new instance manager.
 */
package P0

/** The start, which the Flutter engine calls with its messenger. */
class Plugin {
    fun onAttachedToEngine(messenger: g_2) {
        f0_2(6, f0_2(7, ProxyApiRegistrar())).a(messenger)
    }
}

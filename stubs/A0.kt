// Stand-in for the Flutter engine's reply type and for CameraX's observable value.
package A0

/** The engine's reply. */
typealias B_2 = K0.c_2

/** A source that holds its value in [a]. */
open class L_2 {
    @JvmField
    var a: Any? = null
}

// Stand-in for CameraX's audio source.
package Q

import java.util.concurrent.Executor

/** An audio source on executor a_3; b is set once released. */
class d_2(@JvmField val a_3: Executor) {
    @JvmField
    var b = false
}

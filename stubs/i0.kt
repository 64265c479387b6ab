// Stand-in for CameraX's camera availability.
package i0

import java.util.concurrent.Executor

/** The availability, fetched on executor g. */
class b(@JvmField val g: Executor) : A0.L_2()

// Stand-in for CameraX's 3A result check.
package B

import android.hardware.camera2.CaptureResult

/** Kind 19 accepts a result whose AE state is converged or locked. */
class e_2(@JvmField val a: Int) {
    fun b(result: Any?): Boolean {
        val state = (result as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        return state == CaptureResult.CONTROL_AE_STATE_CONVERGED || state == CaptureResult.CONTROL_AE_STATE_LOCKED
    }
}

/*
 * Runs f0_2's kinds against the camera-side classes under Robolectric and checks the state each
 * leaves. The direct executor runs tasks at once and later parks them in pending, so a test can
 * look before and after they run; getDone throws unless a future is done, so each read also proves
 * completion.
 */
package P0

import android.hardware.camera2.CaptureResult
import android.os.Looper
import com.google.common.util.concurrent.Futures.getDone
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.TotalCaptureResultBuilder

@RunWith(RobolectricTestRunner::class)
class CameraXSideTest {
    private val direct = Executor { it.run() }
    private val pending = ArrayList<Runnable>()
    private val later = Executor { pending.add(it) }
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * A reader holding these images; acquireLatestImage returns the last and drops the rest, so
     * reader(3, 30) yields 30 and reader() yields null.
     */
    private fun reader(vararg images: Any) = w.k0_2().apply { a.addAll(images) }

    /**
     * Returns the cause of a failed done future, or null if it succeeded.
     */
    private fun failure(future: Future<*>) = try { getDone(future); null } catch (e: ExecutionException) { e.cause }

    private fun throwing(e: IllegalStateException) = object : w.k0_2() {
        override fun acquireLatestImage() = throw e
    }

    @Test
    fun apply2MapsAnIdentifierToItsInstance() {
        val instances = U.B_2().apply { a[4L] = "camera" }
        assertEquals("camera", f0_2(0, instances).apply_2(4L))
    }

    @Test
    fun zslRingKeepsTheNewestThreeAndLogsAFailedReader() {
        val zsl = j.f1_2()
        val listener = f0_2(18, zsl)
        // Each reader's newest image is i * 10 and the ring keeps three, so 10 is pushed out; the
        // empty and throwing readers must leave it unchanged, the latter logging once.
        for (i in 1..4) listener.b(reader(i, i * 10))
        listener.b(reader())
        listener.b(throwing(IllegalStateException("closed")))
        assertEquals(listOf(20, 30, 40), zsl.c.b.toList())
        assertEquals(1, ShadowLog.getLogsForTag("ZslControlImpl").size)
    }

    @Test
    fun countingReaderCountsEachArrival() {
        val counter = q.j0_2()
        f0_2(21, counter).b(reader("image"))
        f0_2(21, counter).b(reader())
        // Both arrivals are expected to count, the empty one included, while g keeps only the one
        // real image.
        assertEquals(2, counter.h)
        assertEquals(listOf("image"), counter.g)
    }

    private var node = j.L0_2()

    /**
     * Builds a callback whose request has the given retries and reports its error on executor, and
     * makes it the node's current request.
     */
    private fun node(retries: Int, executor: Executor = direct): v.o_2 {
        val callback = v.o_2(v.p_2(retries, executor), Y.i_2(), v.q_2())
        node = j.L0_2().apply { a_3 = v.n_2(1, callback) }
        return callback
    }

    private fun arrive(reader: w.k0_2) = f0_2(0, node).b(reader)

    @Test
    fun captureNodeCompletesTheCaptureWithTheImage() {
        val callback = node(0)
        arrive(reader("image"))
        assertEquals("image", getDone(callback.e))
    }

    @Test
    fun captureNodeFailsOrRetriesWhenNoImageArrives() {
        val retried = node(2)
        arrive(reader())
        // With two retries, an empty arrival is expected to use one, complete the callback with a
        // capture error that has no cause, and put the same request back in the queue while its
        // own future d stays pending.
        assertEquals(1, retried.a.a_3)
        assertTrue(retried.f && failure(retried.e) is q.a0_2 && failure(retried.e)!!.cause == null)
        assertSame(retried.a, retried.b.a.single())
        assertFalse(retried.a.d.isDone)

        // With no retries, the request's error must go through its executor: nothing is queued and
        // d stays pending until the parked task runs, after which d and e hold the same exception.
        val failed = node(0, later)
        arrive(reader())
        assertTrue(failed.b.a.isEmpty() && !failed.a.d.isDone)
        pending.single().run()
        assertSame(failure(failed.e), failure(failed.a.d))

        val aborted = node(0).apply { g = true }
        arrive(reader())
        assertFalse(aborted.f || aborted.e.isDone)

        val cause = IllegalStateException("closed")
        val thrown = node(1)
        arrive(throwing(cause))
        // A throwing reader's exception must become the cause of the capture error, and the retry
        // left must requeue the request.
        assertSame(cause, failure(thrown.e)!!.cause)
        assertSame(thrown.a, thrown.b.a.single())

        node = j.L0_2()
        arrive(reader()) // with no current request nothing is failed
    }

    @Test
    fun audioSourceIsReleasedOnItsExecutor() {
        val source = Q.d_2(later)
        // The release is expected to carry the AudioSource-release label and run on the source's
        // executor, so nothing is done until the parked task sets b.
        val future = q.d_2.p(f0_2(8, source))
        assertEquals("AudioSource-release", future.b)
        assertFalse(future.isDone)
        pending.single().run()
        assertTrue(source.b && future.isDone)
    }

    private val control = j.b0_2(direct)
    private fun pipeline(timeoutNanos: Long) = j.U_2(control, scheduler, timeoutNanos)

    @Test
    fun aePrecaptureWaitsForTheDevice() {
        val pipeline = pipeline(0)
        val future = q.d_2.p(f0_2(12, j.M_2(control, pipeline)))
        assertTrue(pipeline.b && !future.isDone)
        control.h.a!!.b("converged")
        assertEquals("converged", getDone(future))
    }

    @Test
    fun postCaptureIsDoneAtOnce() {
        control.h.e(Y.i_2())
        val future = q.d_2.p(f0_2(13, j.O_2(pipeline(0))))
        assertNull(control.h.a)
        assertTrue(future.isDone && getDone(future) == null)
    }

    @Test
    fun stillCaptureCompletesWithTheSubmittedCapture() {
        val future = q.d_2.p(f0_2(pipeline(0), control))
        control.a.single().b.b("picture")
        assertEquals("picture", getDone(future))
    }

    @Test
    fun resultListenerKeepsItsFuturesCompleter() {
        val listener = j.W_2(B.e_2(19))
        assertSame(listener.a, listener.b.c)
        assertEquals("waitFor3AResult", listener.b.b)
    }

    @Test
    fun availabilityReachesTheFutureThroughItsExecutor() {
        val availability = i0.b(later).apply { a = "open" }
        val future = q.d_2.p(f0_2(17, availability))
        pending.single().run()
        assertEquals("open", getDone(future))
    }

    @Test
    fun requestCompleteListenerKeepsTheCompleter() {
        val listener = j.o_2()
        val future = q.d_2.p(f0_2(19, listener))
        assertSame(future.c, listener.c)
        assertEquals("RequestCompleteListener[$listener]", future.b)
    }

    @Test
    fun shutdownWaitsForTheLastCameraRelease() {
        val repository = w.K_2()
        val cameras = listOf(w.E_2(), w.E_2())
        cameras.forEachIndexed { i, camera -> repository.b["$i"] = camera }
        val cameraX = q.w_2(repository, direct)
        val future = q.d_2.p(f0_2(20, cameraX))
        assertTrue(cameraX.n.a && repository.b.isEmpty())
        cameras[0].a.b(null)
        assertFalse(future.isDone)
        // Only when the second release ends is the future done, with c empty and d and e reset;
        // with no cameras, shutdown is done at once.
        cameras[1].a.b(null)
        assertTrue(future.isDone && repository.c.isEmpty())
        assertTrue(repository.d == null && repository.e == null)
        assertTrue(q.d_2.p(f0_2(20, q.w_2(w.K_2(), direct))).isDone)
    }

    @Test
    fun sourceValueReachesTheFutureOnTheMainLooper() {
        val source = A0.L_2().apply { a = "value" }
        val future = q.d_2.p(f0_2(0, source))
        // The label is the source's toString followed by [fetch@, and the value must arrive
        // through the main looper, pending until idle runs its queued tasks.
        assertTrue((future.b as String).startsWith("$source [fetch@"))
        assertFalse(future.isDone)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("value", getDone(future))
    }

    private fun aeResult(state: Int) =
        TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, state).build()

    @Test
    fun aeLockWaitEndsOnAnAcceptedResult() {
        for (state in listOf(CaptureResult.CONTROL_AE_STATE_CONVERGED, CaptureResult.CONTROL_AE_STATE_LOCKED)) {
            val future = f0_2(0, pipeline(2_000_000_000)).apply(true) as q.d_2
            val listener = control.e.single()
            // For both accepted states, a SEARCHING result must leave the wait pending, and the
            // accepted result must complete it with that very object and remove the listener from
            // control.e.
            listener.d(aeResult(CaptureResult.CONTROL_AE_STATE_SEARCHING))
            assertFalse(future.isDone)
            val accepted = aeResult(state)
            listener.d(accepted)
            assertSame(accepted, getDone(future))
            assertTrue(control.e.isEmpty())
        }
    }

    @Test
    fun aeLockWaitTimesOutOrIsNotNeeded() {
        // With a limit of 1_000_000 and no result, the wait must end with null within the
        // five-second get and still remove the listener; false or null asks for no wait and gets
        // the shared done future r_2.d.
        val future = f0_2(0, pipeline(1_000_000)).apply(true)
        assertNull(future.get(5, TimeUnit.SECONDS))
        assertTrue(control.e.isEmpty())
        assertSame(A.r_2.d, f0_2(0, pipeline(0)).apply(false))
        assertSame(A.r_2.d, f0_2(0, pipeline(0)).apply(null))
    }
}

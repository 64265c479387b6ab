/*
 * Each method of this class picks its behavior from the integer tag f, fixed at construction, and
 * casts g to the object type that tag expects. C turns a reply from a Flutter message channel into
 * an error report. b handles an image that a reader has made available. c answers an incoming
 * channel message by registering a Dart-created instance. e hands a completer to some asynchronous
 * work and returns a label for it, and the two apply methods map a value to a result or to a
 * future. A tag paired with the wrong kind of g is only caught at the cast, which throws
 * ClassCastException.
 */
package P0

import android.os.SystemClock
import android.util.Log

import com.google.common.util.concurrent.ListenableFuture

import j.L0_2
import j.f1_2

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * f and g are public JVM fields and are never reassigned in this class, so one instance keeps a
 * single behavior for its lifetime.
 */
class f0_2(@JvmField val f: Int, @JvmField val g: Any?) :
    K0.c_2,
    K0.b,
    Y.j_2,
    g.a_2,
    A.a_2,
    w.j0_2 {

    /**
     * Builds the instance with tag 14 and the control as g, so e later takes its tag-14 branch on
     * that control; the pipeline argument is not stored.
     */
    constructor(pipeline: j.U_2, control: j.b0_2) : this(14, control)

    /**
     * Tags 0, 1 and 2 read the callback from a u_2 target, and tag 4 and every other tag read it
     * from a t_2 target. The branches differ only in the API name and channel text they report.
     */
    override fun C(o: Any?) {
        when (f) {
            0 -> {
                val callback = (g as u_2).c
                // A list reply with more than one element carries code, message and details at
                // indexes 0 to 2 and is reported as a FlutterError. A list with one element or
                // none reports nothing.
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        A0.ErrorReporter.report(FlutterError(code, message, details), "VideoOutput", callback)
                    }
                } else {
                    // Any reply that is not a list, null included, is reported as a channel-error
                    // with a fixed message and empty details.
                    A0.ErrorReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoOutput.pigeon_newInstance'.",
                        "", "VideoOutput", callback
                    )
                }
                return
            }

            1 -> {
                val callback = (g as u_2).c
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        A0.ErrorReporter.report(FlutterError(code, message, details), "VideoRecordEvent", callback)
                    }
                } else {
                    A0.ErrorReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEvent.pigeon_newInstance'.",
                        "", "VideoRecordEvent", callback
                    )
                }
                return
            }

            2 -> {
                val callback = (g as u_2).c
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        A0.ErrorReporter.report(FlutterError(code, message, details), "VideoRecordEventFinalize", callback)
                    }
                } else {
                    A0.ErrorReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventFinalize.pigeon_newInstance'.",
                        "", "VideoRecordEventFinalize", callback
                    )
                }
                return
            }

            4 -> {
                val callback = (g as t_2).c
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        A0.ErrorReporter.report(FlutterError(code, message, details), "VideoRecordEventStart", callback)
                    }
                } else {
                    A0.ErrorReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventStart.pigeon_newInstance'.",
                        "", "VideoRecordEventStart", callback
                    )
                }
                return
            }

            else -> {
                val callback = (g as t_2).c
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        A0.ErrorReporter.report(FlutterError(code, message, details), "ZoomState", callback)
                    }
                } else {
                    A0.ErrorReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.",
                        "", "ZoomState", callback
                    )
                }
                return
            }
        }
    }

    /**
     * g must itself be an f0_2 whose g is a ProxyApiRegistrar; that inner registrar is what the
     * channels are set up with.
     */
    fun a(messenger: g_2) {
        ChannelSetup.setUp(messenger, (g as f0_2).g as ProxyApiRegistrar)
    }

    /**
     * The argument must be a Long or null; it is passed to o on the U.B_2 target and that call's
     * result is returned unchanged.
     */
    override fun apply_2(o: Any?): Any? {
        return (g as U.B_2).o(o as Long?)
    }

    /**
     * Receives the reader whose image is ready. Tags 18 and 21 have their own handling, and every
     * other tag treats g as an L0_2 node.
     */
    override fun b(reader: w.k0_2) {
        when (f) {
            18 -> {
                val zslControl = g as f1_2
                try {
                    // Only the latest image is taken. An IllegalStateException from the reader is
                    // logged, not rethrown.
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        zslControl.c.d(image)
                    }
                } catch (e: IllegalStateException) {
                    a.a_2.r(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
                return
            }

            21 -> {
                val imageReader = g as q.j0_2
                // h is incremented while holding f's monitor, and only then is i called with the
                // reader.
                synchronized(imageReader.f) {
                    imageReader.h++
                }
                imageReader.i(reader)
                return
            }

            else -> {
                val node = g as L0_2
                var retried = 0
                try {
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        node.f(image)
                    } else {
                        // No image available: fail the current request, retrying it if allowed
                        val current = node.a_3 as v.n_2?
                        if (current != null) {
                            // The current request's id is captured before the failure is built.
                            // After a.a_2.k(), the failure is applied only if the same request is
                            // still current, so a cleared or replaced request gets nothing.
                            val requestId = current.a
                            val exception = q.a0_2("Failed to acquire latest image", null)
                            a.a_2.k()
                            val latest = node.a_3 as v.n_2?
                            if (latest != null && latest.a == requestId) {
                                val callback = latest.h
                                val request = callback.a
                                a.a_2.k()
                                // When callback.g is already true, no retry or failure handling
                                // happens.
                                if (!callback.g) {
                                    a.a_2.k()
                                    val remainingRetries = request.a_3
                                    val retrying: Int
                                    // Example: with a_3 at 2 the count drops to 1 and the request
                                    // is resubmitted through callback.b. With a_3 at 0, the
                                    // failure task runs on the request's executor and no
                                    // resubmission follows.
                                    if (remainingRetries > 0) {
                                        request.a_3 = remainingRetries - 1
                                        retrying = 1
                                    } else {
                                        retrying = 0
                                    }
                                    if (retrying == 0) {
                                        a.a_2.k()
                                        request.c.execute(j.n_2(17, request, exception))
                                    }
                                    // Both outcomes run callback.a() and pass the exception to
                                    // callback.e first, so any resubmission comes last.
                                    callback.a()
                                    callback.e.c(exception)
                                    if (retrying != 0) {
                                        callback.b.c(request)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Matches the empty-image path, except that the caught IllegalStateException
                    // becomes the cause of the failure.
                    val current = node.a_3 as v.n_2?
                    if (current != null) {
                        val requestId = current.a
                        val exception = q.a0_2("Failed to acquire latest image", e)
                        a.a_2.k()
                        val latest = node.a_3 as v.n_2?
                        if (latest != null && latest.a == requestId) {
                            val callback = latest.h
                            val request = callback.a
                            a.a_2.k()
                            if (!callback.g) {
                                a.a_2.k()
                                val remainingRetries = request.a_3
                                if (remainingRetries > 0) {
                                    request.a_3 = remainingRetries - 1
                                    // retried starts at 0 and is set only here, so a request with
                                    // no retries left takes the failure path.
                                    retried = 1
                                }
                                if (retried == 0) {
                                    a.a_2.k()
                                    request.c.execute(j.n_2(17, request, exception))
                                }
                                callback.a()
                                callback.e.c(exception)
                                if (retried != 0) {
                                    callback.b.c(request)
                                }
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Errors are returned in the reply rather than thrown: a FlutterError becomes [code, message, details] and any other
     * throwable becomes [class name, text, cause and stack trace]. The argument casts come before
     * the try, so only failures of the call itself are turned into an error reply.
     */
    override fun c(o: Any?, reply: A0.B_2) {
        val api = g as P0Api
        val identifierArg = (o as List<Any?>)[0]
        // The first element of the argument list must be a Long; a wrong type fails here, outside
        // the try, and is not turned into a reply.
        val identifier = identifierArg as Long
        var list: List<*>
        try {
            api.registrar.instanceManager.addDartCreatedInstance(p0(api), identifier)
            // A list holding a single null is the success reply.
            list = listOf(null)
        } catch (e: Throwable) {
            if (e is FlutterError) {
                list = listOf(e.code, e.message, e.details)
            } else {
                list = listOf(
                    e.javaClass.simpleName, e.toString(),
                    "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                )
            }
        }
        reply.C(list)
    }

    /**
     * Each branch passes the completer on and returns a descriptive label. Only tag 13 completes
     * it here, with null; the other branches give it to an executor task, a listener, a callback
     * or a field, to be settled later.
     */
    override fun e(completer: Y.i_2): Any? {
        when (f) {
            8 -> {
                val audioSource = g as Q.d_2
                audioSource.a_3.execute(A.j_2(audioSource, completer, 17))
                return "AudioSource-release"
            }

            12 -> {
                val task = g as j.M_2
                task.a_3.h.e(completer)
                // The flag is set only after the completer has been handed to h.e.
                task.b.b = true
                return "AePreCapture"
            }

            13 -> {
                (g as j.O_2).b.i.c()
                completer.b(null)
                return "invokePostCaptureFuture"
            }

            14 -> {
                (g as j.b0_2).b(j.T_2(0, completer))
                return "submitStillCapture"
            }

            16 -> {
                (g as j.W_2).a = completer
                return "waitFor3AResult"
            }

            17 -> {
                val availability = g as i0.b
                (availability.g as Executor).execute(j.n_2(5, availability, completer))
                return "FetchData for CameraAvailability"
            }

            19 -> {
                val listener = g as j.o_2
                listener.c = completer
                return "RequestCompleteListener[$listener]"
            }

            20 -> {
                val cameraX = g as q.w_2
                cameraX.n.e()
                val repository = cameraX.a_3
                val lock = repository.a_3
                // Under the repository lock: with no cameras, d is reused, or A.r_2.d if d is
                // null. Otherwise d is created once, every camera is moved into c and released,
                // and b is cleared.
                val deinitFuture: ListenableFuture<*> = synchronized(lock) {
                    if (repository.b.isEmpty()) {
                        repository.d ?: A.r_2.d
                    } else {
                        var pending = repository.d
                        if (pending == null) {
                            // The deinit future is built around a tag-23 instance of this class,
                            // whose e branch stores the completer as the repository's e.
                            pending = q.d_2.p(f0_2(23, repository))
                            repository.d = pending
                        }
                        // Cameras are copied into c before b is cleared, so they stay held in c
                        // while their releases run.
                        repository.c.addAll(repository.b.values)
                        // Release every camera and drop it once its release completes
                        for (camera in repository.b.values as Collection<w.E_2>) {
                            camera.release().addListener(j.n_2(21, repository, camera), y.p_2.c())
                        }
                        repository.b.clear()
                        pending
                    }
                }
                // The shutdown completer is settled by a listener on the deinit future, which runs
                // on cameraX.d.
                deinitFuture.addListener(j.n_2(8, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }

            23 -> {
                val repository = g as w.K_2
                // The completer is stored under the same lock that guards the repository's cameras
                // and pending future.
                synchronized(repository.a_3) {
                    repository.e = completer
                }
                return "CameraRepository-deinit"
            }

            else -> {
                val source = g as A0.L_2
                y.p_2.p().execute(j.n_2(24, source, completer))
                // The label records the uptime in milliseconds at the moment the fetch was
                // scheduled.
                return "$source [fetch@${SystemClock.uptimeMillis()}]"
            }
        }
    }

    /**
     * Only a TRUE argument starts waiting. False or null returns A.r_2.d at once.
     */
    override fun apply(o: Any?): ListenableFuture<*> {
        val pipeline = g as j.U_2
        val isAeLockRequired = o as Boolean?
        if (java.lang.Boolean.TRUE == isAeLockRequired) {
            val timeoutNanos = pipeline.g
            val scheduler = pipeline.c
            val cameraControl = pipeline.d
            val checker = B.e_2(19)
            // Example: a g of 3,000,000,000 nanoseconds gives a 3000 ms timeout.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val resultListener = j.W_2(checker)
            // The listener is added to the camera control, and it is removed again on the
            // control's executor once its result future completes.
            cameraControl.r(resultListener)
            val removeListener = j.n_2(4, cameraControl, resultListener)
            val executor = cameraControl.c
            val resultFuture = resultListener.b
            resultFuture.c.addListener(removeListener, executor)
            // The returned future wraps the result future together with the scheduler and the
            // timeout in milliseconds.
            return q.d_2.p(A.g_2(resultFuture, scheduler, timeoutMillis, 1))
        }
        return A.r_2.d
    }
}

/*
 * Attaches the plug-in to a g_2 and plays Dart: send calls a channel's handler directly with a
 * one-item identifier list and returns its reply, and the tests then read the shared
 * InstanceManager's maps. The last test goes the other way, answering newInstance messages that
 * the messenger recorded.
 */
package P0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlutterSideTest {
    private val prefix = "dev.flutter.pigeon.camera_android_camerax."
    private val create = prefix + "p0.pigeon_defaultConstructor"
    private val remove = prefix + "PigeonInternalInstanceManager.removeStrongReference"
    private val clear = prefix + "PigeonInternalInstanceManager.clear"
    private val messenger = g_2().also { Plugin().onAttachedToEngine(it) }
    /**
     * Taken from the remove handler; the first test proves the other channels share it.
     */
    private val manager = (messenger.a.getValue(remove) as InstanceManagerHandler).g

    /**
     * The handler must reply before returning, or the cast of the still-null reply fails.
     */
    private fun send(channel: String, identifier: Long): List<*> {
        var reply: Any? = null
        messenger.a.getValue(channel).c(listOf(identifier)) { reply = it }
        return reply as List<*>
    }

    @Test
    fun setUpSetsTheThreeChannelsOnOneManager() {
        assertEquals(setOf(create, remove, clear), messenger.a.keys)
        assertTrue(manager === (messenger.a.getValue(clear) as InstanceManagerHandler).g)
        assertTrue(manager === ((messenger.a.getValue(create) as f0_2).g as P0Api).registrar.instanceManager)
    }

    @Test
    fun createHoldsTheInstanceAndRefusesAnIdentifierInUse() {
        assertEquals(listOf(null), send(create, 7))
        assertTrue(manager.d[7] is p0)
        assertEquals(7L, manager.b[manager.c[7]!!.get()])
        // A second 7 is refused by addDartCreatedInstance's require, and the reply must carry the
        // exception's simple name, toString and a detail starting with a null cause.
        val error = send(create, 7)
        assertEquals("IllegalArgumentException", error[0])
        assertEquals("java.lang.IllegalArgumentException: Identifier has already been added: 7", error[1])
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"))
    }

    @Test
    fun removeDropsOnlyThatStrongReference() {
        send(create, 7)
        send(create, 8)
        assertEquals(listOf(null), send(remove, 7))
        assertEquals(setOf(8L), manager.d.keys)
        // f runs before the removal, so 7's weak entry in c stays although its strong reference is
        // gone.
        assertEquals(setOf(7L, 8L), manager.c.keys)
    }

    @Test
    fun clearEmptiesAllFour() {
        send(create, 7)
        // The clear branch never reads the message, so 0 is arbitrary.
        assertEquals(listOf(null), send(clear, 0))
        assertTrue(manager.b.isEmpty() && manager.c.isEmpty() && manager.d.isEmpty() && manager.f.isEmpty())
    }

    @Test
    fun announceReportsDartsErrorsToTheCallback() {
        // Kind 0 takes newInstance's u_2 path and kinds 3 and 4 its t_2 path; all share the
        // messenger, hence d.last().
        for ((kind, api) in listOf(0 to "VideoOutput", 3 to "ZoomState", 4 to "VideoRecordEventStart")) {
            val got = ArrayList<Throwable>()
            val registrar = ProxyApiRegistrar()
            registrar.newInstance(messenger, kind, api, 3, got::add)
            val (channel, message, reply) = messenger.d.last()
            assertEquals(prefix + "$api.pigeon_newInstance", channel)
            assertEquals(listOf(3L), message)
            reply.C(emptyList<Any>())
            assertTrue(got.isEmpty())
            reply.C(listOf("code", "msg", "details"))
            val error = got.single() as FlutterError
            assertEquals(listOf("code", "msg", "details"), listOf(error.code, error.message, error.details))
            reply.C("not a list")
            val channelError = got.last() as FlutterError
            assertEquals("channel-error", channelError.code)
            assertTrue(channelError.message!!.contains("'$channel'"))
        }
    }
}

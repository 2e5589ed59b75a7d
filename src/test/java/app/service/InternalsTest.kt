/*
 * Independent Robolectric checks of small app internals. They cover what ServiceTask reports, how
 * MessageDispatcher's handler treats message codes, that MethodLabel can be read by reflection,
 * and that FunctionObserver wrappers compare equal by the function they hold.
 */
package app.service

import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.annotation.MethodLabel
import app.dispatch.MessageDispatcher
import app.ui.charging.FunctionObserver
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InternalsTest {

    @Test
    fun serviceTaskHandsDeviceDataToItsListener() {
        val app = RuntimeEnvironment.getApplication()
        val got = mutableListOf<JSONObject>()
        ServiceTask(app) { got += it }.run()
        // single() also fails if the listener was called more than once, so one run must deliver
        // exactly one object.
        assertEquals(app.packageName, got.single().getString("packageName"))
    }

    @Test
    fun messageDispatcherHandlesCodeZeroOnTheMainLooper() {
        val handler = MessageDispatcher.getInstance().handler
        assertSame(Looper.getMainLooper(), handler.looper)
        handler.dispatchMessage(Message.obtain(handler, 0, MessageDispatcher.Payload()))
        handler.dispatchMessage(Message.obtain(handler, 1))
        // Code 1 is ignored. Code 0 needs a Payload as its obj; without one, handling throws
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { handler.dispatchMessage(Message.obtain(handler, 0)) }
    }

    @MethodLabel("label")
    @Test
    fun methodLabelIsReadableAtRunTime() {
        assertEquals("label", javaClass.getMethod("methodLabelIsReadableAtRunTime").getAnnotation(MethodLabel::class.java)!!.value)
    }

    @Test
    fun functionObserverPassesValuesAndIsRemovedByAnEqualWrapper() {
        val got = mutableListOf<Any?>()
        val f: (Any?) -> Unit = { got += it }
        val data = MutableLiveData<String>()
        data.observeForever(FunctionObserver(f))
        data.value = "v"
        // A fresh wrapper around the same function removes the first one, so "w" never reaches
        // got.
        data.removeObserver(FunctionObserver(f))
        data.value = "w"
        assertEquals(listOf("v"), got)
    }
}

/*
 * Tests a countdown flow, launching tied to a LifecycleOwner, and a state flow that delivers
 * values only while its owner is started. Owner is a bare LifecycleOwner whose registry the tests
 * move between states by hand. idle runs the main looper, so lifecycle-driven work has happened
 * before each check.
 */
package com.misano.lib.flow

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.extensions.launchWithLifecycle
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowsTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun timerDownCountsToZeroOncePerSecond() = runTest {
        assertEquals(listOf(3, 2, 1, 0), timerDown(initialSeconds = 3).toList())
        // runTest uses virtual time; 4000 ms for four values means one second is waited per value,
        // 0 included.
        assertEquals(4000L, currentTime)
    }

    @Test
    fun launchesEndWithTheOwner() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val job = owner.launchWithLifecycle { awaitCancellation() }
        idle()
        assertTrue(job.isActive)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        idle()
        assertTrue(job.isCancelled)
    }

    @Test
    fun boundStateFlowDeliversOnlyWhileStarted() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        val bound = LifecycleBoundMutableStateFlow(owner, flow = MutableStateFlow(1))
        val seen = mutableListOf<Int>()
        bound.collect { seen.add(it) }
        bound.value = 2
        idle()
        // CREATED is below STARTED, so the change to 2 is held back.
        assertEquals(emptyList<Int>(), seen)
        owner.registry.currentState = Lifecycle.State.STARTED
        idle()
        // On reaching STARTED only the current value 2 is delivered, and the 1 it replaced is
        // never seen.
        assertEquals(listOf(2), seen)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        bound.value = 3
        idle()
        assertEquals(listOf(2), seen)
        // Destroying the owner drops the collecting job, so the later 3 is not delivered.
        assertTrue(bound.getJob() == null)
    }
}

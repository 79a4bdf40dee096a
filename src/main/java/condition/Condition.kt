package condition

import androidx.fragment.app.FragmentActivity

/**
 * One step of a ConditionChecker chain about target (the launch condition).
 */
interface Condition<T> {
    /**
     * Returns true when the condition holds. Neither failure method runs then.
     */
    suspend fun check(activity: FragmentActivity, target: T): Boolean

    /**
     * Runs when check failed; true when the failure was resolved (for example by logging in) and
     * the chain may go on. A condition that cannot resolve itself keeps false.
     */
    suspend fun executeToContinueIfFailed(activity: FragmentActivity, target: T): Boolean = false

    /**
     * Runs when the failure was not resolved, to show why; the chain stops after it.
     */
    fun executeIfFailed(activity: FragmentActivity, target: T)
}

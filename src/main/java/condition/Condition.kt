package condition

import androidx.fragment.app.FragmentActivity

/**
 * One step of a ConditionChecker chain about target.
 */
interface Condition<T> {
    suspend fun check(activity: FragmentActivity, target: T): Boolean

    /**
     * Runs when check failed; true when the failure was resolved and the chain may go on.
     */
    suspend fun executeIfFailed(activity: FragmentActivity, target: T): Boolean

    /**
     * Runs when the failure was not resolved; the chain stops after it.
     */
    fun onFailed(activity: FragmentActivity, target: T)
}

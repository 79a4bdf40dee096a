package com.misano.chain

import androidx.fragment.app.FragmentActivity
import condition.Condition
import org.junit.Assert.assertEquals
import org.junit.Test

class ConditionCheckerTest {
    private class Named(val name: String) : Condition<String> {
        override suspend fun check(activity: FragmentActivity, target: String) = true
        override fun executeIfFailed(activity: FragmentActivity, target: String) {}
    }

    @Test
    fun keepsTheTargetAndTheConditionsInOrder() {
        val checker = ConditionChecker.create("tap-1").addCondition(Named("login")).addCondition(Named("balance"))
        val snapshot = checker.copyConditions()
        checker.addCondition(Named("later"))
        assertEquals("tap-1", checker.target)
        assertEquals(listOf("login", "balance"), snapshot.map { (it as Named).name })
        assertEquals(3, checker.copyConditions().size)
    }
}

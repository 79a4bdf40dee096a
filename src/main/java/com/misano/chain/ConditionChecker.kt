/*
 * Keeps the conditions for one target in the order they were added; addCondition returns the same
 * checker so calls can be chained, and copyConditions returns a snapshot that later additions do
 * not change.
 */
package com.misano.chain

import condition.Condition

/**
 * Built only through create(); the conditions read target when they run.
 */
class ConditionChecker<T> private constructor(val target: T) {
    private val conditionList:MutableList<Condition<T>> by lazy {
        ArrayList()
    }

    fun addCondition(condition: Condition<T>):ConditionChecker<T>{
        conditionList.add(condition)
        return this
    }

    fun copyConditions():List<Condition<T>>{
        return conditionList.toList()
    }

    companion object{
        fun <T> create(target: T):ConditionChecker<T>{
            return ConditionChecker(target)
        }
    }
}

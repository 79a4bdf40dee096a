package com.misano.chain

import condition.Condition

/**
 * Built only through create(); target is stored but none of the shown members read it.
 */
class ConditionChecker private constructor(val target: Any?) {
    private val conditionList:MutableList<Condition> by lazy {
        ArrayList()
    }

    fun addCondition(condition: Condition):ConditionChecker{
        conditionList.add(condition)
        return this
    }

    /**
     * Returns a snapshot, so later addCondition calls do not change a list already handed out.
     */
    fun copyConditions():List<Condition>{
        return conditionList.toList()
    }

    companion object{
        fun create(target: Any?):ConditionChecker{
            return ConditionChecker(target)
        }
    }
}

package com.misano.lib.loader

/**
 * Runs one load and hands back its outcome as a Result.
 */
interface ILoader {
    /**
     * T is chosen per call; the loader itself is not generic.
     */
    suspend fun <T> load(block: suspend () -> T): Result<T>
}

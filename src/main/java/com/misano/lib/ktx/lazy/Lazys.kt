package com.misano.lib.ktx.lazy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The read-only view is built on first access and wraps this same flow, so it reflects every later
 * emit.
 */
fun <T> MutableStateFlow<T>.lazyStateFlow() = lazy { asStateFlow() }

/**
 * The flow is only created, with value as its start, on the first read of the delegate.
 */
fun <T> lazyMutableStateFlow(value: T) = lazy { MutableStateFlow(value) }

fun <T> lazyMutableLists() = lazy { mutableListOf<T>() }

/** The same read-only view, for callers that pass the flow. */
@JvmName("lazyStateFlowOf")
fun <T> lazyStateFlow(flow: MutableStateFlow<T>) = flow.lazyStateFlow()

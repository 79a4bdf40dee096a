/*
 * Builder extensions that add each list element in order and return the same builder for chaining.
 */
package httpbuilder

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Adds the interceptors in list order.
 */
fun OkHttpClient.Builder.addInterceptors(list: List<okhttp3.Interceptor>) = apply {
    list.forEach { addInterceptor(it) }
}

fun Retrofit.Builder.addConverterFactories(list: List<Converter.Factory>) = apply {
    // Retrofit uses the first factory that accepts a type.
    list.forEach { addConverterFactory(it) }
}

fun Retrofit.Builder.addCallAdapterFactories(list: List<CallAdapter.Factory>) = apply {
    list.forEach { addCallAdapterFactory(it) }
}

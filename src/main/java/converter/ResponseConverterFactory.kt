/*
 * Gson converters that accept every type, so Retrofit never consults a converter factory added
 * after this one. A response body is read whole as text and closed, then handed to bodyReader. It
 * is returned as is for a String type or parsed into the requested type. Request values become
 * UTF-8 JSON bodies.
 */
package converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * JSON converters (Gson); every raw response text goes to bodyReader before it is parsed.
 */
class ResponseConverterFactory(
    private val bodyReader: String.() -> Unit,
    private val gson: Gson = Gson(),
) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any?> { body ->
            val text = body.use { it.string() }
            text.bodyReader()
            // Calls declared to return String get the raw text, unparsed.
            if (type == String::class.java) text else gson.fromJson<Any?>(text, TypeToken.get(type).type)
        }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}

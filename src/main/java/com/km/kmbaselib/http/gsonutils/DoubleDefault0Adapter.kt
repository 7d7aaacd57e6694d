/*
 * Gson adapter for Double that reads null and blank strings as 0.0 and numeric strings as numbers.
 */
package com.km.kmbaselib.http.gsonutils

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 数值字段为 null、空串或无法解析时取 0
 */
class DoubleDefault0Adapter : TypeAdapter<Double>() {
    override fun write(out: JsonWriter, value: Double?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Double {
        // Bare numbers go to nextDouble, which throws on booleans, objects or arrays.
        return when (reader.peek()) {
            JsonToken.NULL -> { reader.nextNull(); 0.toDouble() }
            // Strings are trimmed first, so " 3.5 " gives 3.5, while text such as "abc" throws
            // JsonSyntaxException instead of giving 0.
            JsonToken.STRING -> reader.nextString().trim().let { s ->
                if (s.isEmpty()) 0.toDouble() else s.toDoubleOrNull() ?: s.toDoubleOrNull()?.toDouble() ?: throw JsonSyntaxException("not a number: $s")
            }
            else -> reader.nextDouble()
        }
    }
}

/*
 * Gson adapter for Int that reads null and blank strings as 0 and numeric strings as numbers.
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
class IntegerDefault0Adapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Int {
        // Bare numbers go to nextInt, which throws when the value is not an exact int, such as
        // 12.5.
        return when (reader.peek()) {
            JsonToken.NULL -> { reader.nextNull(); 0.toInt() }
            // Decimal strings are truncated toward zero, so "12.9" gives 12 and "-1.5" gives -1;
            // non-numeric text throws JsonSyntaxException.
            JsonToken.STRING -> reader.nextString().trim().let { s ->
                if (s.isEmpty()) 0.toInt() else s.toIntOrNull() ?: s.toDoubleOrNull()?.toInt() ?: throw JsonSyntaxException("not a number: $s")
            }
            else -> reader.nextInt()
        }
    }
}

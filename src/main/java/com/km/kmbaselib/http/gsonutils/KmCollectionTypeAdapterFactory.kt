/*
 * Wraps Gson's own collection adapter so that any JSON value that is not an array reads as an
 * empty collection of the declared type.
 */
package com.km.kmbaselib.http.gsonutils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 集合字段为 null 或不是数组（如空串、空对象）时给出空集合
 */
class KmCollectionTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null leaves non-collection types to other factories.
        if (!Collection::class.java.isAssignableFrom(type.rawType)) return null
        // getDelegateAdapter skips this factory, so the wrapper never calls itself.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                // Writing is unchanged, so nulls are still written as null.
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    // skipValue consumes the whole value, null included, so the reader stays in
                    // position for the next field.
                    reader.skipValue()
                    // Parsing "[]" with the delegate builds the same concrete collection type Gson
                    // would use.
                    return delegate.fromJson("[]")
                }
                return delegate.read(reader)
            }
        }
    }
}

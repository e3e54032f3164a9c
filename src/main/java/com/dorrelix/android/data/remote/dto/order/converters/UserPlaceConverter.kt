/*
 * Gson deserializer that turns a JSON value into a list of UserPlaceDto, accepting either an array
 * or a single object. A null or JSON-null value gives an empty list. Each array element is
 * deserialized on its own, so one bad element loses only itself, while a failure outside that loop
 * discards everything and returns an empty list.
 */
package com.dorrelix.android.data.remote.dto.order.converters

import app.dto.UserPlaceDto
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class UserPlaceConverter : JsonDeserializer<List<UserPlaceDto>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<UserPlaceDto> {
        // Covers both an absent value and an explicit JSON null, so callers never get null back.
        if (json == null || json.isJsonNull) return emptyList()

        val result = mutableListOf<UserPlaceDto>()

        try {
            when {
                json.isJsonArray -> {
                    // Items that fail to deserialize are skipped
                    json.asJsonArray.forEach { element ->
                        try {
                            // With a null context the item is null and nothing is added; for an
                            // array of three whose second element throws, the result holds the
                            // first and third.
                            val item = context?.deserialize<UserPlaceDto>(element, UserPlaceDto::class.java)
                            item?.let { result.add(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // A lone object becomes a one-element list; a primitive such as a string matches
                // neither branch and yields an empty list.
                json.isJsonObject -> {
                    val single = context?.deserialize<UserPlaceDto>(json, UserPlaceDto::class.java)
                    single?.let { result.add(it) }
                }
            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }

        return result
    }
}

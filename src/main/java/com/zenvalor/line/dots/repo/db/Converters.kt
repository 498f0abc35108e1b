/*
 * Lets Room store lists of DotInput, HintInput and Int as JSON text columns through Gson and
 * rebuild them on read; each to method parses what the matching from method writes.
 */
package com.zenvalor.line.dots.repo.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvalor.line.dots.data.db.DotInput
import com.zenvalor.line.dots.data.db.HintInput

object Converters {
    @TypeConverter
    @JvmStatic
    fun toDotList(value: String): List<DotInput> {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds DotInput objects rather than generic maps.
        val listType = object : TypeToken<List<DotInput>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun toHintList(value: String): List<HintInput> {
        val listType = object : TypeToken<List<HintInput>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun toIntList(value: String): List<Int> {
        val listType = object : TypeToken<List<Int>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromDotList(value: List<@JvmSuppressWildcards DotInput>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun fromHintList(value: List<@JvmSuppressWildcards HintInput>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun fromIntList(value: List<Int>): String {
        return Gson().toJson(value)
    }
}

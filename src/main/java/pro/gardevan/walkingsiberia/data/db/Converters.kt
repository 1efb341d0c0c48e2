/*
 * Lets Room keep List<String> fields in one TEXT column by writing them as a JSON array with Gson
 * and parsing them back when read.
 */
package pro.gardevan.walkingsiberia.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class Converters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromListToJson(list: List<String>): String {
            return Gson().toJson(list)
        }

        @TypeConverter
        @JvmStatic
        fun fromJsonToList(value: String): List<String> {
            // A TypeToken subclass keeps the generic List<String> type, which a plain class
            // literal would lose to erasure; for example ["a","b"] parses back to a two-element
            // list.
            val listType: Type = object : TypeToken<List<String>?>() {}.type
            return Gson().fromJson(value, listType)
        }
    }
}

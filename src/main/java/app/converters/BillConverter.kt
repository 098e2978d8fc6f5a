/*
 * Room type converter that stores a list of Bill as one JSON string with Gson and reads it back,
 * using a TypeToken to keep the element type.
 */
package app.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnenia.solnolix.database.data.Bill

class BillConverter {

    @TypeConverter
    fun serialize(value: List<Bill>): String {
        return Gson().toJson(value, object : TypeToken<List<Bill>>() {}.type)
    }

    @TypeConverter
    fun deserialize(value: String): List<Bill> {
        return Gson().fromJson(value, object : TypeToken<List<Bill>>() {}.type)
    }

}

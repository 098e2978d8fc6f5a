/*
 * Gson-mapped exchange-rate payload: base currency code, rate list, date, success flag and
 * timestamp, each bound to its JSON key by @SerializedName.
 */
package com.ixnenia.solnolix.data.currencies

import com.google.gson.annotations.SerializedName

data class CurrenciesHolder(
        @SerializedName("base")
        var base: String,
        @SerializedName("currencies")
        var currencies: List<Currency>,
        @SerializedName("date")
        var date: String,
        @SerializedName("success")
        var success: Boolean,
        @SerializedName("timestamp")
        var timestamp: Long
)

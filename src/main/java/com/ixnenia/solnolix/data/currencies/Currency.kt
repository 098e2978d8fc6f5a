/*
 * Gson-mapped exchange-rate entry: code, rate, symbol and title, each read from the same-named
 * JSON key.
 */
package com.ixnenia.solnolix.data.currencies

import com.google.gson.annotations.SerializedName

data class Currency(
        @SerializedName("code")
        var code: String,
        @SerializedName("rate")
        var rate: Double,
        @SerializedName("symbol")
        var symbol: String,
        @SerializedName("title")
        var title: String
)

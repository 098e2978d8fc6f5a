/*
 * Finds a currency by code in the holder's list, either to put its symbol in front of text or to
 * read its rate.
 */
package app.sorting

import com.ixnenia.solnolix.data.currencies.CurrenciesHolder
import com.ixnenia.solnolix.data.currencies.Currency

class CurrencyFormatter(
    val currenciesHolder: CurrenciesHolder
) {

    fun format(currencyCode: String, text: String?): String {
        // A code that is not in the list yields null, and the cast to Currency then throws.
        val currencyModel = currenciesHolder.currencies.firstOrNull { it.code == currencyCode } as Currency

        val symbol = if (currencyModel.symbol.isNotEmpty()) {
            currencyModel.symbol
        } else {
            // Blank stored symbol: use the JDK symbol for the ISO code, which throws for unknown
            // codes.
            java.util.Currency.getInstance(currencyCode).symbol
        }

        // A null text is appended as "null".
        return symbol + text
    }

    fun getRate(currencyCode: String): Double {
        val currencyModel = currenciesHolder.currencies.firstOrNull { it.code == currencyCode } as Currency

        return currencyModel.rate
    }

}

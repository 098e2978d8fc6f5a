/*
 * Concrete TypeToken subclass that keeps the CurrenciesHolder type available at runtime for Gson.
 */
package app.migrations

import com.google.gson.reflect.TypeToken
import com.ixnenia.solnolix.data.currencies.CurrenciesHolder

class CurrenciesHolderTypeToken : TypeToken<CurrenciesHolder>()

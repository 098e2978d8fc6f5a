/*
 * Orders elements by Currency code with compareValues; elements that are not a Currency fail the
 * cast.
 */
package app.sorting

import com.ixnenia.solnolix.data.currencies.Currency

class CurrencyComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Currency).code, (o2 as Currency).code)
    }

}

/*
 * Orders elements by their BundledSubscription title with compareValues; elements of any other
 * type fail the cast.
 */
package app.sorting

import com.ixnenia.solnolix.database.data.BundledSubscription

class BundledSubscriptionComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as BundledSubscription).title, (o2 as BundledSubscription).title)
    }

}

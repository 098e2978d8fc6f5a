/*
 * Orders subscriptions by next billing time, earliest first; any element that is not a
 * Subscription fails the cast.
 */
package app.subscriptions

import com.ixnenia.solnolix.database.data.Subscription

class SubscriptionDateComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        o1 as Subscription
        o2 as Subscription
        return compareValues(o1.nextBill, o2.nextBill)
    }
}

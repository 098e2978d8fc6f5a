/*
 * Room database base class whose single abstract property yields the bundled-subscription
 * repository.
 */
package com.ixnenia.solnolix.database

import androidx.room.RoomDatabase
import app.database.dao.BundledSubscriptionRepository

abstract class BundledSubscriptionsDatabase : RoomDatabase() {

    abstract val bundledSubscriptionDao: BundledSubscriptionRepository

}

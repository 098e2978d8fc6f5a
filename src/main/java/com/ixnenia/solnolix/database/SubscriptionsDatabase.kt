/*
 * Room database base class exposing the user-subscription repository as an abstract property.
 */
package com.ixnenia.solnolix.database

import androidx.room.RoomDatabase
import app.database.dao.SubscriptionRepository

abstract class SubscriptionsDatabase : RoomDatabase() {

    abstract val subscriptionDao: SubscriptionRepository

}

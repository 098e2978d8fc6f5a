/*
 * Room entity for the bundled_subscriptions table: a uuid primary key plus title, icon and color
 * text.
 */
package com.ixnenia.solnolix.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bundled_subscriptions")
class BundledSubscription(
        @PrimaryKey
        var uuid: String = "",
        val title: String,
        val icon: String,
        val color: String
)

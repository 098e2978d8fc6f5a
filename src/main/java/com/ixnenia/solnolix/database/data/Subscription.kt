package com.ixnenia.solnolix.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * uuid is the primary key, so saving a row with an existing uuid targets that record. bills may be
 * empty but not null, so a new bill can be appended.
 */
@Entity(tableName = "subscriptions")
class Subscription(
        @PrimaryKey
        var uuid: String,
        var price: Double,
        var currency: String,
        var icon: String,
        var title: String,
        var description: String,
        var category: Category,
        var color: Int,
        var firstBill: Long,
        var nextBill: Long,
        var billingCycle: BillingCycle,
        var isReminderEnabled: Boolean,
        var reminderType: Reminder,
        var bills: MutableList<Bill>
)

/*
 * Reminder lead times with title resources, plus helpers to restore one by ordinal and to list
 * those that fit a billing cycle.
 */
package com.ixnenia.solnolix.database.data

import com.ixnenia.solnolix.R

enum class Reminder(val titleRes: Int) {

    NEVER(R.string.reminder_never),
    ONE_DAY(R.string.reminder_1_day_before),
    TWO_DAYS(R.string.reminder_2_days_before),
    THREE_DAYS(R.string.reminder_3_days_before),
    ONE_WEEK(R.string.reminder_1_week_before),
    TWO_WEEKS(R.string.reminder_2_weeks_before),
    ONE_MONTH(R.string.reminder_1_month_before);

    companion object {

        /**
         * Linear scan by ordinal, e.g. 2 gives TWO_DAYS; an index outside 0..6 finds null and the
         * cast throws.
         */
        fun fromOrdinal(index: Int): Reminder {
            return values().toList().find { it.ordinal == index } as Reminder
        }

        /**
         * Declaration order is kept: WEEKLY leaves NEVER to THREE_DAYS (4), MONTHLY drops
         * ONE_MONTH (6), QUARTERLY and YEARLY keep all 7.
         */
        fun getRemindersListFiltered(billingCycle: BillingCycle): List<Reminder> {
            return when (billingCycle) {
                BillingCycle.WEEKLY -> {
                    values().toMutableList().apply {
                        removeAll { it == ONE_WEEK || it == TWO_WEEKS || it == ONE_MONTH }
                    }
                }
                BillingCycle.MONTHLY -> {
                    values().toMutableList().apply {
                        removeAll { it == ONE_MONTH }
                    }
                }
                BillingCycle.QUARTERLY, BillingCycle.YEARLY -> {
                    values().toList()
                }
            }
        }

    }

}

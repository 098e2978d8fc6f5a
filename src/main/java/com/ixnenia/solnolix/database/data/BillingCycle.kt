/*
 * Billing periods, each mapped to a title string resource.
 */
package com.ixnenia.solnolix.database.data

import com.ixnenia.solnolix.R

enum class BillingCycle {

    WEEKLY,
    MONTHLY,
    QUARTERLY,
    YEARLY;

    companion object {

        /**
         * The when is exhaustive, so a new constant won't compile until it gets a title here.
         */
        fun BillingCycle.getTitleRes(): Int {
            return when (this) {
                WEEKLY -> R.string.billing_weekly
                MONTHLY -> R.string.billing_monthly
                QUARTERLY -> R.string.billing_quarterly
                YEARLY -> R.string.billing_yearly
            }
        }

    }

}

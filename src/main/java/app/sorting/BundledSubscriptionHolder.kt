package app.sorting

import app.database.dao.BundledSubscriptionRepository

/**
 * Only carries the repository and holds no state of its own.
 */
class BundledSubscriptionHolder(
    val repository: BundledSubscriptionRepository
)

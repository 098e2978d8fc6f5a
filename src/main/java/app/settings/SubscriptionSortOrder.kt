/*
 * New values appended at the end keep every stored ordinal pointing at the same order.
 */
package app.settings

/**
 * Order of the subscriptions list. Stored by ordinal under "subscriptions_sort_order", in the
 * order SubscriptionsUseCase sorts by.
 */
enum class SubscriptionSortOrder {

    ALPHABETICAL,
    NEXT_BILL,
    PRICE_DESC,
    PRICE_ASC

}

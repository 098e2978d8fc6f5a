/*
 * Period choices for the expenses total; WEEKLY is stored as 0, MONTHLY as 1 and YEARLY as 2.
 */
package app.settings

/**
 * The period the total of all subscriptions is shown for. Stored by ordinal under
 * "currencies_total_expenses", so the order must stay.
 */
enum class TotalExpensesMode {

    WEEKLY,
    MONTHLY,
    YEARLY

}

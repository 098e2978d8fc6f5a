/*
 * Subscription categories; each constant pairs a title string resource with an icon drawable, so
 * labelling a category needs no lookup table.
 */
package com.ixnenia.solnolix.database.data

import com.ixnenia.solnolix.R

enum class Category(val title: Int, val icon: Int) {

    /**
     * OTHER is declared first, so its ordinal is 0 and it comes first in values(); reordering the
     * constants changes every ordinal and the order of values().
     */
    OTHER(R.string.category_other, R.drawable.ic_categories_other),
    BOOKS(R.string.category_books, R.drawable.ic_categories_books),
    BUSINESS(R.string.category_business, R.drawable.ic_categories_business),
    CLOUD_STORAGE(R.string.category_cloud_services, R.drawable.ic_categories_cloud_services),
    DONATIONS(R.string.category_donations, R.drawable.ic_categories_donations),
    EDUCATION(R.string.category_education, R.drawable.ic_categories_education),
    GAMING(R.string.category_games, R.drawable.ic_categories_games),
    FINANCE(R.string.category_finance, R.drawable.ic_categories_finance),
    INTERNET(R.string.category_internet, R.drawable.ic_categories_internet_services),
    MUSIC(R.string.category_music, R.drawable.ic_categories_music),
    STREAMING(R.string.category_streaming, R.drawable.ic_categories_streaming),
    TRANSPORTATION(R.string.category_transportation, R.drawable.ic_categories_transportation),
    TAXES(R.string.category_taxes, R.drawable.ic_categories_tax),
    NEWS(R.string.category_news, R.drawable.ic_categories_news)

}

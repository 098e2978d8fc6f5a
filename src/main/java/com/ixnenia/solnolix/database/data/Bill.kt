/*
 * Immutable record of one charge: its price and timestamp, both private.
 */
package com.ixnenia.solnolix.database.data

class Bill(
        private val price: Double,
        private val date: Long
)

/*
 * Holds the subscriptions screen state as LiveData of a pair: the subscription list and a boolean
 * flag. getState hands out the mutable LiveData itself, so callers can both observe it and set new
 * values. getSubscriptions gives back a copy of the current list.
 */
package com.ixnenia.solnolix.screens.subscriptions_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnenia.solnolix.database.data.Subscription
import helpers.PreferenceReader
import app.sorting.SubscriptionsUseCase

class SubscriptionsViewModel(
    val repository: SubscriptionsUseCase,
    preferencesHandler: PreferenceReader
) : ViewModel() {

    /**
     * The LiveData is created lazily on first access and then kept for the view model's lifetime.
     */
    private val stateLiveData by lazy { MutableLiveData<Pair<List<Subscription>, Boolean>>() }

    fun getState(): MutableLiveData<Pair<List<Subscription>, Boolean>> {
        return stateLiveData
    }

    fun getSubscriptions(): List<Subscription> {
        // Before any value is set, this yields an empty list.
        val subscriptions = getState().value?.first.orEmpty()

        // Returning a new list means changes made by callers never touch the list held in the
        // state.
        return subscriptions.toMutableList()
    }

}

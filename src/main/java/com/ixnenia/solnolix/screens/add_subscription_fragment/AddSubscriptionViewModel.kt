/*
 * Holds the use case, the bundled holder and the due date calculator for the add screen. It also
 * keeps two LiveData holders typed Any, each created lazily the first time its value is read.
 */
package com.ixnenia.solnolix.screens.add_subscription_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import helpers.DueDateCalculator
import app.sorting.BundledSubscriptionHolder
import app.sorting.SubscriptionsUseCase

class AddSubscriptionViewModel(

    val subscriptionRepository: SubscriptionsUseCase,
    val bundledSubscriptionsRepository: BundledSubscriptionHolder,
    val dueDateCalculator: DueDateCalculator

) : ViewModel() {

    val savedState = lazy { MutableLiveData<Any>() }
    val subscriptionState = lazy { MutableLiveData<Any>() }
}

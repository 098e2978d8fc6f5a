package com.ixnenia.solnolix.screens.add_subscription_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import helpers.DueDateCalculator
import app.sorting.BundledSubscriptionHolder
import app.sorting.SubscriptionsUseCase

class AddSubscriptionViewModel(

    val subscriptionRepository: SubscriptionsUseCase,
    val bundledSubscriptionsRepository: BundledSubscriptionHolder,
    val dispatcher: DueDateCalculator

) : ViewModel() {

    /**
     * Each LiveData is created lazily on first .value read and starts with no value.
     */
    val firstState = lazy { MutableLiveData<Any>() }
    val secondState = lazy { MutableLiveData<Any>() }
}

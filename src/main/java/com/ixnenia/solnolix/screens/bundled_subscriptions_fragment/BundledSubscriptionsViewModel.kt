/*
 * Holds the injected subscriptions repository and a LiveData that the fragment both fills and
 * observes.
 */
package com.ixnenia.solnolix.screens.bundled_subscriptions_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.sorting.BundledSubscriptionHolder
import javax.inject.Inject

@HiltViewModel
class BundledSubscriptionsViewModel @Inject constructor(
        val bundledSubscriptionsRepository: BundledSubscriptionHolder
) : ViewModel() {

    /**
     * Typed Any because it carries whatever getBundledSubscriptions returns, and it is created on
     * first access.
     */
    val state by lazy { MutableLiveData<Any>() }

}

/*
 * Keeps the reminders screen's state in lazily created LiveData and loads subscriptions through a
 * coroutine that receives this view model.
 */
package com.ixnenia.solnolix.screens.settings_fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnenia.solnolix.database.data.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solnolix.settings.coroutines.RetrieveDataCoroutine
import helpers.DueDateCalculator
import app.sorting.SubscriptionsUseCase

class ManageRemindersViewModel(val subscriptionRepository: SubscriptionsUseCase, val dueDateCalculator: DueDateCalculator) : ViewModel() {

    val remindersApplied by lazy { MutableLiveData<Boolean>() }

    val inProgress by lazy { MutableLiveData<Boolean>() }
    val subscriptions by lazy { MutableLiveData<List<Subscription>>() }

    /** Loads the subscriptions off the main thread; they arrive through subscriptions. */
    fun retrieveData() {
        // Launched in viewModelScope, so clearing the view model cancels the load; the coroutine
        // object is built with this view model and run at once through its invoke operator.
        viewModelScope.launch(Dispatchers.IO) { RetrieveDataCoroutine(this@ManageRemindersViewModel)() }
    }

}

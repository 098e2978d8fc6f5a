package com.ixnenia.solnolix.screens.settings_fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import helpers.DueDateCalculator
import app.sorting.SubscriptionsUseCase

class ManageRemindersViewModel(val reminderStore: SubscriptionsUseCase, val preferences: DueDateCalculator) : ViewModel() {

    val eventData by lazy { MutableLiveData<Nothing>() }

    /**
     * Each is created lazily on first access, with one instance for the ViewModel's whole
     * lifetime.
     */
    val enabledData by lazy { MutableLiveData<Boolean>() }
    val stateData by lazy { MutableLiveData<IntRange>() }

}

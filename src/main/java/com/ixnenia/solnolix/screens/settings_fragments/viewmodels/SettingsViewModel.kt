/*
 * Holds a storage-cleared LiveData flag, observed by SettingsFragment through
 * SettingsEventObserver, next to the constructor-supplied use case and preference reader.
 */
package com.ixnenia.solnolix.screens.settings_fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import helpers.PreferenceReader
import app.sorting.SubscriptionsUseCase

class SettingsViewModel(val subscriptionRepository: SubscriptionsUseCase, val preferencesHandler: PreferenceReader) : ViewModel() {

    val storageCleared by lazy { MutableLiveData<Boolean>() }

}

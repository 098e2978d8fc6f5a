package com.ixnenia.solnolix.screens.settings_fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.backup.BackupManager
import com.ixnenia.solnolix.data.backup.BackupResult

class BackupSettingsViewModel(val backupManager: BackupManager) : ViewModel() {

    /**
     * Created on first access and kept for the ViewModel's lifetime, so it survives view
     * re-creation.
     */
    val resultData by lazy { MutableLiveData<BackupResult>() }
    val eventData by lazy { MutableLiveData<Nothing>() }

}

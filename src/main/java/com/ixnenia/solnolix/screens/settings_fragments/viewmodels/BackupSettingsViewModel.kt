package com.ixnenia.solnolix.screens.settings_fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.backup.BackupManager
import com.ixnenia.solnolix.data.backup.Backup
import com.ixnenia.solnolix.data.backup.BackupResult

class BackupSettingsViewModel(@JvmField val backupManager: BackupManager) : ViewModel() {

    /**
     * Created on first access and kept for the ViewModel's lifetime, so it survives view
     * re-creation.
     */
    val result by lazy { MutableLiveData<BackupResult>() }

    // The backup being exported, kept while the user picks the file to write it to.
    val exportedBackup by lazy { MutableLiveData<Backup>() }

}

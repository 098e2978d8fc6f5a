/*
 * Shows the backup settings screen, with a cloud Drive section and a list of local backups. The
 * Drive section shows the signed or not-signed panel depending on whether
 * `driveBackupOperator.initDrive` succeeds. The local list is a `BackupListAdapter` filled from
 * `backupsHandler.listBackups()`, with delete, restore and export actions bound to this fragment.
 * Errors, including failed Drive sign-in, are posted to `viewModel.result` and shown through a
 * `ResultObserver`. A sign-in result arrives in `onActivityResult`: success re-runs
 * `updateCloudDriveState`, and failure posts an `ErrorResult`.
 */
package com.ixnenia.solnolix.screens.settings_fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.backup.BackupManager
import app.drive.GoogleDriveStorage
import app.reporting.DriveSignInCallback
import app.reporting.FragmentCallback
import app.reporting.SettingsFragmentCallback
import app.subscription.adapters.BackupListAdapter
import app.subscription.listeners.ResultObserver
import app.ui.clicks.DialogClickListener
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.FragmentButtonClickListener
import app.ui.clicks.PickerClickListener
import app.settings.ExportBackupAction
import app.settings.InjectableBackupsSettingsFragment
import app.settings.NavigationBarPadding
import app.settings.LocalBackupDeleteAction
import app.settings.LocalBackupRestoreAction
import app.ui.ClickHandler
import app.ui.clicks.ExportClickListener
import dev.chrisbanes.insetter.applyInsetter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.ErrorResult
import com.ixnenia.solnolix.databinding.FragmentSettingsBackupsBinding
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel
import com.ixnenia.solnolix.tools.extensions.ViewAnimations
import app.binding.viewBinding
import javax.inject.Inject

class BackupsSettingsFragment : InjectableBackupsSettingsFragment("Backups", R.layout.fragment_settings_backups) {

    val binding by viewBinding(this, FragmentSettingsBackupsBinding::bind)
    val viewModel: BackupSettingsViewModel by viewModels()

    @Inject
    lateinit var backupsHandler: BackupManager

    @Inject
    lateinit var driveBackupOperator: GoogleDriveStorage

    /**
     * Assigned only in `onViewCreated`, so calling `updateLocalBackupsVisibility` before then
     * throws an uninitialized-property exception.
     */
    lateinit var localAdapter: BackupListAdapter

    /**
     * Switches between the signed and not-signed Drive panels, fading in the one that applies over
     * 150 ms, and binds the Drive buttons to this fragment. It runs on view creation and again
     * after a successful sign-in.
     */
    fun updateCloudDriveState() = with(binding) {
        if (driveBackupOperator.initDrive(requireContext())) {
            settingsBackupsCloudDriveNotSigned.visibility = View.GONE
            ViewAnimations.fadeIn(settingsBackupsCloudDriveSigned, 150L)
        } else {
            settingsBackupsCloudDriveSigned.visibility = View.GONE
            ViewAnimations.fadeIn(settingsBackupsCloudDriveNotSigned, 150L)
        }

        // Each call sets fresh listeners, replacing any set by an earlier call.
        backupsCloudDriveCreate.setOnClickListener(PickerClickListener(this@BackupsSettingsFragment))
        backupsCloudDriveRestore.setOnClickListener(DialogClickListener(this@BackupsSettingsFragment))

        backupsCloudDriveDelete.setOnClickListener(FragmentButtonClickListener(this@BackupsSettingsFragment))

        // The sign-in button gets a listener only while `initDrive` still fails.
        if (!driveBackupOperator.initDrive(requireContext())) {
            backupsCloudDriveSignIn.setOnClickListener(FragmentClickListener(this@BackupsSettingsFragment))
        }
    }

    fun updateLocalBackupsVisibility() = with(binding) {
        // The list and its delete button are visible only when the adapter holds items; with zero
        // backups both are `GONE`, so they take no layout space.
        if (localAdapter.itemCount != 0) {
            backupsLocalDevicePlaceholder.visibility = View.VISIBLE
            backupsLocalDeviceDelete.visibility = View.VISIBLE
        } else {
            backupsLocalDevicePlaceholder.visibility = View.GONE
            backupsLocalDeviceDelete.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindScrollView(binding.settingsBackupsLayoutScroll)

        updateCloudDriveState()

        binding.backupsLocalDeviceBackup.setOnClickListener(ClickHandler(this))

        binding.backupsLocalDeviceExport.setOnClickListener(ExportClickListener(this))

        // The adapter gets a new mutable copy of the backups listed at this moment, not a live
        // view of `BackupManager`.
        localAdapter = BackupListAdapter(
            items = backupsHandler.listBackups().toMutableList(),
            showDeleteDialog = LocalBackupDeleteAction(this),
            restoreBackup = LocalBackupRestoreAction(this),
            exportBackup = ExportBackupAction(this)
        )
        binding.backupsLocalDevicePlaceholder.adapter = localAdapter
        // Must run after the adapter is attached, because it reads `localAdapter.itemCount`.
        updateLocalBackupsVisibility()

        binding.settingsBackupsLayoutContainer.applyInsetter(NavigationBarPadding)

        // The observer is bound to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed, even if the fragment lives on.
        viewModel.result.observe(viewLifecycleOwner, ResultObserver(this))
    }

    /**
     * Registered in a property initializer so it runs while the fragment is being constructed,
     * since `registerForActivityResult` must be called before the fragment is started.
     */
    val createDocumentLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument(), SettingsFragmentCallback(this))

    val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), FragmentCallback(this))

    private fun handleSignInSuccess() {
        updateCloudDriveState()
    }

    /**
     * The exception is not inspected; any failure shows the same auth error as a cancelled
     * sign-in.
     */
    private fun handleSignInError(exception: Exception) {
        viewModel.result.postValue(ErrorResult(R.string.backups_auth_dialog_title, R.string.backups_auth_error))
    }

    // Handles the result of the Google sign-in flow started for Drive backups
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Drive sign-in request code is handled here; any other code goes straight to
        // `super`.
        when (requestCode) {
            driveBackupOperator.REQUEST_SIGN_IN -> {
                // A non-OK result code or a null intent counts as a failed sign-in and posts the
                // auth error directly.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // On success, `DriveSignInCallback` receives this fragment, the Drive operator
                    // and `handleSignInSuccess`, which refreshes the Drive section.
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                            .addOnSuccessListener(
                                    DriveSignInCallback(
                                        this,
                                        driveBackupOperator,
                                        ::handleSignInSuccess
                                    )
                            )
                            .addOnFailureListener(::handleSignInError)
                } else {
                    viewModel.result.postValue(ErrorResult(R.string.backups_auth_dialog_title, R.string.backups_auth_error))
                }
            }
        }

        // Reached for every request code, after the sign-in branch has started its listeners.
        super.onActivityResult(requestCode, resultCode, data)
    }
}

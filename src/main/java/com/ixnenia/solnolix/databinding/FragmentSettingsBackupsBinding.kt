/*
 * Resolves the views of the backup settings screen from an inflated fragment_settings_backups,
 * with one group for Google Drive and one for local backups. All twelve lookups run once at
 * construction in declared order, and the first missing id aborts with its resource name.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.ixnenia.magta.views.ElevationScrollView
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_settings_backups: Google Drive and local backups. */
class FragmentSettingsBackupsBinding(@JvmField val root: CoordinatorLayout) : ViewBinding {

    @JvmField val settingsBackupsLayoutScroll: ElevationScrollView = root.bound(R.id.settings_backups_layout_scroll)
    @JvmField val settingsBackupsLayoutContainer: LinearLayout = root.bound(R.id.settings_backups_layout_container)
    /**
     * The signed-in and signed-out containers are both required and both bound, and the binding
     * does not choose which one is visible, so visibility is left to whoever uses it.
     */
    @JvmField val settingsBackupsCloudDriveSigned: LinearLayout = root.bound(R.id.settings_backups_cloud_drive_signed)
    @JvmField val settingsBackupsCloudDriveNotSigned: LinearLayout = root.bound(R.id.settings_backups_cloud_drive_not_signed)
    @JvmField val backupsCloudDriveCreate: MaterialButton = root.bound(R.id.backups_cloud_drive_create)
    @JvmField val backupsCloudDriveRestore: MaterialButton = root.bound(R.id.backups_cloud_drive_restore)
    @JvmField val backupsCloudDriveDelete: MaterialButton = root.bound(R.id.backups_cloud_drive_delete)
    @JvmField val backupsCloudDriveSignIn: MaterialButton = root.bound(R.id.backups_cloud_drive_sign_in)
    @JvmField val backupsLocalDeviceBackup: MaterialButton = root.bound(R.id.backups_local_device_backup)
    @JvmField val backupsLocalDeviceExport: MaterialButton = root.bound(R.id.backups_local_device_export)
    /**
     * This is typed as TextView rather than MaterialButton, and because MaterialButton extends
     * TextView, either class in the layout satisfies the field cast.
     */
    @JvmField val backupsLocalDeviceDelete: TextView = root.bound(R.id.backups_local_device_delete)
    /**
     * This is typed as RecyclerView, so the layout's placeholder view must be a RecyclerView or a
     * subclass of it, otherwise construction throws ClassCastException.
     */
    @JvmField val backupsLocalDevicePlaceholder: RecyclerView = root.bound(R.id.backups_local_device_placeholder)

    override fun getRoot(): CoordinatorLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSettingsBackupsBinding(view as CoordinatorLayout)
    }
}

/*
 * Click handler for the settings screen that opens one of two dialogs, chosen by the mode fixed at
 * construction. Mode 0 asks the user to confirm clearing storage and hands the positive button to
 * SettingsViewModelClickListener. Every other mode shows the subscription sort order picker, whose
 * choice goes to SortOrderClickListener.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;

import app.dialogs.DismissExitListener;
import app.dialogs.DismissRetryListener;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public ConfirmDialogClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so any other mode value, negative ones included, opens the
        // sort order dialog.
        switch (mode) {
        case 0: {
            Context context = fragment.requireContext();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.settings_clear_storage_title);
            builder.setMessage(R.string.settings_clear_storage_message);
            builder.setNegativeButton(R.string.settings_clear_storage_no, DismissExitListener.INSTANCE);
            builder.setPositiveButton(R.string.settings_clear_storage_yes, new SettingsViewModelClickListener(fragment));
            builder.create().show();
            break;
        }
        default: {
            Context context = fragment.requireContext();
            // The current order's ordinal becomes the preselected row, so settings_sort_orders
            // must list its entries in the enum's declaration order; for example, ordinal 2 checks
            // the third string.
            int ordinal = fragment.getPreferencesHandler().getSubscriptionsSortOrder().ordinal();
            String[] stringArray = context.getResources().getStringArray(R.array.settings_sort_orders);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.settings_sort_order_dialog_title);
            builder.setSingleChoiceItems(stringArray, ordinal, new SortOrderClickListener(fragment));
            builder.setNegativeButton(R.string.settings_sort_order_dialog_close, DismissRetryListener.INSTANCE);
            builder.create().show();
            break;
        }
        }
    }
}

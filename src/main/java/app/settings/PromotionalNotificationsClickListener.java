/*
 * Click handler on the settings screen with two actions, chosen by mode. Mode 0 toggles
 * promotional notifications and keeps the switch, the stored preference and the messaging topic
 * subscription in step. Any other mode shows the total expenses mode picker and passes the choice
 * to TotalExpensesClickListener.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;

import app.dialogs.DismissInfoListener;

public final class PromotionalNotificationsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public PromotionalNotificationsClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0: {
            // The new state is the inverse of the stored flag, and a missing key reads as false.
            // For example, a fresh install gives enabled true, so the switch turns on, true is
            // saved and the topic is subscribed.
            boolean enabled = !fragment.getPreferencesHandler().preferences.getBoolean("general_promotional_notifications", false);
            fragment.getBinding().settingsPromotionalNotificationsSwitch.setChecked(enabled);
            SharedPreferences.Editor editor = fragment.getPreferencesHandler().preferences.edit();
            editor.putBoolean("general_promotional_notifications", enabled);
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the next click already reads the new value.
            editor.apply();
            if (enabled) {
                FirebaseMessaging.getInstance().subscribeToTopic("notifications_promotional");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("notifications_promotional");
            }
            break;
        }
        default: {
            Context context = fragment.requireContext();
            // The enum ordinal is the checked row, so settings_total_expenses_modes must follow
            // the enum's declaration order.
            int ordinal = fragment.getPreferencesHandler().getTotalExpensesMode().ordinal();
            String[] stringArray = context.getResources().getStringArray(R.array.settings_total_expenses_modes);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.settings_total_expenses_title);
            builder.setSingleChoiceItems(stringArray, ordinal, new TotalExpensesClickListener(fragment));
            builder.setNegativeButton(R.string.settings_total_expenses_close, DismissInfoListener.INSTANCE);
            builder.create().show();
            break;
        }
        }
    }
}

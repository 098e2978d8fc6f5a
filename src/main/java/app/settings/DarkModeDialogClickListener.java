/*
 * Click handler shared by the settings and about screens, where the action depends on a mode
 * stored next to an untyped owner. The SettingsFragment constructor supplies mode 0, which shows
 * the dark mode picker, or mode 1, which opens the empty title screen. The AboutFragment
 * constructor always sets mode 2, which opens a fixed web page through IntentUtils.openUrl.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;

import app.dialogs.DismissCancelListener;
import app.utils.IntentUtils;
import app.support.AppUtils;
import app.ui.ScreenFragment;

public final class DarkModeDialogClickListener implements View.OnClickListener {
    /**
     * Held as Object because it can be either fragment type. Each switch branch casts it back to
     * the type its mode implies, so a mode paired with the other owner type throws
     * ClassCastException.
     */
    public final Object owner;
    public final int mode;

    public DarkModeDialogClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    public DarkModeDialogClickListener(AboutFragment fragment) {
        this.mode = 2;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0: {
            final SettingsFragment fragment = (SettingsFragment) owner;
            Context context = fragment.requireContext();
            // The stored dark mode number is used directly as the checked row index, so its values
            // must line up with positions in settings_dark_modes.
            int darkMode = fragment.getPreferencesHandler().getDarkMode();
            String[] stringArray = context.getResources().getStringArray(R.array.settings_dark_modes);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.settings_dark_mode_dialog_title);
            builder.setSingleChoiceItems(stringArray, darkMode, new DarkModeClickListener(fragment));
            builder.setNegativeButton(R.string.settings_dark_mode_dialog_close, DismissCancelListener.INSTANCE);
            builder.create().show();
            break;
        }
        case 1: {
            final ScreenFragment fragment = (SettingsFragment) owner;
            AppUtils.openEmptyTitleScreen(fragment.getBaseActivity());
            break;
        }
        default: {
            final Fragment fragment = (AboutFragment) owner;
            Context context = fragment.requireContext();
            IntentUtils.openUrl(context, "https://www.patreon.com/example-creator");
            break;
        }
        }
    }
}

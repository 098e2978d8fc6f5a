/*
 * Click handler on the settings screen. Mode 0 opens the empty title screen through AppUtils, and
 * any other mode navigates to the other apps screen.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.base.BaseActivity;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;

import app.support.AppUtils;

public final class SettingsPrimaryClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsPrimaryClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0: {
            AppUtils.openEmptyTitleScreen(fragment.getBaseActivity());
            break;
        }
        default: {
            final BaseActivity activity = fragment.getBaseActivity();
            Bundle bundle = new Bundle();
            // The title is resolved to text here and passed under NAVIGATION_TITLE, together with
            // the shared navigation options from AppUtils.createNavOptions.
            bundle.putString("NAVIGATION_TITLE", activity.getString(R.string.fragment_other_apps_title));
            activity.getController().navigate(R.id.otherAppsFragment, bundle, AppUtils.createNavOptions());
            break;
        }
        }
    }
}

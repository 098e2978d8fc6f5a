/*
 * Declares the call that the object returned by generatedComponent() uses to inject a
 * BackupsSettingsFragment.
 */
package app.settings;

import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;

public interface BackupsSettingsFragmentInjector {
    void inject(BackupsSettingsFragment fragment);
}

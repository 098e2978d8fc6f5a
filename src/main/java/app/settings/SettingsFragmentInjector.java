/*
 * Declares the call that the object returned by generatedComponent() uses to inject a
 * SettingsFragment.
 */
package app.settings;

import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}

/*
 * Declares the call that the object returned by generatedComponent() uses to inject a
 * ManageRemindersFragment.
 */
package app.settings;

import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment;

public interface ManageRemindersFragmentInjector {
    void inject(ManageRemindersFragment fragment);
}

/*
 * Collects, in the fragment's reminders list, the uuids of subscriptions whose reminder box was
 * clicked.
 */
package app.settings

import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment

class ReminderChangeRecorder(
    private val fragment: ManageRemindersFragment
) : (String) -> Unit {

    /**
     * A box ticked and then unticked stays recorded, so the list holds touched items, not their
     * final state.
     */
    override fun invoke(uuid: String) {
        // Skips uuids already present, so this never adds duplicates.
        if (fragment.reminders.none { item -> item == uuid }) {
            fragment.reminders.add(uuid)
        }
    }

}

package app.settings

import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment

class ModifySubscriptionReference(
    private val fragment: ManageRemindersFragment
) : (String) -> Unit {

    override fun invoke(date: String) {
        // Skips dates already present, so this never adds duplicates.
        if (fragment.reminders.none { item -> item == date }) {
            fragment.reminders.add(date)
        }
    }

}

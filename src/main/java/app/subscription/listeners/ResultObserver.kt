/*
 * Routes the values of one LiveData stream to one of three screens, passing each value to a
 * private extension handler chosen by kind, which casts both the stored target and the value. For
 * the add-subscription screen it stores the Subscription and fills and wires the whole form. For
 * the bundled screen it builds the list from the received entries, and for backups it turns each
 * BackupResult into a bottom sheet, a snackbar or a refreshed local list. The private constructor
 * is reachable only through the three typed constructors, so each kind is paired with its own
 * fragment type.
 */
package app.subscription.listeners

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.BackupResult
import com.ixnenia.solnolix.data.backup.CloudSuccessRestoreResult
import com.ixnenia.solnolix.data.backup.CloudSuccessSaveResult
import com.ixnenia.solnolix.data.backup.ErrorResult
import com.ixnenia.solnolix.data.backup.LocalExportResult
import com.ixnenia.solnolix.data.backup.LocalSuccessCreateResult
import com.ixnenia.solnolix.data.backup.LocalSuccessRestoreResult
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.BillingCycle.Companion.getTitleRes
import com.ixnenia.solnolix.database.data.BundledSubscription
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.databinding.DialogBackupResultBinding
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment
import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsFragment
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment
import app.backups.BackupDiffCallback
import app.scroll.FabHideScrollListener
import app.settings.CloudRestoreClickListener
import app.settings.LocalRestoreClickListener
import app.subscription.adapters.BundledSubscriptionsAdapter
import app.subscription.bundled.BundledSubscriptionsClickListener
import app.ui.ClickHandler
import app.ui.clicks.DialogClickListener
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.FragmentButtonClickListener
import app.ui.clicks.PickerClickListener
import app.ui.clicks.SubscriptionClickHandler
import app.ui.clicks.ViewClickHandler
import app.support.AppUtils
import dates.DateFormatter
import java.util.Date
import widgets.ExpenseTextWatcher

/**
 * kind is 0, 1 or 2, set by the constructor that matches the fragment type of target; the dispatch
 * below relies on that pairing to cast target.
 */
class ResultObserver private constructor(
        private val kind: Int,
        private val target: Any,
) : Observer<Any> {

    constructor(fragment: AddSubscriptionFragment) : this(0, fragment)
    constructor(fragment: BundledSubscriptionsFragment) : this(1, fragment)
    constructor(fragment: BackupsSettingsFragment) : this(2, fragment)

    /**
     * Each kind expects its own value type: a Subscription for 0, a list of BundledSubscription
     * for 1 and a BackupResult for anything else.
     */
    override fun onChanged(result: Any) = when (kind) {
        0 -> (target as AddSubscriptionFragment).onChanged(result as Subscription)
        1 -> (target as BundledSubscriptionsFragment).onChanged(result as List<BundledSubscription>)
        else -> (target as BackupsSettingsFragment).onChanged(result as BackupResult)
    }

    private fun AddSubscriptionFragment.onChanged(result: Subscription) {
        // Stored first because the lines below, and the listeners they attach, read subscription
        // from the fragment, not result.
        subscription = result

        // The same color tints the icon holder, the icon and, further down, the color preview.
        binding.addSubscriptionIconHolder.backgroundTintList = ColorStateList.valueOf(subscription.color)
        AppUtils.tintImageView(binding.addSubscriptionIcon, subscription.color)
        binding.addSubscriptionIcon.setImageDrawable(iconsHandler.loadDrawable(subscription.icon))
        binding.addSubscriptionIconHolder.setOnClickListener(FragmentButtonClickListener(this))

        binding.addSubscriptionTitle.setText(subscription.title)
        // The error watcher is attached after the stored title is set, so filling the field does
        // not trigger it.
        binding.addSubscriptionTitle.addTextChangedListener(AddSubscriptionErrorWatcher(this))

        // Here the order is reversed: ExpenseTextWatcher is attached before setText, so it also
        // sees the initial price text.
        binding.addSubscriptionPrice.addTextChangedListener(ExpenseTextWatcher(binding.addSubscriptionPrice))
        // A zero price leaves the field empty with a 0.00 hint; for example 4.99 is written as
        // text, while 0.0 shows only the hint.
        if (subscription.price != 0.0) {
            binding.addSubscriptionPrice.setText(subscription.price.toString())
        } else {
            binding.addSubscriptionPrice.hint = "0.00"
        }

        binding.addSubscriptionDescription.setText(subscription.description)

        binding.addSubscriptionCurrency.setText(subscription.currency)
        binding.addSubscriptionCurrency.setOnClickListener(ViewClickHandler(this))

        binding.addSubscriptionColorPreview.backgroundTintList = ColorStateList.valueOf(subscription.color)
        // Fully qualified: this FragmentClickListener comes from app.clicks, unlike the imported
        // app.ui.clicks one used for the finish button.
        binding.addSubscriptionColorButton.setOnClickListener(app.clicks.FragmentClickListener(this))

        // firstBill is epoch milliseconds, wrapped in a Date for DateFormatter.
        binding.addSubscriptionFirstBill.setText(DateFormatter.formatDay(Date(subscription.firstBill)))
        binding.addSubscriptionFirstBill.setOnClickListener(PickerClickListener(this))

        binding.addSubscriptionCategory.setText(subscription.category.title)
        binding.addSubscriptionCategory.setOnClickListener(ClickHandler(this))

        binding.addSubscriptionBillingCycle.setText(subscription.billingCycle.getTitleRes())
        binding.addSubscriptionBillingCycle.setOnClickListener(DialogClickListener(this))

        // The checked state is set before ReminderSwitchListener is attached, so restoring it does
        // not fire the listener.
        binding.addSubscriptionReminderSwitch.isChecked = subscription.isReminderEnabled
        binding.addSubscriptionReminderSwitch.setOnCheckedChangeListener(ReminderSwitchListener(this))

        binding.addSubscriptionReminder.setText(subscription.reminderType.titleRes)
        binding.addSubscriptionReminder.setOnClickListener(SubscriptionClickHandler(this))

        binding.addSubscriptionButtonFinish.setOnClickListener(FragmentClickListener(this))
    }

    /**
     * Configures the list and installs a new adapter built from the received entries, the
     * fragment's drawableLoader and a click listener bound to the fragment.
     */
    private fun BundledSubscriptionsFragment.onChanged(result: List<BundledSubscription>) {
        binding.run {
            bundleSubscriptionsList.layoutManager = LinearLayoutManager(activity)
            bundleSubscriptionsList.setHasFixedSize(true)
            // Nested scroll events are not passed on to parents, and FabHideScrollListener
            // receives the list's scroll events together with the add-own button.
            bundleSubscriptionsList.isNestedScrollingEnabled = false

            val handler = FabHideScrollListener(
                    fabToAnimate = bundleSubscriptionsButtonAddOwn
            )
            bundleSubscriptionsList.addOnScrollListener(handler)
            // this@onChanged is the fragment receiver; inside binding.run a plain this would be
            // the binding.
            bundleSubscriptionsList.adapter = BundledSubscriptionsAdapter(result, drawableLoader, BundledSubscriptionsClickListener(this@onChanged))
        }
    }

    /**
     * Results that carry data (errors and restores) are matched by type, and the rest by equality
     * as single values; a result matching no branch changes nothing.
     */
    private fun BackupsSettingsFragment.onChanged(result: BackupResult) {
        when {
            result is ErrorResult -> {
                val context = requireContext()

                val title = result.title
                val description = result.message

                // The warning layout is inflated with no parent, and its children are fetched by
                // id instead of through a generated binding.
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_sub_warning_import, null, false)

                // Each required child is looked up in turn; the first missing one is reported.
                var missingId = R.id.dialogWarningButton
                val buttonClose = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                if (buttonClose != null) {
                    missingId = R.id.dialogWarningDescription
                    val textDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (textDescription != null) {
                        missingId = R.id.dialogWarningTitle
                        val textTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (textTitle != null) {
                            // The sheet's parent exists only once setContentView has placed the
                            // root inside the dialog, which is why BottomSheetBehavior is read
                            // after it; peekHeight is in pixels.
                            val dialogRoot = view as LinearLayout
                            val dialog = BottomSheetDialog(context)
                            dialog.setContentView(dialogRoot)
                            val behavior = BottomSheetBehavior.from(dialogRoot.parent as View)
                            behavior.peekHeight = 2000
                            textTitle.setText(title)
                            textDescription.setText(description)
                            dialog.show()
                            buttonClose.setOnClickListener(ClickHandler(dialog))
                            // Returning here skips the throw, which is reached only when a lookup
                            // returned null; missingId then names that view, e.g.
                            // dialogWarningDescription when the button exists but the description
                            // does not.
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            result is CloudSuccessRestoreResult -> {
                val context = requireContext()
                val backup = result.backup

                // Cloud and local restores build the same sheet: the title formats the backup date
                // and the description joins subscription titles, so titles A and B read as "A, B".
                val bottomSheetBinding = DialogBackupResultBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(bottomSheetBinding.root)
                val behavior = BottomSheetBehavior.from(bottomSheetBinding.root.parent as View)
                behavior.peekHeight = 2000
                bottomSheetBinding.title.text = context.getString(R.string.backups_dialog_title_result, DateFormatter.formatDayOfMillis(backup.date))
                bottomSheetBinding.description.text = context.getString(R.string.backups_dialog_description_result, backup.subscriptions.joinToString(", ") { it.title })
                dialog.show()
                // The listener gets the dialog, the fragment and this result.
                bottomSheetBinding.button.setOnClickListener(CloudRestoreClickListener(dialog, this@onChanged, result))
            }

            result == CloudSuccessSaveResult -> {
                showSnackbar(binding.root, R.string.snackbar_backup_result_success_cloud_backup)
            }

            result == LocalSuccessCreateResult -> {
                // The diff is computed from the adapter's current backups and a fresh listing
                // before the adapter's list is cleared and refilled; dispatchUpdatesTo then
                // reports the changes once the adapter already holds newList.
                val adapter = localAdapter
                val oldList = adapter.backups
                val newList = backupsHandler.listBackups().toList()
                val diff = DiffUtil.calculateDiff(BackupDiffCallback(oldList, newList))

                adapter.backups.clear()
                adapter.backups.addAll(newList)

                diff.dispatchUpdatesTo(adapter)

                // Called after the list is refilled, so it sees the new backups.
                updateLocalBackupsVisibility()
                showSnackbar(binding.root, R.string.snackbar_backup_result_success_local_backup_added)
            }

            result == LocalExportResult -> {
                showSnackbar(binding.root, R.string.snackbar_backup_result_success_local_export)
            }

            result is LocalSuccessRestoreResult -> {
                val context = requireContext()
                val backup = result.backup

                val bottomSheetBinding = DialogBackupResultBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(bottomSheetBinding.root)
                val behavior = BottomSheetBehavior.from(bottomSheetBinding.root.parent as View)
                behavior.peekHeight = 2000
                bottomSheetBinding.title.text = context.getString(R.string.backups_dialog_title_result, DateFormatter.formatDayOfMillis(backup.date))
                bottomSheetBinding.description.text = context.getString(R.string.backups_dialog_description_result, backup.subscriptions.joinToString(", ") { it.title })
                dialog.show()
                // Same sheet as for a cloud restore; only the listener differs, here
                // LocalRestoreClickListener with this result.
                bottomSheetBinding.button.setOnClickListener(LocalRestoreClickListener(dialog, this@onChanged, result))
            }
        }
    }

}

/*
 * Routes clicks from several screens and one dialog through a single View.OnClickListener,
 * choosing the behavior by which constructor built it. Each constructor stores its screen or
 * dialog as target along with a matching index, and onClick switches on that index and casts
 * target back to the same type. The branches confirm a picked color, open a color picker, open an
 * external page, start a background update of chosen reminders, or build a bottom-sheet dialog for
 * choosing the subscriptions sort order. Nothing is kept between clicks apart from the two fields
 * set at construction.
 */
package app.clicks

import adapters.ManageRemindersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment
import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import solnolix.settings.coroutines.HandleSubscriptionsUpdateCoroutine
import kotlinx.coroutines.launch
import app.dialogs.DismissOnClickListener
import app.utils.openAppPage
import app.utils.openUrl
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import app.subscriptions.SortOrderListener
import app.subscription.listeners.hideKeyboard

@Suppress("SpellCheckingInspection")
class FragmentClickListener : View.OnClickListener {
    /**
     * Held as Any so one class can serve every screen; the casts in onClick succeed because each
     * constructor pairs its parameter type with exactly one index.
     */
    val target: Any
    /** Tells which kind of target was passed to the constructor. */
    val index: Int


    override fun onClick(clickedView: View?) {
        when (index) {
            INDEX_COLOR_PICKER -> {
                // The cast needs no check: INDEX_COLOR_PICKER is set only by the ColorPickerDialog
                // constructor.
                with(target as ColorPickerDialog) {
                    // The !! throws NullPointerException when colorPanel is null.
                    val color = colorPanel!!.color
                    val selected = selectedColor
                    // The choice is reported and the dialog closed only when the panel's current
                    // color equals selectedColor; for any other color the click does nothing.
                    if (color == selected) {
                        onColorSelected(selected)
                        dismiss()
                    }
                }
            }

            INDEX_FRAGMENT_ADD_SUBSCRIPTION -> {
                with(target as AddSubscriptionFragment) {
                    binding.root.hideKeyboard()
                    val currentColor = subscription.color
                    val pickerDialog = ColorPickerDialog()
                    // The picker reads its starting color and the title and button string resource
                    // IDs from these argument keys, so the keys here must match the ones
                    // ColorPickerDialog reads.
                    val bundle = Bundle()
                    bundle.putInt("color", currentColor)
                    bundle.putInt("dialogTitle", com.ixnenia.leur.R.string.add_subscriptions_color_dialog_default_title)
                    bundle.putInt("selectedButtonText", com.ixnenia.leur.R.string.add_subscriptions_color_dialog_default_button_select)
                    pickerDialog.arguments = bundle
                    // The fragment itself receives the chosen color.
                    pickerDialog.colorListener = this
                    // Showing through childFragmentManager ties the dialog to this fragment rather
                    // than to the activity.
                    pickerDialog.show(childFragmentManager, "TAG_COLOR_PICKER")
                }
            }

            INDEX_FRAGMENT_ABOUT -> {
                with(target as AboutFragment) {
                    requireContext().openUrl("https://www.instagram.com/example.profile/")
                }
            }

            INDEX_FRAGMENT_OTHER_APPS -> {
                with(target as OtherAppsFragment) {
                    requireContext().openAppPage("com.example.graphie")
                }
            }

            INDEX_FRAGMENT_MANAGE_REMINDERS -> {
                with(target as ManageRemindersFragment) {
                    // Works from the adapter's current list, keeping only subscriptions whose uuid
                    // is in reminders; an empty reminders collection yields an empty list that is
                    // still passed on.
                    val adapter = binding.settingsManageRemindersData.adapter as ManageRemindersAdapter
                    val data = adapter.subscriptions.filter { reminders.contains(it.uuid) }
                    val model = viewModel
                    // The context is taken here, at click time, because requireContext throws once
                    // the fragment is detached and the coroutine may run later.
                    val context = requireContext()
                    // Runs on the IO dispatcher inside viewModelScope, so the work can outlive the
                    // fragment's view but is cancelled when the view model is cleared.
                    model.viewModelScope.launch(Dispatchers.IO) { HandleSubscriptionsUpdateCoroutine(model, data, context)(this) }
                }
            }

            INDEX_FRAGMENT_SETTINGS -> {
                with(target as SettingsFragment) {
                    baseActivity.openUrl("https://developer.example/solnolix/faq")
                }
            }

            else -> {
                // Reached for INDEX_FRAGMENT_SUBSCRIPTIONS, the only index without its own branch.
                with(target as SubscriptionsFragment) {
                    val context = requireContext()
                    val preferences = preferencesHandler
                    // Mutable int holder, starting at 0, handed to SortOrderListener below.
                    val selectedOrder = IntRef()
                    // The sort buttons' ids keep older names: title_az sorts by name, title_za by
                    // next bill, added_date by price descending and cancel_date by price ascending.
                    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_sort_mode, null, false)

                    // findViewById returns null for any ID absent from the inflated layout, so
                    // every lookup stays nullable until the check below.
                    val group: RadioGroup? = view.findViewById(R.id.dialog_sort_mode_group)
                    val radioByName: MaterialRadioButton? = view.findViewById(R.id.dialog_sort_mode_radio_title_az)
                    val radioByNextBill: MaterialRadioButton? = view.findViewById(R.id.dialog_sort_mode_radio_title_za)
                    val radioByPriceDesc: MaterialRadioButton? = view.findViewById(R.id.dialog_sort_mode_radio_added_date)
                    val radioByPriceAsc: MaterialRadioButton? = view.findViewById(R.id.dialog_sort_mode_radio_cancel_date)
                    val cancel: MaterialButton? = view.findViewById(R.id.dialog_sort_mode_cancel)
                    val title: TextView? = view.findViewById(R.id.dialog_sort_mode_title)

                    // Fails the same way view binding does when a required view is missing
                    if (group == null || radioByName == null || radioByNextBill == null || cancel == null ||
                        radioByPriceAsc == null || radioByPriceDesc == null || title == null
                    ) {
                        // When several views are missing, this order decides which ID is reported:
                        // cancel is checked before the two price buttons.
                        val missingId = when {
                            group == null -> R.id.dialog_sort_mode_group
                            radioByName == null -> R.id.dialog_sort_mode_radio_title_az
                            radioByNextBill == null -> R.id.dialog_sort_mode_radio_title_za
                            cancel == null -> R.id.dialog_sort_mode_cancel
                            radioByPriceAsc == null -> R.id.dialog_sort_mode_radio_cancel_date
                            radioByPriceDesc == null -> R.id.dialog_sort_mode_radio_added_date
                            else -> R.id.dialog_sort_mode_title
                        }
                        // getResourceName gives the full package-qualified name, which goes into
                        // the exception message.
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }

                    // The cast assumes the layout's root is a LinearLayout; any other root throws
                    // ClassCastException.
                    val mainLayout = view as LinearLayout
                    val dialog = BottomSheetDialog(context)
                    dialog.setContentView(mainLayout)

                    // The parent exists only after setContentView, which places the layout inside
                    // the sheet container carrying the BottomSheetBehavior; from() throws if that
                    // view has no such behavior.
                    val parent: View = mainLayout.parent as View
                    val bottomSheetBehavior = BottomSheetBehavior.from(parent)
                    // Peek height is in pixels; a value above the content's height lets the sheet
                    // open showing all of it instead of partly collapsed.
                    bottomSheetBehavior.peekHeight = 2000

                    val currentOrder = preferences.subscriptionsSortOrder
                    // The mapping relies on the sort order's ordinal: 0 is by name, 1 by next bill,
                    // 2 by price descending and 3 by price ascending. Reordering that enum changes which
                    // button starts checked, and an ordinal of 4 or more throws.
                    when (currentOrder.ordinal) {
                        0 -> group.check(radioByName.id)
                        1 -> group.check(radioByNextBill.id)
                        2 -> group.check(radioByPriceDesc.id)
                        3 -> group.check(radioByPriceAsc.id)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // Attached after the initial check above, so preselecting the stored order
                    // does not fire the listener and write the preference back.
                    group.setOnCheckedChangeListener(SortOrderListener(selectedOrder, preferences, dialog, fragment = this))

                    cancel.setOnClickListener(
                        DismissOnClickListener(
                            dialog
                        )
                    )

                    // Shown last, once the checked state and both listeners are in place.
                    dialog.show()
                }
            }
        }
    }


    /**
     * Each constructor pairs one target type with one index; a new screen needs a new constructor,
     * constant and onClick branch, or its clicks fall to the else branch and fail the
     * SubscriptionsFragment cast.
     */
    constructor(target: SubscriptionsFragment) {
        this.target = target
        index = INDEX_FRAGMENT_SUBSCRIPTIONS
    }

    constructor(target: AddSubscriptionFragment) {
        this.target = target
        index = INDEX_FRAGMENT_ADD_SUBSCRIPTION
    }

    constructor(target: AboutFragment) {
        this.target = target
        index = INDEX_FRAGMENT_ABOUT
    }

    constructor(target: OtherAppsFragment) {
        this.target = target
        index = INDEX_FRAGMENT_OTHER_APPS
    }

    constructor(target: SettingsFragment) {
        this.target = target
        index = INDEX_FRAGMENT_SETTINGS
    }

    constructor(target: ManageRemindersFragment) {
        this.target = target
        index = INDEX_FRAGMENT_MANAGE_REMINDERS
    }

    constructor(target: ColorPickerDialog) {
        this.target = target
        index = INDEX_COLOR_PICKER
    }


    /**
     * The values are distinct and private, so only the constructors can set them;
     * INDEX_FRAGMENT_SUBSCRIPTIONS is never named in onClick and is handled by its else branch.
     */
    companion object {
        private const val INDEX_COLOR_PICKER = 0

        private const val INDEX_FRAGMENT_ABOUT = 1
        private const val INDEX_FRAGMENT_ADD_SUBSCRIPTION = 2
        private const val INDEX_FRAGMENT_OTHER_APPS = 3
        private const val INDEX_FRAGMENT_MANAGE_REMINDERS = 4
        private const val INDEX_FRAGMENT_SETTINGS = 5
        private const val INDEX_FRAGMENT_SUBSCRIPTIONS = 6
    }

}

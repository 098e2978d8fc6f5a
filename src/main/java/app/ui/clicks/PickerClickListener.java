/*
 * Routes a click to one of four actions, chosen by the constructor that received the owning
 * fragment. onClick casts owner back to that fragment's class and calls the static handler. The
 * handlers open a changelog page, show a first-bill date picker, launch another app, or start a
 * cloud backup save. The date picker starts on the subscription's stored first-bill date, allows
 * only the current day onward, and hands the chosen date to DatePickedListener. The backup save
 * runs as a coroutine on the IO dispatcher.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.database.data.Subscription;
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment;
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel;

import java.util.Objects;

import app.drive.GoogleDriveStorage;
import app.subscription.listeners.DatePickedListener;
import app.subscription.listeners.ViewUtilsKt;
import app.utils.IntentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import solnolix.settings.coroutines.SaveCloudBackupCoroutine;

public final class PickerClickListener implements View.OnClickListener {

    /**
     * Values 0 to 2 select the about, add-subscription and other-apps handlers. Any other value,
     * which only the BackupsSettingsFragment constructor sets as 3, saves a cloud backup.
     */
    public final int type;

    /**
     * onClick casts this to the class that matches type, so both must come from the same
     * constructor.
     */
    public final Object owner;

    public PickerClickListener(AboutFragment aboutFragment) {
        this.type = 0;
        this.owner = aboutFragment;
    }

    public PickerClickListener(AddSubscriptionFragment addSubscriptionFragment) {
        this.type = 1;
        this.owner = addSubscriptionFragment;
    }

    public PickerClickListener(OtherAppsFragment otherAppsFragment) {
        this.type = 2;
        this.owner = otherAppsFragment;
    }

    public PickerClickListener(BackupsSettingsFragment backupsSettingsFragment) {
        this.type = 3;
        this.owner = backupsSettingsFragment;
    }

    /**
     * Opens the changelog page through IntentUtils.openUrl using the attached fragment's context.
     */
    public static final void openChangelog(AboutFragment aboutFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(false, "BETA_ENABLED");
        Context context = aboutFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        IntentUtils.openUrl(context, "https://developer.example/solnolix/changelog_release");
    }

    /**
     * Launches another installed app by package name, and requireContext throws if the fragment is
     * detached.
     */
    public static final void openSkitApp(OtherAppsFragment otherAppsFragment, View view) {
        Intrinsics.checkNotNullParameter(otherAppsFragment, "this$0");
        Context context = otherAppsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        IntentUtils.openApp(context, "com.example.skit");
    }

    /**
     * Runs SaveCloudBackupCoroutine on the IO dispatcher in the view model's scope with the
     * fragment's Drive storage, so the backup stays off the main thread and stops if the view
     * model is cleared.
     */
    public static final void saveCloudBackup(BackupsSettingsFragment backupsSettingsFragment, View view) {
        Intrinsics.checkNotNullParameter(backupsSettingsFragment, "this$0");
        BackupSettingsViewModel viewModel = backupsSettingsFragment.getViewModel();
        GoogleDriveStorage driveBackupOperator = backupsSettingsFragment.getDriveBackupOperator();
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveCloudBackupCoroutine(viewModel, driveBackupOperator));
    }

    /**
     * Hides the keyboard before showing the picker, and throws
     * UninitializedPropertyAccessException if subscription has not been set yet.
     */
    public static final void showFirstBillPicker(AddSubscriptionFragment addSubscriptionFragment, View view) {
        Intrinsics.checkNotNullParameter(addSubscriptionFragment, "this$0");
        CoordinatorLayout coordinatorLayout = addSubscriptionFragment.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
        ViewUtilsKt.hideKeyboard(coordinatorLayout);
        Subscription subscription = addSubscriptionFragment.subscription;
        if (subscription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscription");
            throw null;
        }
        // The picker's selection is an epoch time in milliseconds, so the stored first-bill value
        // is passed unchanged as the initial selection.
        long firstBill = subscription.getFirstBill();
        MaterialDatePicker.Builder<Long> datePicker = MaterialDatePicker.Builder.datePicker();
        datePicker.setTitleText(R.string.add_subscription_dialog_first_bill_title);
        datePicker.setSelection(Long.valueOf(firstBill));
        // now() allows the current day and later and disables earlier days, so a first-bill date
        // in the past cannot be chosen again.
        DateValidatorPointForward dateValidator = DateValidatorPointForward.now();
        Intrinsics.checkNotNullExpressionValue(dateValidator, "now()");
        CalendarConstraints.Builder constraints = new CalendarConstraints.Builder().setValidator(dateValidator);
        Intrinsics.checkNotNullExpressionValue(constraints, "Builder().setValidator(dateValidator)");
        datePicker.setCalendarConstraints(constraints.build());
        MaterialDatePicker picker = datePicker.build();
        Intrinsics.checkNotNullExpressionValue(picker, "datePicker().apply {\n            setTitleText(R.string.add_subscription_dialog_first_bill_title)\n            setSelection(startingDate)\n\n            val dateValidator: DateValidator = DateValidatorPointForward.now()\n            val constraints = CalendarConstraints.Builder().setValidator(dateValidator)\n            setCalendarConstraints(constraints.build())\n        }.build()");
        // Only the positive button reports a date, handed to a DatePickedListener holding the
        // fragment; cancelling triggers nothing here.
        picker.addOnPositiveButtonClickListener(new DatePickedListener<>(addSubscriptionFragment));
        // Shown through the child fragment manager so the picker belongs to this fragment, under
        // the tag TAG_FIRST_BILL_PICKER.
        picker.show(addSubscriptionFragment.getChildFragmentManager(), "TAG_FIRST_BILL_PICKER");
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                openChangelog((AboutFragment) this.owner, view);
                break;
            case 1:
                showFirstBillPicker((AddSubscriptionFragment) this.owner, view);
                break;
            case 2:
                openSkitApp((OtherAppsFragment) this.owner, view);
                break;
            default:
                saveCloudBackup((BackupsSettingsFragment) this.owner, view);
                break;
        }
    }
}

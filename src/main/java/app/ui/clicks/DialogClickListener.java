/*
 * Routes a view click to one of five screen actions, chosen by the constructor that received the
 * owning fragment. onClick casts owner back to that fragment's class and calls the matching static
 * handler. The handlers open a web page, show a billing-cycle choice dialog, launch another
 * installed app by package name, start a cloud-backup restore coroutine, or show a feedback
 * dialog. type and owner are final, so an instance performs the same action on every click. None
 * of the handlers reads the clicked view.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.database.data.Subscription;
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment;
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel;

import java.util.Objects;

import app.dialogs.DismissAlertListener;
import app.dialogs.DismissDeleteListener;
import app.drive.GoogleDriveStorage;
import app.settings.EmailFeedbackClickListener;
import app.settings.TelegramClickListener;
import app.subscription.listeners.BillingCycleClickListener;
import app.subscription.listeners.ViewUtilsKt;
import app.utils.IntentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import solnolix.settings.coroutines.RestoreCloudBackupCoroutine;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 select the about, add-subscription, other-apps and backups handlers. Any other
     * value, which only the SettingsFragment constructor sets as 4, shows the feedback dialog.
     */
    public final int type;

    /**
     * onClick casts this to the class that matches type, so the two must always come from the same
     * constructor or the cast throws ClassCastException.
     */
    public final Object owner;

    public DialogClickListener(AboutFragment aboutFragment) {
        this.type = 0;
        this.owner = aboutFragment;
    }

    public DialogClickListener(AddSubscriptionFragment addSubscriptionFragment) {
        this.type = 1;
        this.owner = addSubscriptionFragment;
    }

    public DialogClickListener(OtherAppsFragment otherAppsFragment) {
        this.type = 2;
        this.owner = otherAppsFragment;
    }

    public DialogClickListener(BackupsSettingsFragment backupsSettingsFragment) {
        this.type = 3;
        this.owner = backupsSettingsFragment;
    }

    public DialogClickListener(SettingsFragment settingsFragment) {
        this.type = 4;
        this.owner = settingsFragment;
    }

    /**
     * requireContext throws if the fragment is not attached. The context launches the app named by
     * its package through IntentUtils.openApp.
     */
    public static final void openCastroProApp(OtherAppsFragment otherAppsFragment, View view) {
        Intrinsics.checkNotNullParameter(otherAppsFragment, "this$0");
        Context context = otherAppsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        IntentUtils.openApp(context, "com.itemstudio.castro.pro");
    }

    /**
     * Runs RestoreCloudBackupCoroutine on the IO dispatcher in the view model's scope, so the
     * restore stays off the main thread, is cancelled if the view model is cleared, and the click
     * returns at once.
     */
    public static final void restoreCloudBackup(BackupsSettingsFragment backupsSettingsFragment, View view) {
        Intrinsics.checkNotNullParameter(backupsSettingsFragment, "this$0");
        BackupSettingsViewModel viewModel = backupsSettingsFragment.getViewModel();
        GoogleDriveStorage driveBackupOperator = backupsSettingsFragment.getDriveBackupOperator();
        // Fails fast with a NullPointerException before anything launches if getViewModel returned
        // null.
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RestoreCloudBackupCoroutine(driveBackupOperator, viewModel));
    }

    /**
     * Opens the privacy policy page through IntentUtils.openUrl using the attached fragment's
     * context.
     */
    public static final void openPrivacyPolicy(AboutFragment aboutFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
        Context context = aboutFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        IntentUtils.openUrl(context, "https://developer.example/solnolix/privacy_policy");
    }

    /**
     * Inflates the feedback layout and requires both the email and the telegram cards in it. It
     * then shows a dialog that uses the layout as its content and gives each card its own listener
     * holding the dialog and the fragment.
     */
    public static final void showFeedbackDialog(SettingsFragment settingsFragment, View view) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Context context = settingsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null, false);
        // i holds the id currently being looked up, so the exception at the end names the first
        // card that is missing.
        int i = R.id.fragment_settings_email;
        MaterialCardView emailCard = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.fragment_settings_email);
        if (emailCard != null) {
            i = R.id.fragment_settings_telegram;
            MaterialCardView telegramCard = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.fragment_settings_telegram);
            if (telegramCard != null) {
                // The layout root must be a LinearLayout; it becomes the dialog's content view.
                LinearLayout linearLayout = (LinearLayout) inflate;
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
                materialAlertDialogBuilder.setTitle(R.string.settings_dialog_feedback_title);
                materialAlertDialogBuilder.setMessage(R.string.settings_dialog_feedback_message);
                materialAlertDialogBuilder.setNegativeButton(R.string.settings_dialog_feedback_close, DismissDeleteListener.INSTANCE);
                AlertDialog dialog = materialAlertDialogBuilder.create();
                dialog.setView(linearLayout);
                dialog.show();
                // Listeners are attached after show, and each one receives the created dialog
                // instance.
                telegramCard.setOnClickListener(new TelegramClickListener(dialog, settingsFragment));
                emailCard.setOnClickListener(new EmailFeedbackClickListener(dialog, settingsFragment));
                return;
            }
        }
        // Reached only when a card is missing; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                openPrivacyPolicy((AboutFragment) this.owner, view);
                break;
            case 1:
                showBillingCycleDialog((AddSubscriptionFragment) this.owner, view);
                break;
            case 2:
                openCastroProApp((OtherAppsFragment) this.owner, view);
                break;
            case 3:
                restoreCloudBackup((BackupsSettingsFragment) this.owner, view);
                break;
            default:
                showFeedbackDialog((SettingsFragment) this.owner, view);
                break;
        }
    }

    /**
     * Hides the keyboard, then shows a single-choice list of billing-cycle names from resources.
     * The subscription's current cycle is pre-checked, and BillingCycleClickListener handles the
     * pick.
     */
    public static final void showBillingCycleDialog(AddSubscriptionFragment addSubscriptionFragment, View view) {
        Intrinsics.checkNotNullParameter(addSubscriptionFragment, "this$0");
        CoordinatorLayout coordinatorLayout = addSubscriptionFragment.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
        ViewUtilsKt.hideKeyboard(coordinatorLayout);
        Context context = addSubscriptionFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Subscription subscription = addSubscriptionFragment.subscription;
        if (subscription != null) {
            // The enum ordinal is used as the checked index, so the string array must list cycles
            // in the enum's declaration order. For example, ordinal 2 checks the third string.
            int ordinal = subscription.getBillingCycle().ordinal();
            String[] stringArray = context.getResources().getStringArray(R.array.subscriptions_billing_cycles);
            Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.subscriptions_billing_cycles)");
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
            materialAlertDialogBuilder.setTitle(R.string.add_subscription_dialog_billing_cycle_title);
            materialAlertDialogBuilder.setSingleChoiceItems(stringArray, ordinal, new BillingCycleClickListener(addSubscriptionFragment));
            materialAlertDialogBuilder.setNegativeButton(R.string.alert_dialog_direction_no, DismissAlertListener.INSTANCE);
            materialAlertDialogBuilder.create().show();
            return;
        }
        // subscription is a late-initialised field: reading it unset throws
        // UninitializedPropertyAccessException, so the throw null line after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("subscription");
        throw null;
    }
}

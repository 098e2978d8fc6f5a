/*
 * Routes a click to one of six screen actions, chosen by the constructor that received the owning
 * fragment. onClick casts owner back to that fragment's class and calls the static handler. The
 * handlers open a web page, validate and save the edited subscription, launch another app, start a
 * Google Drive sign-in, navigate to backup settings, or open the add-subscription screen. Saving
 * copies the form fields into the fragment's subscription object and hands it to
 * HandleSubscriptionCoroutine on the Default dispatcher. Both navigation handlers pass a title
 * under NAVIGATION_TITLE with nav options from AppUtils.createNavOptions.
 */
package app.ui.clicks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.api.services.drive.DriveScopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.base.BaseActivity;
import com.ixnenia.solnolix.database.data.Subscription;
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel;
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment;
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel;

import java.util.ArrayList;
import java.util.Objects;

import app.dialogs.AlertClickListener;
import app.subscription.listeners.HandleSubscriptionCoroutine;
import app.subscription.listeners.ViewUtilsKt;
import app.support.AppUtils;
import app.utils.IntentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Values 0 to 4 select the about, add-subscription, other-apps, backups and settings handlers.
     * Any other value, which only the SubscriptionsFragment constructor sets as 5, runs
     * openAddSubscription.
     */
    public final int type;

    /**
     * onClick casts this to the class that matches type, so both must come from the same
     * constructor.
     */
    public final Object owner;

    public FragmentClickListener(AboutFragment aboutFragment) {
        this.type = 0;
        this.owner = aboutFragment;
    }

    public FragmentClickListener(AddSubscriptionFragment addSubscriptionFragment) {
        this.type = 1;
        this.owner = addSubscriptionFragment;
    }

    public FragmentClickListener(OtherAppsFragment otherAppsFragment) {
        this.type = 2;
        this.owner = otherAppsFragment;
    }

    public FragmentClickListener(BackupsSettingsFragment backupsSettingsFragment) {
        this.type = 3;
        this.owner = backupsSettingsFragment;
    }

    public FragmentClickListener(SettingsFragment settingsFragment) {
        this.type = 4;
        this.owner = settingsFragment;
    }

    public FragmentClickListener(SubscriptionsFragment subscriptionsFragment) {
        this.type = 5;
        this.owner = subscriptionsFragment;
    }

    /**
     * Opens the developer page through IntentUtils.openUrl using the attached fragment's context.
     */
    public static final void openDeveloperPage(AboutFragment aboutFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
        Context context = aboutFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        IntentUtils.openUrl(context, "https://github.com/example-developer");
    }

    /**
     * Checks the title first, then the price, and stops at the first failure, so one click shows
     * at most one error. A blank title sets an error on the input layout, while a bad price shows
     * a short snackbar. Only when both pass are the fields written into subscription and the save
     * launched.
     */
    public static final void saveSubscription(AddSubscriptionFragment addSubscriptionFragment, View view) {
        Intrinsics.checkNotNullParameter(addSubscriptionFragment, "this$0");
        CharSequence name = addSubscriptionFragment.getBinding().addSubscriptionTitle.getText();
        if (name == null || name.length() == 0) {
            addSubscriptionFragment.getBinding().inputLayout.setError(addSubscriptionFragment.getString(R.string.add_subscription_error_title));
        } else {
            EditText priceInput = addSubscriptionFragment.getBinding().addSubscriptionPrice;
            Intrinsics.checkNotNullExpressionValue(priceInput, "binding.addSubscriptionPrice");
            CharSequence price = priceInput.getText();
            // An empty price or a price of zero is rejected
            if (price == null || price.length() == 0 || IntentUtils.parseDouble(priceInput.getText().toString()) == 0.0) {
                CoordinatorLayout coordinatorLayout = addSubscriptionFragment.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                ViewUtilsKt.showSnackbar(coordinatorLayout, R.string.add_subscription_error_price, Snackbar.LENGTH_SHORT);
            } else {
                Subscription subscription = addSubscriptionFragment.subscription;
                if (subscription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscription");
                    throw null;
                }
                subscription.setTitle(String.valueOf(addSubscriptionFragment.getBinding().addSubscriptionTitle.getText()));
                subscription.setDescription(String.valueOf(addSubscriptionFragment.getBinding().addSubscriptionDescription.getText()));
                // The price is parsed the same way as in the check above, so the value stored here
                // is never 0.0.
                subscription.setPrice(IntentUtils.parseDouble(addSubscriptionFragment.getBinding().addSubscriptionPrice.getText().toString()));
                subscription.setCurrency(addSubscriptionFragment.getBinding().addSubscriptionCurrency.getText().toString());
                subscription.setReminderEnabled(addSubscriptionFragment.getBinding().addSubscriptionReminderSwitch.isChecked());
                AddSubscriptionViewModel viewModel = addSubscriptionFragment.getViewModel();
                Context context = addSubscriptionFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // This is the same field read again; it now carries the values set just above, and
                // the null check repeats the late-init guard.
                Subscription updatedSubscription = addSubscriptionFragment.subscription;
                if (updatedSubscription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscription");
                    throw null;
                }
                Objects.requireNonNull(viewModel);
                // Runs HandleSubscriptionCoroutine on the Default dispatcher in the view model's
                // scope, passing the fragment's context, so the work stays off the main thread and
                // the click returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new HandleSubscriptionCoroutine(updatedSubscription, context, viewModel));
            }
        }
    }

    /**
     * Opens the add screen while fewer than five subscriptions exist, and otherwise shows a
     * blocking dialog. For example, with 4 the screen opens and with 5 or more the dialog appears.
     */
    public static final void openAddSubscription(SubscriptionsFragment subscriptionsFragment, View view) {
        Intrinsics.checkNotNullParameter(subscriptionsFragment, "this$0");
        SubscriptionsViewModel viewModel = subscriptionsFragment.getViewModel();
        Context context = subscriptionsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Objects.requireNonNull(viewModel);
        // The result of getSubscriptions is cast to ArrayList, so any other list type throws
        // ClassCastException here.
        boolean limitReached = ((ArrayList) viewModel.getSubscriptions()).size() >= 5;
        if (limitReached) {
            BaseActivity baseActivity = subscriptionsFragment.getBaseActivity();
            View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_add_subscription_blocked, null, false);
            // missingId holds the id being looked up, so the exception below names the first
            // view missing from the layout. For example, if the message view is absent, the
            // exception names dialog_blocked_message.
            int missingId = R.id.dialog_blocked_image;
            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.dialog_blocked_image) != null) {
                missingId = R.id.dialog_blocked_button_action;
                TextView actionView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_blocked_button_action);
                if (actionView != null) {
                    missingId = R.id.dialog_blocked_message;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_blocked_message);
                    if (messageView != null) {
                        // The layout root must be a ConstraintLayout; it becomes the dialog's
                        // content view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(baseActivity);
                        messageView.setText(R.string.subscriptions_fragment_dialog_blocked_message);
                        actionView.setText(R.string.subscriptions_fragment_dialog_blocked_action);
                        // The single positive button gets an AlertClickListener built from the
                        // activity, and the dialog has no negative button.
                        materialAlertDialogBuilder.setPositiveButton(R.string.subscriptions_fragment_dialog_blocked_button, new AlertClickListener(baseActivity));
                        AlertDialog dialog = materialAlertDialogBuilder.create();
                        dialog.setView(constraintLayout);
                        dialog.show();
                        return;
                    }
                }
            }
            // Reached only when one of the three views is missing, naming it by resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        BaseActivity baseActivity = subscriptionsFragment.getBaseActivity();
        Bundle bundle = new Bundle();
        // The screen title travels in the navigation arguments under NAVIGATION_TITLE.
        bundle.putString("NAVIGATION_TITLE", baseActivity.getString(R.string.add_subscription_title));
        // Navigates by the action from subscriptions to add, using the shared nav options.
        baseActivity.getController().navigate(R.id.action_subscriptions_to_add, bundle, AppUtils.createNavOptions());
    }

    /**
     * Requests the account email and the Drive file scope, which grants access only to files the
     * app creates or opens, then launches the sign-in screen.
     */
    public static final void signInToDrive(BackupsSettingsFragment backupsSettingsFragment, View view) {
        Intrinsics.checkNotNullParameter(backupsSettingsFragment, "this$0");
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(new Scope(DriveScopes.DRIVE_FILE)).build();
        // The result arrives in the fragment's onActivityResult with this request code, so the
        // handler must check that same code.
        backupsSettingsFragment.startActivityForResult(GoogleSignIn.getClient(backupsSettingsFragment.requireContext(), options).getSignInIntent(), backupsSettingsFragment.getDriveBackupOperator().getREQUEST_SIGN_IN());
    }

    /**
     * Navigates from settings to backup settings, passing that screen's title under
     * NAVIGATION_TITLE with the shared nav options.
     */
    public static final void openBackupsSettings(SettingsFragment settingsFragment, View view) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        BaseActivity baseActivity = settingsFragment.getBaseActivity();
        Bundle bundle = new Bundle();
        bundle.putString("NAVIGATION_TITLE", baseActivity.getString(R.string.settings_fragment_backups_title));
        baseActivity.getController().navigate(R.id.action_settings_to_backups, bundle, AppUtils.createNavOptions());
    }

    /**
     * Launches another installed app by package name through IntentUtils.openApp, and throws if
     * the fragment is not attached.
     */
    public static final void openCastroApp(OtherAppsFragment otherAppsFragment, View view) {
        Intrinsics.checkNotNullParameter(otherAppsFragment, "this$0");
        Context context = otherAppsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        IntentUtils.openApp(context, "com.itemstudio.castro");
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                openDeveloperPage((AboutFragment) this.owner, view);
                break;
            case 1:
                saveSubscription((AddSubscriptionFragment) this.owner, view);
                break;
            case 2:
                openCastroApp((OtherAppsFragment) this.owner, view);
                break;
            case 3:
                signInToDrive((BackupsSettingsFragment) this.owner, view);
                break;
            case 4:
                openBackupsSettings((SettingsFragment) this.owner, view);
                break;
            default:
                openAddSubscription((SubscriptionsFragment) this.owner, view);
                break;
        }
    }
}

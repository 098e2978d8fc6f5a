/*
 * Serves as one click listener shared by several screens, choosing its behaviour from the
 * constructor that built it. Each constructor fixes kind and target together, and onClick switches
 * on kind, casts target back to the matching type and runs that screen's action: toolbar up
 * navigation, the licenses dialog, the category picker, local backup creation, or dismissing a
 * bottom sheet. The dialog branches check their layout's required children before showing, and
 * throw naming the first one that is missing. Every throwable, checked ones included, leaves
 * onClick unchanged through sneakyThrow.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.backup.BackupManager;
import app.dialogs.DismissSaveListener;
import app.dialogs.DismissDialogListener;
import app.list.adapters.CategoryAdapter;
import app.subscription.listeners.CategoryPickedAction;
import app.subscription.listeners.ViewUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.base.BaseActivity;
import com.ixnenia.solnolix.data.backup.ErrorResult;
import com.ixnenia.solnolix.data.backup.LocalSuccessCreateResult;
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment;
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Date;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Branch selector from 0 to 4, set only by the constructors; target always has the type paired
     * with it, so the casts in onClick hold.
     */
    public final int kind;
    public final Object target;

    /**
     * Each constructor pairs its argument type with one kind: BaseActivity 0, AboutFragment 1,
     * AddSubscriptionFragment 2, BackupsSettingsFragment 3, BottomSheetDialog 4.
     */
    public ClickHandler(BaseActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickHandler(AboutFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickHandler(AddSubscriptionFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickHandler(BackupsSettingsFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickHandler(BottomSheetDialog target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The backup branch can throw IOException, which is checked, and onClick cannot declare
        // it, so everything is caught here and rethrown as is.
        try {
            switch (kind) {
                case 0: {
                    BaseActivity activity = (BaseActivity) target;
                    // The activity finishes only when navigateUp() returns false.
                    if (!activity.getController().navigateUp()) {
                        activity.finish();
                    }
                    return;
                }
                case 1: {
                    Fragment fragment = (AboutFragment) target;
                    Context context = fragment.requireContext();
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_licenses, null, false);
                    // missingId is moved to the next view before each lookup. If the libraries
                    // card is absent, the message names it; if only the icons card is absent, it
                    // names that one.
                    int missingId = R.id.dialog_licenses_card_libraries;
                    if ((MaterialCardView) ViewBindings.findChildViewById(dialogView, R.id.dialog_licenses_card_libraries) != null) {
                        missingId = R.id.dialog_licenses_card_icons;
                        if ((MaterialCardView) ViewBindings.findChildViewById(dialogView, R.id.dialog_licenses_card_icons) != null) {
                            ScrollView content = (ScrollView) dialogView;
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                            builder.setTitle(R.string.about_licenses_title);
                            builder.setPositiveButton(R.string.about_licenses_close, DismissSaveListener.INSTANCE);
                            AlertDialog dialog = builder.create();
                            dialog.setView(content);
                            dialog.show();
                            return;
                        }
                    }
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 2: {
                    AddSubscriptionFragment fragment = (AddSubscriptionFragment) target;
                    CoordinatorLayout root = fragment.getBinding().root;
                    ViewUtilsKt.hideKeyboard(root);
                    Context context = fragment.requireContext();
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_categories, null, false);
                    // Same tracking as the licenses branch: the list is checked first, then the
                    // title.
                    int missingId = R.id.dialog_categories_list;
                    RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(dialogView, R.id.dialog_categories_list);
                    if (categories != null) {
                        missingId = R.id.dialog_categories_title;
                        if ((TextView) ViewBindings.findChildViewById(dialogView, R.id.dialog_categories_title) != null) {
                            LinearLayout content = (LinearLayout) dialogView;
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                            builder.setNegativeButton(R.string.add_subscription_dialog_category_close, DismissDialogListener.INSTANCE);
                            AlertDialog dialog = builder.create();
                            dialog.setView(content);
                            dialog.show();
                            // The list is wired only after create() because CategoryPickedAction
                            // needs the dialog instance together with the fragment.
                            categories.setLayoutManager(new LinearLayoutManager(context));
                            categories.setAdapter(new CategoryAdapter(new CategoryPickedAction(dialog, fragment)));
                            return;
                        }
                    }
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 3: {
                    BackupsSettingsFragment fragment = (BackupsSettingsFragment) target;
                    BackupSettingsViewModel viewModel = fragment.getViewModel();
                    // A backup is written only when the repository holds at least one entry.
                    // Otherwise the view model's result gets an ErrorResult with the create-error
                    // title and text strings, and no file is touched.
                    if (!viewModel.backupManager.repository.repository.getAll().isEmpty()) {
                        BackupManager backupManager = viewModel.backupManager;
                        // The path is backup_<current epoch milliseconds>.txt inside the backup
                        // directory.
                        File file = new File(backupManager.getBackupDirectory().getPath() + "/backup_" + new Date().getTime() + ".txt");
                        file.createNewFile();
                        String name = file.getName();
                        // createBackupContent receives the bare file name, not the full path.
                        String content = backupManager.createBackupContent(name);
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        byte[] bytes = content.getBytes(charset);
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            stream.write(bytes);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(stream, e);
                            }
                        }
                        kotlin.io.CloseableKt.closeFinally(stream, null);
                        // Success is posted only after the bytes are written and the stream
                        // closed; an exception at any earlier step skips it and reaches the outer
                        // catch.
                        viewModel.getResult().setValue(LocalSuccessCreateResult.INSTANCE);
                    } else {
                        viewModel.getResult().setValue(new ErrorResult(R.string.settings_backup_create_error_title, R.string.settings_backup_create_error_text));
                    }
                    return;
                }
                // Only kind 4 reaches here, since the constructors set no other value.
                default: {
                    BottomSheetDialog dialog = (BottomSheetDialog) target;
                    dialog.dismiss();
                    return;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

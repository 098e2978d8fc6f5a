/*
 * Stores a type code and a target fragment from the constructor, and on each click casts target
 * back to the class that code implies and runs that fragment's action. Every branch takes its
 * context from requireContext, which throws IllegalStateException when the fragment is detached,
 * so clicks only work while the fragment is attached. The icon branch gathers drawable names by
 * reflection on R.drawable and builds its dialog inline. The other branches hand off to
 * IntentUtils or to the Google sign-in client.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DismissConfirmListener;
import app.list.adapters.IconAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.subscription.listeners.IconPickedAction;
import app.subscription.listeners.ViewUtilsKt;

import kotlin.collections.CollectionsKt;
import helpers.DrawableLoader;
import app.utils.IntentUtils;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment;
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * One listener class for four fragments. The type picks the onClick branch and fixes the class of
 * target, so each constructor must set the matching pair for the cast in that branch.
 * Branches: About opens the developer's site, Add subscription opens the icon picker, Other apps
 * opens a store page, and Backups signs out of Google Drive.
 */
public final class FragmentButtonClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor that matches target's class. Being final, the pairing cannot
     * change afterwards.
     */
    public final int type;
    /**
     * Held as Object and cast in each branch. The listener keeps the fragment referenced for as
     * long as the listener itself lives.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The type is set only by the constructors, so it is always 0 to 3, and the default branch
        // serves type 3.
        switch (type) {
            case 0: {
                AboutFragment fragment = (AboutFragment) target;
                // A null target fails here, before any work is done.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context ctx = fragment.requireContext();
                // requireContext throws instead of returning null, so this check passes whenever
                // it is reached.
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                IntentUtils.openUrl(ctx, "https://developer.example");
                break;
            }
            // Only this branch leaves without break: it either returns once the dialog is set up
            // or reaches the throw at its end.
            case 1: {
                AddSubscriptionFragment fragment = (AddSubscriptionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                CoordinatorLayout root = fragment.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // Hides the keyboard over the add form before the icon dialog opens.
                ViewUtilsKt.hideKeyboard(root);

                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                fragment.getIconsHandler();
                System.out.println("!!! Loading icons");

                // Collect all drawables by prefix
                Field[] fields = R.drawable.class.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "R.drawable::class.java.fields");
                ArrayList<Field> matching = new ArrayList<Field>();
                // Class.getFields returns fields in no set order, so icon order in the picker is
                // not fixed. Every drawable whose name starts with ic_subscription_ is offered,
                // with no list to update.
                for (Field field : fields) {
                    String name = field.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    // The false argument makes the prefix check case-sensitive. For example,
                    // ic_subscription_music is offered, while ic_sub_music and
                    // IC_SUBSCRIPTION_music are not.
                    if (StringsKt.startsWith(name, "ic_subscription_", false)) {
                        matching.add(field);
                    }
                }
                // The capacity hint only presizes the list. Names keep the order of matching.
                ArrayList<String> drawables = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(matching, 10));
                for (Field field : matching) {
                    drawables.add(field.getName());
                }

                for (String drawable : drawables) {
                    String msg = Intrinsics.stringPlus("!!! ", drawable);
                    System.out.println(msg);
                }

                DrawableLoader iconsLoader = fragment.getIconsHandler();
                // With a null parent, the layout_ attributes on the root are ignored. The view is
                // attached only through the dialog below.
                View dialogView = LayoutInflater.from(ctx).inflate(R.layout.layout_icons, null, false);

                // Bind the dialog layout; the first missing view is reported below
                int id = R.id.icons;
                // id moves to the next view after each successful lookup, so the message below
                // names the first view not found: icons if the list is absent, otherwise title.
                RecyclerView icons = (RecyclerView) ViewBindings.findChildViewById(dialogView, R.id.icons);
                if (icons != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(dialogView, R.id.title);
                    if (title != null) {
                        // This cast needs layout_icons to have a LinearLayout root. Any other root
                        // throws ClassCastException.
                        LinearLayout linear = (LinearLayout) dialogView;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ctx);
                        // A shared INSTANCE object serves as the Cancel handler, so no listener is
                        // created per dialog.
                        builder.setNegativeButton(R.string.cancel, DismissConfirmListener.INSTANCE);
                        final androidx.appcompat.app.AlertDialog dialog = builder.create();
                        // setView still takes effect after create, because the dialog builds its
                        // content only when it is first shown on the next line.
                        dialog.setView(linear);
                        dialog.show();

                        // The RecyclerView lays out nothing until it has both a layout manager and
                        // an adapter, so the icons appear inside the already visible dialog once
                        // both are set.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(ctx);
                        // Icons are laid out in wrapping rows, and each row is centred.
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setJustifyContent(JustifyContent.CENTER);

                        icons.setLayoutManager(layoutManager);

                        // The adapter gets drawable names rather than resource ids, in the order
                        // getFields returned them. IconPickedAction holds the dialog and the
                        // fragment for the pick.
                        IconAdapter adapter = new IconAdapter(drawables, iconsLoader, new IconPickedAction(dialog, fragment));
                        icons.setAdapter(adapter);

                        // Returning here skips the throw below, which is reached only when icons
                        // or title is missing.
                        return;
                    }
                }

                // The message carries the full resource name of the missing view, for example one
                // ending in id/title.
                String missing = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(id));
                throw new NullPointerException(missing);
            }
            case 2: {
                OtherAppsFragment fragment = (OtherAppsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                // openStorePage builds a Play Store details URL from this package name and opens
                // it with an ACTION_VIEW intent.
                IntentUtils.openStorePage(ctx, "com.example.skit.premium");
                break;
            }
            default: {
                BackupsSettingsFragment fragment = (BackupsSettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.getDriveBackupOperator();
                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                // A new client is built from the default sign-in options on every click, so
                // nothing is kept between clicks.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                GoogleSignInClient client = GoogleSignIn.getClient(ctx, gso);
                // signOut returns a Task that is not waited on, so updateCloudDriveState runs
                // right after sign-out starts.
                client.signOut();

                fragment.updateCloudDriveState();
                break;
            }
        }
    }

    /**
     * Java overload resolution picks the constructor from the argument's static type, so each one
     * pairs the right code with target. A value typed only as Fragment does not compile.
     */
    public FragmentButtonClickListener(AboutFragment fragment) {
        this.type = 0;
        this.target = fragment;
    }

    public FragmentButtonClickListener(AddSubscriptionFragment fragment) {
        this.type = 1;
        this.target = fragment;
    }

    public FragmentButtonClickListener(OtherAppsFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    public FragmentButtonClickListener(BackupsSettingsFragment fragment) {
        this.type = 3;
        this.target = fragment;
    }
}

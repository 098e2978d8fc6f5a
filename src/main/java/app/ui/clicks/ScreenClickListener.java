/*
 * One click listener serves three screens, chosen by the type code its constructor sets. Type 0
 * opens a fixed URL from AboutFragment. Type 1 navigates SettingsFragment's activity to the
 * settings destination with a title argument. Any other type moves SubscriptionsFragment to the
 * next total-expenses mode, saves it and recomputes the total.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.support.AppUtils;

import app.settings.TotalExpensesMode;
import helpers.PreferenceReader;
import app.utils.IntentUtils;

import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.base.BaseActivity;
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; only the constructors set it, to 0, 1 or 2.
     */
    public final int type;
    /**
     * The fragment given to the constructor; onClick casts it to the class that type implies, so
     * the two must agree or a ClassCastException follows.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AboutFragment fragment = (AboutFragment) target;
                // Throws NullPointerException if the fragment is null, before any work is done.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                String url = "https://twitter.com/example_developer";
                IntentUtils.openUrl(ctx, url);
                break;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                BaseActivity act = fragment.getBaseActivity();
                Bundle args = new Bundle();
                // The destination gets its title under the NAVIGATION_TITLE key, read from the
                // activity's string resources at click time.
                args.putString("NAVIGATION_TITLE", act.getString(R.string.fragment_settings_title));

                int dest = R.id.settingsFragment;
                act.getController().navigate(dest, args, AppUtils.createNavOptions());
                break;
            }
            // Reached for type 2; because the constructors only set 0, 1 or 2, this branch handles
            // just the subscriptions case.
            default: {
                SubscriptionsFragment fragment = (SubscriptionsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // get & cycle currency mode
                PreferenceReader reader = fragment.getPreferencesHandler();
                TotalExpensesMode mode = reader.getTotalExpensesMode();
                TotalExpensesMode[] modes = TotalExpensesMode.values();
                // Steps through all TotalExpensesMode values and wraps. With three values, ordinal 2 gives
                // (2 + 1) % 3 = 0, the first.
                TotalExpensesMode next = modes[(mode.ordinal() + 1) % modes.length];

                // persist next mode
                {
                    // The write goes straight to the handler's preferences field under the same
                    // key the mode is stored under.
                    PreferenceReader handler = fragment.getPreferencesHandler();
                    int ord = next.ordinal();
                    SharedPreferences prefs = handler.preferences;
                    SharedPreferences.Editor edit = prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "editor");
                    // The ordinal is what gets stored, so reordering or inserting TotalExpensesMode
                    // constants changes which mode a saved value means.
                    edit.putInt("currencies_total_expenses", ord);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this process already see the new mode.
                    edit.apply();
                }

                // recalc & update view
                fragment.updateTotalPrice(fragment.getViewModel().getSubscriptions());
                break;
            }
        }
    }

    // About click
    public ScreenClickListener(AboutFragment fragment) {
        type = 0;
        target = fragment;
    }

    // Settings click
    public ScreenClickListener(SettingsFragment fragment) {
        type = 1;
        target = fragment;
    }

    // Subscriptions currency click
    public ScreenClickListener(SubscriptionsFragment fragment) {
        // Any type other than 0 or 1 reaches the subscriptions branch; this constructor uses 2.
        type = 2;
        target = fragment;
    }
}

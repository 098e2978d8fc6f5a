/*
 * Adapts one stored target object to three callback interfaces: a scroll listener that shrinks or
 * extends a floating action button, a lifecycle Observer that shows or hides the activity's
 * progress indicator, and a Function that runs SQL on a database. Each callback casts target to
 * the type it needs, so onScrollChange goes with the button constructor and onChanged with the
 * fragment constructor. On an instance built with a different constructor, the cast throws
 * ClassCastException.
 */
package app.support;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment;

import com.ixnenia.solnolix.databinding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UiCallbackAdapter implements Function<Object, Object>, NestedScrollView.OnScrollChangeListener, Observer<Object> {
    public final Object target;

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        Intrinsics.checkNotNullParameter(extendedFloatingActionButton, "button");
        // The button shrinks when scrollY is greater than oldScrollY and extends when it is smaller. Equal
        // values leave it as it is.
        if (scrollY > oldScrollY) {
            extendedFloatingActionButton.shrink();
        } else if (scrollY < oldScrollY) {
            extendedFloatingActionButton.extend();
        }
    }

    /**
     * Casts target to a String and runs it as a single SQL statement, with no bind arguments, on
     * the given database. The result is null.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object object) {
        String sql = (String) this.target;
        ((SupportSQLiteDatabase) object).execSQL(sql);
        return null;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        ManageRemindersFragment manageRemindersFragment = (ManageRemindersFragment) this.target;
        Boolean inProgress = (Boolean) value;
        Intrinsics.checkNotNullParameter(manageRemindersFragment, "manageRemindersFragment");
        // A null value fails this check with an exception before either branch runs.
        Intrinsics.checkNotNullExpressionValue(inProgress, "it");
        // true shows the indicator, and false removes it from layout.
        if (inProgress.booleanValue()) {
            // Binding is read from the fragment's BaseActivity on each change, so the indicator
            // used is the one in that activity's current binding.
            ActivityBinding binding = manageRemindersFragment.getBaseActivity().binding;
            if (binding != null) {
                binding.progressIndicator.setVisibility(View.VISIBLE);
            } else {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivityBinding binding = manageRemindersFragment.getBaseActivity().binding;
            if (binding != null) {
                binding.progressIndicator.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public UiCallbackAdapter(ExtendedFloatingActionButton extendedFloatingActionButton) {
        this.target = extendedFloatingActionButton;
    }

    public UiCallbackAdapter(ManageRemindersFragment manageRemindersFragment) {
        this.target = manageRemindersFragment;
    }

    public UiCallbackAdapter(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.target = firebaseRemoteConfig;
    }

}

package app.support;

import androidx.core.widget.NestedScrollView;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment;

import databinding.ActivityBinding;

/**
 * Each method casts target to the one type it needs, so an instance only serves the callback that
 * matches its constructor argument. Any other call throws ClassCastException.
 */
public final class UiCallbackAdapter implements m.a_2, SQLiteEventStore.Producer, Deferred.DeferredHandler, Continuation, NestedScrollView.b_2, t0.p_2 {
    public final Object target;

    @Override // androidx.core.widget.NestedScrollView.b_2
    public void a(NestedScrollView nestedScrollView, int i2, int i3, int i4, int i5) {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        l5.i_2.e(extendedFloatingActionButton, "$button");
        // The button shrinks when i3 is greater than i5 and extends when it is smaller. Equal
        // values leave it as it is.
        if (i3 > i5) {
            extendedFloatingActionButton.shrink();
        } else if (i3 < i5) {
            extendedFloatingActionButton.extend();
        }
    }

    @Override // m.a_2
    public Object apply(Object object) {
        String str = (String) this.target;
        ((b1.b_2) object).n(str);
        return null;
    }

    @Override // t0.p_2
    public void b(Object obj) {
        ManageRemindersFragment manageRemindersFragment = (ManageRemindersFragment) this.target;
        Boolean bool = (Boolean) obj;
        p5.f_2[] kPropertyArr = ManageRemindersFragment.propertyDelegates;
        l5.i_2.e(manageRemindersFragment, "this$0");
        l5.i_2.d(bool, "it");
        // true shows the indicator with 0 (View.VISIBLE), and false removes it from layout with 8
        // (View.GONE).
        if (bool.booleanValue()) {
            ActivityBinding binding = manageRemindersFragment.getBaseActivity().binding;
            if (binding != null) {
                ((LinearProgressIndicator) binding.progressIndicator).setVisibility(0);
            } else {
                // A null binding never reaches setVisibility; this branch always ends in a throw.
                l5.i_2.k("binding");
                throw null;
            }
        } else {
            ActivityBinding binding = manageRemindersFragment.getBaseActivity().binding;
            if (binding != null) {
                ((LinearProgressIndicator) binding.progressIndicator).setVisibility(8);
            } else {
                l5.i_2.k("binding");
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

    public UiCallbackAdapter(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.target = analyticsDeferredProxy;
    }

    public UiCallbackAdapter(SchemaManager schemaManager) {
        this.target = schemaManager;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Producer
    public Object produce() {
        // getWritableDatabase may open the database on first use, so it runs only when the store
        // asks for a connection.
        return ((SchemaManager) this.target).getWritableDatabase();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // The task is passed through to the remote config helper unchanged.
        return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.target, task);
    }
}

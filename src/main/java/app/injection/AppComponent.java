/*
 * Builds and holds the app's dependency graph using Dagger Hilt types. AppComponent owns the
 * app-wide providers, and the nested builders and components for the retained scope, activities,
 * fragments, services and view models each keep a reference to it to draw shared objects. Both
 * Room databases, the parsed currency list, the currency formatter, the bundled holder and the
 * drawable loader are cached, because they come from DoubleCheck-wrapped SwitchingProvider cases
 * chosen by integer id. Repositories, preference readers, due-date calculators, view models and
 * worker factories are built anew on each request. Control runs from the application's inject call
 * through the retained, activity and fragment builders to the view-model providers.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.Solnolix;
import com.ixnenia.solnolix.analytics.messaging.CloudMessagingService;
import com.ixnenia.solnolix.base.BaseActivity;
import com.ixnenia.solnolix.data.currencies.CurrenciesHolder;
import com.ixnenia.solnolix.database.BundledSubscriptionsDatabase;
import com.ixnenia.solnolix.database.SubscriptionsDatabase;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment;
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel;
import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsFragment;
import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsViewModel;
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment;
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment;
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel;
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.ManageRemindersViewModel;
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.SettingsViewModel;
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment;
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

import app.migrations.Migrations;
import app.migrations.GsonProvider;
import app.migrations.CurrenciesHolderTypeToken;
import app.backup.BackupManager;
import app.drive.GoogleDriveStorage;
import app.remoteconfig.RemoteConfigManager;
import app.sorting.CurrencyFormatter;
import app.sorting.SubscriptionsUseCase;
import app.sorting.BundledSubscriptionHolder;
import app.database.dao.SubscriptionRepository;
import app.database.dao.BundledSubscriptionRepository;
import app.settings.ThemeSettingsHelper;
import helpers.DueDateCalculator;
import helpers.PreferenceReader;
import helpers.DrawableLoader;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.subscriptions.ui.SubscriptionAdapter;
import app.subscriptions.SubscriptionClickHandler;
import app.subscriptions.SubscriptionLongClickHandler;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import java.util.ArrayList;
import javax.inject.Provider;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Root of the graph. Every nested builder and component keeps this one AppComponent, so they all
 * share its DoubleCheck-wrapped singletons. A second AppComponent would have its own databases and
 * caches.
 */
public final class AppComponent extends ApplicationInjector {

    /**
     * Always equal to this. The worker factories read component.self, which gives them back the
     * same object.
     */
    public final AppComponent self;

    /**
     * The only source of Context and Application here. The create* helpers and several
     * SwitchingProvider cases pass it to the ApplicationContextModule factory methods.
     */
    public final ApplicationContextModule applicationModule;

    /**
     * SwitchingProvider case 1, cached per component. Every SubscriptionsUseCase that
     * createRepository builds reads its DAO from this one database.
     */
    public Provider<SubscriptionsDatabase> subscriptionsDatabaseProvider;

    /**
     * Case 3, which parses the raw currencies resource once and then caches the result. In the
     * shown code only case 2 reads it.
     */
    public Provider<CurrenciesHolder> currenciesHolderProvider;

    /**
     * Case 2, cached. The same CurrencyFormatter reaches the use cases, the fragments and
     * ReminderWorkerFactory.
     */
    public Provider<CurrencyFormatter> currencyRepositoryProvider;

    /**
     * Case 0. It is held as Provider<Object> and is used only as a value in the worker map built
     * in inject.
     */
    public Provider<Object> nextBillWorkerFactoryProvider;

    /**
     * Case 6, cached: the Room database named subscriptions_bundled.
     */
    public Provider<BundledSubscriptionsDatabase> bundledDatabaseProvider;

    /**
     * Case 5, cached. It wraps the DAO of the bundled database, so its first get() also builds the
     * database from case 6.
     */
    public Provider<BundledSubscriptionHolder> bundledRepositoryProvider;

    /**
     * Case 4, a worker-factory provider like the field above it.
     */
    public Provider<Object> populateWorkerFactoryProvider;

    /**
     * Case 8, cached. One DrawableLoader goes to the fragments, the SubscriptionAdapter and
     * ReminderWorkerFactory.
     */
    public Provider<DrawableLoader> drawableLoaderProvider;

    /**
     * Case 7, the third worker-factory provider.
     */
    public Provider<Object> reminderWorkerFactoryProvider;

    /**
     * The second argument is never read, and InjectableApplication passes null for it.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, NextBillWorkerFactory ignored) {
        this.self = this;
        this.applicationModule = applicationContextModule;
        // Scoped providers are wrapped so that each instance is created only once
        Provider subscriptionsDatabase = new SwitchingProvider<>(this, 1);
        // A freshly built SwitchingProvider is never a DoubleCheck, so this always wraps it. The
        // instanceof guard only stops a provider that is already wrapped from being wrapped again.
        this.subscriptionsDatabaseProvider = DoubleCheck.provider(subscriptionsDatabase);
        // SwitchingProvider resolves its dependencies through these fields only when get() runs.
        // Assignment order here is therefore free, but every field must be set before the first
        // get().
        Provider currenciesHolder = new SwitchingProvider<>(this, 3);
        this.currenciesHolderProvider = DoubleCheck.provider(currenciesHolder);
        // Case 2 reaches case 3 only through currenciesHolderProvider inside get(), so this line
        // works even though it follows the holder line.
        Provider currencyRepository = new SwitchingProvider<>(this, 2);
        this.currencyRepositoryProvider = DoubleCheck.provider(currencyRepository);
        // The worker-factory providers (ids 0, 4 and 7) are not wrapped in DoubleCheck, so each
        // get() returns a new factory object.
        this.nextBillWorkerFactoryProvider = new SwitchingProvider<>(this, 0);
        Provider bundledDatabase = new SwitchingProvider<>(this, 6);
        this.bundledDatabaseProvider = DoubleCheck.provider(bundledDatabase);
        Provider bundledRepository = new SwitchingProvider<>(this, 5);
        this.bundledRepositoryProvider = DoubleCheck.provider(bundledRepository);
        this.populateWorkerFactoryProvider = new SwitchingProvider<>(this, 4);
        Provider drawableLoader = new SwitchingProvider<>(this, 8);
        this.drawableLoaderProvider = DoubleCheck.provider(drawableLoader);
        this.reminderWorkerFactoryProvider = new SwitchingProvider<>(this, 7);
    }

    /**
     * Returns a new DueDateCalculator bound to the application Context on every call. Worker
     * factories, view models and fragments therefore never share one.
     */
    public final DueDateCalculator createDueDateCalculator() {
        return new DueDateCalculator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }

    /**
     * Returns a new PreferenceReader on each call, but every reader wraps the same file. Android
     * hands out one SharedPreferences object per name within a process, so an edit made through
     * one reader is visible through the others.
     */
    public final PreferenceReader createPreferencesStore() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
        // Fails here, before any file is opened, if the module yields a null Context.
        Intrinsics.checkNotNullParameter(context, "context");
        // This opens the same file as PreferenceManager.getDefaultSharedPreferences: package name
        // plus "_preferences", in MODE_PRIVATE. For example, package "x.y" reads
        // "x.y_preferences".
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        return new PreferenceReader(defaultSharedPreferences);
    }

    /**
     * Builds a new SubscriptionsUseCase on every call from three parts: the DAO of the cached
     * subscriptions database, a fresh PreferenceReader and the cached CurrencyFormatter. The first
     * call anywhere in the app also pays for building the database (case 1) and for reading and
     * parsing the currencies (cases 2 and 3).
     */
    public final SubscriptionsUseCase createRepository() {
        // The first get() builds the Room database, and later calls return that same instance.
        SubscriptionsDatabase database = subscriptionsDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "database");
        SubscriptionRepository subscriptionDao = database.getSubscriptionDao();
        // A null DAO fails here with NullPointerException and this message, rather than later
        // inside the use case.
        Objects.requireNonNull(subscriptionDao, "Cannot return null from a non-@Nullable @Provides method");
        return new SubscriptionsUseCase(subscriptionDao, createPreferencesStore(), currencyRepositoryProvider.get());
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder bound to this component.
        return new ServiceComponentBuilder(self, null);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder. Each of its build() calls creates a separate
        // ActivityRetainedComponentImpl with its own cached lifecycle object.
        return new ActivityRetainedComponentBuilder(self, null);
    }

    @Override
    public void inject(Solnolix solnolix) {
        // The keys are the fully qualified worker class names, and the factory looks workers up by
        // that name. A worker class renamed or moved without updating its key no longer reaches
        // its provider. ImmutableMap.of throws IllegalArgumentException if two keys are equal.
        ImmutableMap workerFactories = ImmutableMap.of("com.ixnenia.solnolix.tools.workers.NextBillWorker", nextBillWorkerFactoryProvider, "com.ixnenia.solnolix.tools.workers.PopulateBundledWorker", populateWorkerFactoryProvider, "com.ixnenia.solnolix.tools.workers.ReminderWorker", reminderWorkerFactoryProvider);
        // The map holds providers, not factories. Each worker request resolves its provider at
        // that moment and gets a fresh factory from the unwrapped cases 0, 4 or 7.
        solnolix.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
    }

    /**
     * Collects the Activity and then builds an ActivityComponentImpl that shares this builder's
     * AppComponent and retained component.
     */
    public final static class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final AppComponent component;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public Activity activity;

        public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, NextBillWorkerFactory ignored) {
            component = appComponent;
            activityRetainedComponent = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            // Each build() call yields a new ActivityComponentImpl.
            return new ActivityComponentImpl(component, activityRetainedComponent, activity);
        }
    }

    /**
     * Needs no input. build() creates a fresh ActivityRetainedComponentImpl for the stored
     * AppComponent.
     */
    public final static class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent component;

        public ActivityRetainedComponentBuilder(AppComponent appComponent, NextBillWorkerFactory ignored) {
            component = appComponent;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            // null fills the constructor's second parameter, which is not read.
            return new ActivityRetainedComponentImpl(component, null);
        }
    }

    /**
     * Carries the three parent components down to FragmentComponentImpl, together with the
     * fragment set through fragment().
     */
    public final static class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final AppComponent component;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl activityComponent;
        public Fragment fragment;

        public FragmentComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, NextBillWorkerFactory ignored) {
            component = appComponent;
            activityRetainedComponent = activityRetainedComponentImpl;
            activityComponent = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            return new FragmentComponentImpl(component, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Builds a ServiceInjectorImpl from the stored AppComponent and the service set through
     * service().
     */
    public final static class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final AppComponent component;
        public Service service;

        public ServiceComponentBuilder(AppComponent appComponent, NextBillWorkerFactory ignored) {
            component = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceInjectorImpl build() {
            return new ServiceInjectorImpl(component, service);
        }
    }

    /**
     * Reached through the activity's view-model factory. Each ViewModelComponentImpl it builds
     * shares the AppComponent and the retained component given here.
     */
    public final static class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public final AppComponent component;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public SavedStateHandle savedStateHandle;

        public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, NextBillWorkerFactory ignored) {
            component = appComponent;
            activityRetainedComponent = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            // Each build() call creates a new ViewModelComponentImpl, and with it six new
            // view-model providers.
            return new ViewModelComponentImpl(component, activityRetainedComponent, savedStateHandle, null);
        }
    }

    /**
     * Spans the activity-retained scope. It hands out activity builders and the object held by
     * retainedLifecycleProvider.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedInjector {
        public final AppComponent component;
        public final ActivityRetainedComponentImpl self;
        /**
         * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this component
         * returns one object. A different retained component gets its own.
         */
        public Provider retainedLifecycleProvider;

        public ActivityRetainedComponentImpl(AppComponent appComponent, NextBillWorkerFactory ignored) {
            this.self = this;
            this.component = appComponent;
            Provider lifecycleProvider = new LifecycleProvider<>(appComponent, this, 0);
            retainedLifecycleProvider = DoubleCheck.provider(lifecycleProvider);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(component, self, null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // This is an unchecked cast. It throws ClassCastException if the provided object is
            // not an ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
        }

        /**
         * Ignores all constructor arguments and builds a new ActivityRetainedComponentManager.Lifecycle on each get().
         */
        public final static class LifecycleProvider<T> implements Provider<T> {
            public LifecycleProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, int index) {
            }

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Holds one provider per view model. getHiltViewModelMap links each class name to its
     * provider.
     */
    public static final class ViewModelComponentImpl extends ViewModelInjector {
        public final AppComponent component;
        public final ViewModelComponentImpl self;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public Provider<AddSubscriptionViewModel> addSubscriptionViewModelProvider;
        public Provider<BackupSettingsViewModel> backupSettingsViewModelProvider;
        public Provider<BundledSubscriptionsViewModel> bundledSubscriptionsViewModelProvider;
        public Provider<ManageRemindersViewModel> manageRemindersViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;
        public Provider<SubscriptionsViewModel> subscriptionsViewModelProvider;

        public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, NextBillWorkerFactory ignored) {
            self = this;
            component = appComponent;
            activityRetainedComponent = activityRetainedComponentImpl;
            // Each provider receives an index from 0 to 5, and ViewModelProvider.get() uses that
            // index to choose the view model it builds.
            addSubscriptionViewModelProvider = new ViewModelProvider(appComponent, activityRetainedComponentImpl, this, 0);
            backupSettingsViewModelProvider = new ViewModelProvider(appComponent, activityRetainedComponentImpl, this, 1);
            bundledSubscriptionsViewModelProvider = new ViewModelProvider(appComponent, activityRetainedComponentImpl, this, 2);
            manageRemindersViewModelProvider = new ViewModelProvider(appComponent, activityRetainedComponentImpl, this, 3);
            settingsViewModelProvider = new ViewModelProvider(appComponent, activityRetainedComponentImpl, this, 4);
            subscriptionsViewModelProvider = new ViewModelProvider(appComponent, activityRetainedComponentImpl, this, 5);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // These six keys must match the set returned by
            // ActivityComponentImpl.getHiltInternalFactoryFactory() and each view model's fully
            // qualified class name. build() throws IllegalArgumentException on
            // a duplicate key.
            return (Map) ImmutableMap.builderWithExpectedSize(6).put("com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel", addSubscriptionViewModelProvider).put("com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel", backupSettingsViewModelProvider).put("com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsViewModel", bundledSubscriptionsViewModelProvider).put("com.ixnenia.solnolix.screens.settings_fragments.viewmodels.ManageRemindersViewModel", manageRemindersViewModelProvider).put("com.ixnenia.solnolix.screens.settings_fragments.viewmodels.SettingsViewModel", settingsViewModelProvider).put("com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel", subscriptionsViewModelProvider).build();
        }

        /**
         * An unscoped provider: each get() builds a new view model with new dependencies, except
         * the bundled holder, which comes from the component's cached provider.
         */
        public final static class ViewModelProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelComponent;
            public final int index;

            public ViewModelProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
                viewModelComponent = viewModelComponentImpl;
                index = id;
            }

            @Override
            public T get() {

                // The index is fixed at construction. For example, index 3 builds a
                // ManageRemindersViewModel from a new SubscriptionsUseCase and a new
                // DueDateCalculator. Any index outside 0 to 5 throws AssertionError.
                switch (index) {
                    case 0:
                        // Also reads bundledRepositoryProvider, so the first of these view models
                        // may build the bundled database.
                        return (T) new AddSubscriptionViewModel(viewModelComponent.component.createRepository(), viewModelComponent.component.bundledRepositoryProvider.get(), viewModelComponent.component.createDueDateCalculator());
                    case 1:
                        // The BackupManager gets a new repository, the Gson from GsonProvider and
                        // the application Context. It is a separate instance from the one that
                        // BackupsSettingsFragment receives.
                        return (T) new BackupSettingsViewModel(new BackupManager(viewModelComponent.component.createRepository(), GsonProvider.provideGson(), ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.component.applicationModule)));
                    case 2:
                        return (T) new BundledSubscriptionsViewModel(viewModelComponent.component.bundledRepositoryProvider.get());
                    case 3:
                        return (T) new ManageRemindersViewModel(viewModelComponent.component.createRepository(), viewModelComponent.component.createDueDateCalculator());
                    case 4:
                        return (T) new SettingsViewModel(viewModelComponent.component.createRepository(), viewModelComponent.component.createPreferencesStore());
                    case 5:
                        return (T) new SubscriptionsViewModel(viewModelComponent.component.createRepository(), viewModelComponent.component.createPreferencesStore());
                    default:
                        throw new AssertionError(index);
                }
            }
        }
    }

    /**
     * Per-activity component. It gives the activity a view-model factory that knows the view-model
     * names, and gives fragments a builder that points back to this component.
     */
    public static final class ActivityComponentImpl extends ActivityInjector {
        public final AppComponent component;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl self;

        public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            self = this;
            component = appComponent;
            activityRetainedComponent = activityRetainedComponentImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
            // Throws NullPointerException with this message if the module yields no Application.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // This name set must stay identical to the keys in
            // ViewModelComponentImpl.getHiltViewModelMap(). Adding
            // a view model means editing both.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, ImmutableSet.of("com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel", "com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel", "com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsViewModel", "com.ixnenia.solnolix.screens.settings_fragments.viewmodels.ManageRemindersViewModel", "com.ixnenia.solnolix.screens.settings_fragments.viewmodels.SettingsViewModel", "com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel"), new ViewModelComponentBuilder(component, activityRetainedComponent, null));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes self so that the fragment component's getHiltInternalFactoryFactory can
            // delegate back here.
            return new FragmentComponentBuilder(component, activityRetainedComponent, self, null);
        }

        /**
         * settingsLoader and preferencesHandler receive two separate PreferenceReader instances over the same
         * preferences file.
         */
        @Override
        public void inject(BaseActivity baseActivity) {
            // The helper is built empty and gets its handler before it is handed to the activity,
            // so the activity never sees it without one.
            ThemeSettingsHelper themeSettingsHelper = new ThemeSettingsHelper();
            themeSettingsHelper.preferencesHandler = component.createPreferencesStore();
            baseActivity.settingsLoader = themeSettingsHelper;
            baseActivity.preferencesHandler = component.createPreferencesStore();
        }
    }

    /**
     * Per-fragment component. Its inject methods mix cached objects from the AppComponent, such as
     * the DrawableLoader and CurrencyFormatter, with objects built new on each call, such as
     * RemoteConfigManager and BackupManager.
     */
    public static final class FragmentComponentImpl extends FragmentInjector {
        public final AppComponent component;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            component = appComponent;
            activityComponent = activityComponentImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates, so a fragment and its activity use the same six view-model names and the
            // same retained component, even though each call builds a new factory.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(ManageRemindersFragment manageRemindersFragment) {
            // Several fields with different names across these fragments all receive the
            // DrawableLoader from drawableLoaderProvider.
            manageRemindersFragment.drawableLoader = component.drawableLoaderProvider.get();
        }

        @Override
        public void inject(BundledSubscriptionsFragment bundledSubscriptionsFragment) {
            bundledSubscriptionsFragment.drawableLoader = component.drawableLoaderProvider.get();
        }

        @Override
        public void inject(PremiumFragment premiumFragment) {
            // A new RemoteConfigManager on each injection. No instance is shared with other
            // fragments.
            premiumFragment.salesConfig = new RemoteConfigManager();
        }

        @Override
        public void inject(AddSubscriptionFragment addSubscriptionFragment) {
            // Both values come from cached providers, so they are the same objects that other
            // fragments and ReminderWorkerFactory receive.
            addSubscriptionFragment.currencyFormatter = component.currencyRepositoryProvider.get();
            addSubscriptionFragment.iconsHandler = component.drawableLoaderProvider.get();
        }

        @Override
        public void inject(SubscriptionsFragment subscriptionsFragment) {
            // Order matters here. The adapter at the end is built from the fragment's
            // currenciesRepository, drawableLoader and dueDateCalculator fields, so those must be
            // assigned before it.
            subscriptionsFragment.currenciesRepository = component.currencyRepositoryProvider.get();
            subscriptionsFragment.preferencesHandler = component.createPreferencesStore();
            subscriptionsFragment.drawableLoader = component.drawableLoaderProvider.get();
            subscriptionsFragment.dueDateCalculator = component.createDueDateCalculator();
            subscriptionsFragment.salesConfig = new RemoteConfigManager();
            // The adapter starts with an empty list, and both click handlers hold the fragment
            // itself.
            subscriptionsFragment.subscriptionAdapter = new SubscriptionAdapter(new ArrayList<>(), subscriptionsFragment.currenciesRepository, subscriptionsFragment.drawableLoader, subscriptionsFragment.dueDateCalculator, new SubscriptionClickHandler(subscriptionsFragment), new SubscriptionLongClickHandler(subscriptionsFragment));
        }

        @Override
        public void inject(BackupsSettingsFragment backupsSettingsFragment) {
            // A new storage object and a new BackupManager on each injection. The manager's
            // repository is a new SubscriptionsUseCase over the shared database.
            backupsSettingsFragment.driveBackupOperator = new GoogleDriveStorage();
            backupsSettingsFragment.backupsHandler = new BackupManager(component.createRepository(), GsonProvider.provideGson(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            ThemeSettingsHelper themeSettingsHelper = new ThemeSettingsHelper();
            // activityComponent.component is the same AppComponent as component, because
            // ActivityComponentImpl passes its own component when it creates the fragment builder.
            // Only the route to it differs here.
            themeSettingsHelper.preferencesHandler = activityComponent.component.createPreferencesStore();
            settingsFragment.settingsLoader = themeSettingsHelper;
            // A second PreferenceReader, separate from the helper's, over the same preferences
            // file.
            settingsFragment.preferencesHandler = component.createPreferencesStore();
            settingsFragment.salesConfig = new RemoteConfigManager();
        }
    }

    /**
     * Per-service component bound to the AppComponent.
     */
    public static final class ServiceInjectorImpl extends ServiceInjector {
        public final AppComponent component;

        public ServiceInjectorImpl(AppComponent appComponent, Service service) {
            component = appComponent;
        }

        @Override
        public void inject(CloudMessagingService cloudMessagingService) {
            component.createPreferencesStore();
        }
    }

    /**
     * One class serves nine bindings, chosen by providerId 0 to 8. The constructor wraps cases 1,
     * 2, 3, 5, 6 and 8 in DoubleCheck, so their first successful result is cached per component.
     * Cases 0, 4 and 7 run on every get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int providerId;

        public SwitchingProvider(AppComponent appComponent, int id) {
            component = appComponent;
            providerId = id;
        }

        @Override
        public T get() {
            // The id is fixed at construction. Any id outside 0 to 8 throws AssertionError.
            switch (providerId) {
                case 0: {
                    AppComponent appComponent = component;
                    Objects.requireNonNull(appComponent);
                    // The factory keeps the AppComponent and calls its create* methods only when a
                    // worker is created.
                    return (T) new NextBillWorkerFactory(appComponent);
                }
                case 1:
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The database file is named subscriptions. Room builds the object here but
                    // opens the file on first use.
                    RoomDatabase.Builder<SubscriptionsDatabase> builder = Room.databaseBuilder(context, SubscriptionsDatabase.class, "subscriptions");
                    // Lets DAO calls run on the main thread. Without it, Room throws
                    // IllegalStateException for queries made there.
                    builder.allowMainThreadQueries();
                    // Only this migration is registered, with no destructive fallback. Opening a
                    // file at a version these migrations don't cover makes Room throw rather than
                    // drop data.
                    builder.addMigrations(Migrations.MIGRATION_1_2);
                    return (T) builder.build();
                case 2:
                    // Reading currenciesHolderProvider here means the first formatter request also
                    // runs case 3.
                    return (T) new CurrencyFormatter(component.currenciesHolderProvider.get());
                case 3:
                    Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Gson gson = GsonProvider.provideGson();
                    Intrinsics.checkNotNullParameter(context2, "context");
                    Intrinsics.checkNotNullParameter(gson, "gson");
                    // The stream is decoded as UTF-8 and read to its end before Gson sees any of
                    // it.
                    InputStream openRawResource = context2.getResources().openRawResource(R.raw.currencies);

                    Intrinsics.checkNotNullExpressionValue(openRawResource, "context.resources.openRawResource(R.raw.currencies)");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, charset);
                    // 8192 is the buffer size in chars.
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String text;
                    try {
                        text = TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // On failure CloseableKt.closeFinally receives the thrown error before it propagates.
                            // On success, the call below receives null.
                            CloseableKt.closeFinally(bufferedReader, th);
                        }
                    }
                    CloseableKt.closeFinally(bufferedReader, null);
                    // Parses the text into the type given by CurrenciesHolderTypeToken. Malformed
                    // JSON makes Gson throw JsonSyntaxException here, and nothing catches it.
                    CurrenciesHolder currenciesHolder = gson.fromJson(text, new CurrenciesHolderTypeToken().getType());
                    // A null parse result stops here, so the cached holder is never null.
                    Objects.requireNonNull(currenciesHolder, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) currenciesHolder;
                case 4: {
                    AppComponent appComponent = component;
                    Objects.requireNonNull(appComponent);
                    return (T) new PopulateBundledWorkerFactory(appComponent);
                }
                case 5:
                    // Getting the bundled database first means case 5 builds case 6 if that case
                    // has not run yet.
                    BundledSubscriptionsDatabase database = component.bundledDatabaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    BundledSubscriptionRepository bundledSubscriptionDao = database.getBundledSubscriptionDao();
                    Objects.requireNonNull(bundledSubscriptionDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new BundledSubscriptionHolder(bundledSubscriptionDao);
                case 6:
                    Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    Intrinsics.checkNotNullParameter(context3, "context");
                    // A separate file, subscriptions_bundled, distinct from the subscriptions file
                    // used in case 1.
                    RoomDatabase.Builder<BundledSubscriptionsDatabase> builder2 = Room.databaseBuilder(context3, BundledSubscriptionsDatabase.class, "subscriptions_bundled");
                    // If a migration is missing, Room drops and recreates this database's tables
                    // and loses their rows instead of throwing.
                    builder2.fallbackToDestructiveMigration();
                    return (T) builder2.build();
                case 7: {
                    AppComponent appComponent = component;
                    Objects.requireNonNull(appComponent);
                    return (T) new ReminderWorkerFactory(appComponent);
                }
                case 8:
                    // The whole component shares this one loader, because this case is
                    // DoubleCheck-wrapped.
                    return (T) new DrawableLoader(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
                default:
                    throw new AssertionError(providerId);
            }
        }
    }
}

/*
 * Declares the fragment component type that FragmentComponentImpl extends. FragmentComponentImpl
 * supplies an inject method for each of seven fragment types to meet the interfaces combined here,
 * along with the entry point that hands fragments the view-model factory.
 */
package app.injection;

import app.addsubscription.AddSubscriptionFragmentInjector;
import app.bundled.BundledSubscriptionsFragmentInjector;
import app.premium.PremiumFragmentInjector;
import app.settings.BackupsSettingsFragmentInjector;
import app.settings.ManageRemindersFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.subscriptions.SubscriptionsFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentInjector implements AddSubscriptionFragmentInjector, BundledSubscriptionsFragmentInjector, PremiumFragmentInjector, BackupsSettingsFragmentInjector, ManageRemindersFragmentInjector, SettingsFragmentInjector, SubscriptionsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {

}

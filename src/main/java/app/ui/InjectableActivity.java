/*
 * Base activity that ties itself into Hilt. Its constructor registers a listener that injects it
 * once a context is available. generatedComponent lazily builds one ActivityComponentManager per
 * activity, and the view model factory is wrapped so Hilt can supply view models.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
	/**
	 * volatile is needed so the double-checked creation in generatedComponent() publishes a fully built manager.
	 */
	public volatile ActivityComponentManager componentManager;

	/**
	 * Guards only the one-time creation of componentManager.
	 */
	public final Object lock = new Object();
	/**
	 * Set by InjectOnContextListener just before injecting, so injection runs once per activity
	 * instance.
	 */
	public boolean injected = false;

	public InjectableActivity() {
		InjectOnContextListener listener = new InjectOnContextListener(this);
		addOnContextAvailableListener(listener);
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
		return DefaultViewModelFactories.getActivityFactory(
			this,
			defaultFactory
		);
	}
}

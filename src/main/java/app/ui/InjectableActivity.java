package app.ui;

import t0.u_2;

public abstract class InjectableActivity extends e.f_2 implements o4.b_2 {
	/**
	 * volatile is needed so the double-checked creation in a() publishes a fully built manager.
	 */
	public volatile m4.a_2 componentManager;

	public final Object lock = new Object();
	public boolean injected = false;

	public InjectableActivity() {
		InjectOnContextListener listener = new InjectOnContextListener(this);
		// Injection runs when the context becomes available.
		addOnContextAvailableListener(listener);
	}

	@Override
	public final Object a() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new m4.a_2(this);
				}
			}
		}
		return componentManager.a();
	}

	@Override
	public u_2.b_2 getDefaultViewModelProviderFactory() {
		u_2.b_2 defaultFactory = super.getDefaultViewModelProviderFactory();
		// Intent extras are passed as default arguments. A null intent passes null.
		l4.a_2.c_2 factoryHelper = t0.f_2.c(this, l4.a_2.a_3.class).a();
		return factoryHelper.a(
			this,
			getIntent() != null ? getIntent().getExtras() : null,
			defaultFactory
		);
	}
}

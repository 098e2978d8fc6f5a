package app.support;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

/**
 * The constructor only ever stores an AnalyticsDeferredProxy in target.
 */
public final class BreadcrumbRegistrar implements m.a_2, BreadcrumbSource {
    public final Object target;

    @Override // m.a_2
    public Object apply(Object object) {
        x0.c0_2 database = (x0.c0_2) this.target;
        b1.b_2 supportDatabase = (b1.b_2) object;
        database.h();
        return null;
    }

    public BreadcrumbRegistrar(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.target = analyticsDeferredProxy;
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Registration goes straight to the proxy; this class keeps no state of its own.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }
}

/*
 * Lets the service component fill the injected fields of a CloudMessagingService.
 */
package app.messaging;

import com.ixnenia.solnolix.analytics.messaging.CloudMessagingService;

/**
 * CloudMessagingService casts its service component to this type and calls inject in onCreate.
 */
public interface CloudMessagingServiceInjector {
    /**
     * Sets the injected members of the given service.
     */
    void inject(CloudMessagingService service);
}

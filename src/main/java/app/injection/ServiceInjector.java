/*
 * Declares the service component type: the messaging service's injector plus Hilt's service
 * component.
 */
package app.injection;

import app.messaging.CloudMessagingServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceInjector implements CloudMessagingServiceInjector, GeneratedComponent, ServiceComponent {

}

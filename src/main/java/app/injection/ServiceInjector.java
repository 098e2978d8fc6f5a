package app.injection;

import app.messaging.CloudMessagingServiceInjector;

/**
 * ServiceInjectorImpl extends this. It declares no members of its own.
 */
public abstract class ServiceInjector implements CloudMessagingServiceInjector, o4.a_2 {

}

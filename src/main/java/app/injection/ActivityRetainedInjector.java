package app.injection;

/**
 * ActivityRetainedComponentImpl extends this. It declares no members of its own.
 */
public abstract class ActivityRetainedInjector implements j4.a_2, m4.a_2.a_3, m4.c_2.c_3, o4.a_2 {

}

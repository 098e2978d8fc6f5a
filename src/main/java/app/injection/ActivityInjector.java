package app.injection;

import app.base.BaseActivityInjector;

/**
 * ActivityComponentImpl extends this. It declares no members of its own.
 */
public abstract class ActivityInjector implements BaseActivityInjector, l4.a_2.a_3, m4.f_2.a_2, o4.a_2 {

}

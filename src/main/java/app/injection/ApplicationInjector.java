package app.injection;

/**
 * AppComponent extends this. It declares no members of its own.
 */
public abstract class ApplicationInjector implements SolnolixInjector, m4.c_2.a_2, m4.g_2.a_2, o4.a_2 {

}

package app.injection;

/**
 * ViewModelComponentImpl extends this. It declares no members of its own.
 */
public abstract class ViewModelInjector implements l4.b_2.b_3, o4.a_2 {

}

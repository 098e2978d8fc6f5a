package app.util;

import android.os.Build;
import android.view.View;

import dev.chrisbanes.insetter.R;

import i0.n_2;
import i0.u_2;

import app.functions.l_2;

/**
 * Static helpers that report a failure to a continuation-like object before rethrowing it, and
 * that install an insets handler on a view.
 */
public class CoroutineUtilsKt {
   /**
    * Hands the wrapped exception to completion, then rethrows it unchecked. It never returns
    * normally.
    */
   public static final void resumeWithFailureAndThrow(c5.d_2 completion, Throwable exception) {
      completion.d(y.b_2.c(exception));
      // sneakyThrow always throws. Its RuntimeException return type only lets callers write
      // "throw" so the compiler sees the path end.
      throw sneakyThrow(exception);
   }

   public static final q4.a_2 installInsetter(View view, l_2<? super q4.f_2, a5.g_2> block) {
      q4.f_2 dsl = new q4.f_2();
      block.d(dsl);
      q4.a_2.a_3 builder = dsl.a;
      int animatingTypes;
      // A zero animatingTypes means no animation callback is installed below.
      q4.a_2 insetter = new q4.a_2(builder.a, builder.b, null, 0, animatingTypes = builder.c, builder.d, null);
      int initialStateTag = R.id.insetter_initial_state;
      // The initial state is cached on the view under a tag, so repeated installs reuse the state
      // captured the first time. A tag of any other type is ignored and overwritten.
      Object tag = view.getTag(initialStateTag);
      q4.j_2 initialState = tag instanceof q4.j_2 ? (q4.j_2) tag : null;
      if (initialState == null) {
         initialState = new q4.j_2(view);
         view.setTag(initialStateTag, initialState);
      }
      q4.c_2 insetsListener = new q4.c_2(insetter, initialState);
      n_2.a_2.d(view, insetsListener);
      if (animatingTypes != 0) {
         q4.d_2 animationCallback = new q4.d_2(insetter, view, 1);
         // setWindowInsetsAnimationCallback exists only from API 30.
         if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(new u_2.d_2.a_2(animationCallback));
         } else {
            // Before API 30 the animation callback is driven through an insets listener
            Object listenerTag = view.getTag(androidx.core.R.id.tag_on_apply_window_listener);
            u_2.c_2.a_2 proxyListener = new u_2.c_2.a_2(view, animationCallback);
            view.setTag(androidx.core.R.id.tag_window_insets_animation_callback, proxyListener);
            // The proxy becomes the insets listener only when no other listener is tagged, so an
            // existing one is not replaced.
            if (listenerTag == null) {
               view.setOnApplyWindowInsetsListener(proxyListener);
            }
         }
      }
      view.addOnAttachStateChangeListener(new q4.b_2());
      // Insets are requested only for an attached view.
      if (view.isAttachedToWindow()) {
         view.requestApplyInsets();
      }
      return insetter;
   }

   /**
    * Appends the short class name, '{' and the identity hash in hex. The identity hash keeps
    * distinct instances apart even when hashCode is overridden.
    */
   public static void appendShortClassTag(Object object, StringBuilder builder) {
      if (object == null) {
         builder.append("null");
      } else {
         String simpleName = object.getClass().getSimpleName();
         // Anonymous classes have an empty simple name. For example "com.x.Foo$1" falls back to
         // "Foo$1".
         if (simpleName.length() <= 0) {
            simpleName = object.getClass().getName();
            int lastDot = simpleName.lastIndexOf('.');
            if (lastDot > 0) {
               lastDot++;
               simpleName = simpleName.substring(lastDot);
            }
         }
         builder.append(simpleName);
         builder.append('{');
         builder.append(Integer.toHexString(System.identityHashCode(object)));
      }
   }

   public static final void startIntercepted(c5.d_2<? super a5.g_2> continuation, c5.d_2<?> completion) {
      try {
         u5.f_2.a(d0.a_2.e(continuation), a5.g_2.a, null);
         return;
      } catch (Throwable e) {
         Object failure = y.b_2.c(e);
         ((s5.a_2) completion).d(failure);
         throw e;
      }
   }

   public static void startCancellable(k5.p_2 block, Object receiver, c5.d_2 completion, l_2 onCancellation, int mask) {
      try {
         u5.f_2.a(d0.a_2.e(d0.a_2.d(block, receiver, completion)), a5.g_2.a, null);
         return;
      } catch (Throwable e) {
         resumeWithFailureAndThrow(completion, e);
         // Unreachable because the helper above always throws. It only satisfies the compiler.
         throw null;
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Two start helpers wrap an intercepted resume in a try block. A throw during dispatch reaches the
 * completion continuation as a failed Result and still propagates to the caller.
 * resumeWithFailureAndThrow and sneakyThrow serve that failure path, while appendShortClassTag
 * stands apart and touches no coroutine state.
 */
package app.util;

import android.os.Build;
import android.view.View;

import dev.chrisbanes.insetter.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Static helpers that start coroutines, report a failure to a continuation before rethrowing it,
 * and append a short class tag.
 */
public class CoroutineUtils {
   /**
    * Hands the wrapped exception to completion, then rethrows it unchecked. It never returns
    * normally.
    */
   public static final void resumeWithFailureAndThrow(Continuation completion, Throwable exception) {
      // createFailure wraps the throwable as a failed Result, so completion is resumed with the
      // exception instead of a value.
      completion.resumeWith(ResultKt.createFailure(exception));
      // sneakyThrow always throws. Its RuntimeException return type only lets callers write
      // "throw" so the compiler sees the path end.
      throw sneakyThrow(exception);
   }

   /**
    * Appends the short class name, '{' and the identity hash in hex. The identity hash keeps
    * distinct instances apart even when hashCode is overridden.
    */
   public static void appendShortClassTag(Object object, StringBuilder builder) {
      // A null object appends only the text null, with no brace or hash.
      if (object == null) {
         builder.append("null");
      } else {
         String simpleName = object.getClass().getSimpleName();
         // Anonymous classes have an empty simple name. For example "com.x.Foo$1" falls back to
         // "Foo$1".
         if (simpleName.length() <= 0) {
            simpleName = object.getClass().getName();
            int lastDot = simpleName.lastIndexOf('.');
            // Requiring lastDot > 0 keeps the whole name when there is no package (index -1) or
            // the name starts with a dot.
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

   /**
    * Resumes the intercepted continuation with Unit through its dispatcher, with no cancellation
    * callback. A throw during that resume goes to completion, which must be an AbstractCoroutine
    * or the cast throws, and is then rethrown.
    */
   public static final void startIntercepted(Continuation<? super Unit> continuation, Continuation<?> completion) {
      try {
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
         return;
      } catch (Throwable e) {
         Object failure = ResultKt.createFailure(e);
         ((AbstractCoroutine) completion).resumeWith(failure);
         throw e;
      }
   }

   public static void startCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask) {
      try {
         // createCoroutineUnintercepted binds block to receiver and completion without running it.
         // intercepted wraps it for the context's dispatcher, and resumeCancellableWith starts it
         // with onCancellation passed through.
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, onCancellation);
         return;
      } catch (Throwable e) {
         resumeWithFailureAndThrow(completion, e);
         // Unreachable because the helper above always throws. It only satisfies the compiler.
         throw null;
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged whatever
      // its type.
      throw (T) thrown;
   }
}

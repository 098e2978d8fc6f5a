/*
 * Static helpers used across the app in three groups: character and radix checks, a TLS context
 * and debug labels for Kotlin continuations, and UI helpers that navigate from a BaseActivity or
 * tint views. Both navigation methods build an argument Bundle keyed by NAVIGATION_ strings and
 * pass it to the activity's controller together with createNavOptions, so each screen opened here
 * gets the same animations. describeValue uses identityHashString for its suffix. No method keeps
 * state between calls.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.navigation.NavOptions;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.base.BaseActivity;

import extensions.ViewUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.http.ssl.SSLInitializationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.internal.DispatchedContinuation;

public class AppUtils {
    /**
     * Returns radix unchanged when it lies in Character.MIN_RADIX..MAX_RADIX, 2 to 36 inclusive,
     * and throws otherwise. For radix 37 the message reads "radix 37 was not in valid range
     * 2..36", the range text coming from IntRange's toString.
     */
    public static final int checkRadix(int radix) {
        if (Character.MIN_RADIX <= radix && Character.MAX_RADIX >= radix) {
            return radix;
        }
        throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ").append(new IntRange(Character.MIN_RADIX, Character.MAX_RADIX)).toString());
    }

    /**
     * Null arguments to init make the context use the default key managers, trust managers and
     * random source. Either checked exception is wrapped, with its cause, in the unchecked
     * SSLInitializationException, so callers need no try block.
     */
    public static SSLContext createTlsContext() {
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, null, null);
            return instance;
        } catch (NoSuchAlgorithmException e) {
            throw new SSLInitializationException(e.getMessage(), e);
        } catch (KeyManagementException e) {
            throw new SSLInitializationException(e.getMessage(), e);
        }
    }

    public static final boolean charsEqual(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        // When ignoreCase is false, only exact equality counts.
        if (!ignoreCase) {
            return false;
        }
        // Upper-casing both chars matches pairs like 'a' and 'A'. Lower-casing the two upper forms
        // as well matches letters whose upper forms differ but whose lower forms agree.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(other);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * The identity hash ignores any hashCode override. The hex form has no leading zeros, so 255
     * gives "ff".
     */
    public static final String identityHashString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * isWhitespace accepts tab and newline but rejects the no-break space U+00A0, which
     * isSpaceChar accepts, so the two checks together accept all three.
     */
    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Opens the subscription form in edit mode for the given id, with the edit title taken from
     * resources. A null subscriptionId throws before any Bundle is built.
     */
    public static final void openSubscriptionEdit(BaseActivity baseActivity, String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        Bundle bundle = new Bundle();
        bundle.putString("NAVIGATION_TITLE", baseActivity.getString(R.string.edit_subscription_title));
        bundle.putString("NAVIGATION_ADD_SUBSCRIPTION_ID", subscriptionId);
        // Opens the form to edit the existing subscription, not to add a new one or a bundle.
        bundle.putBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_MODIFICATION", true);
        bundle.putBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_BUNDLE", false);
        baseActivity.getController().navigate(R.id.addSubscriptionFragment, bundle, createNavOptions());
    }

    /**
     * Passes an empty title under the same NAVIGATION_TITLE key that openSubscriptionEdit uses.
     */
    public static final void openEmptyTitleScreen(BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("NAVIGATION_TITLE", "");
        baseActivity.getController().navigate(R.id.emptyFragment, bundle, createNavOptions());
    }

    /**
     * Builds a new NavOptions on each call. The pop animations reuse the enter and exit ones, so
     * going back plays the same animations as going forward.
     */
    public static final NavOptions createNavOptions() {
        return new NavOptions.Builder().setEnterAnim(R.anim.nav_enter).setExitAnim(R.anim.nav_exit).setPopEnterAnim(R.anim.nav_enter).setPopExitAnim(R.anim.nav_exit).build();
    }

    /**
     * The text and the icon get the same color, resolved from ViewUtils.defaultColorId.
     */
    public static final void tintButtonIcon(ExtendedFloatingActionButton extendedFloatingActionButton) {
        Context context = extendedFloatingActionButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        extendedFloatingActionButton.setTextColor(ViewUtils.resolveColor(context, ViewUtils.defaultColorId(context)));
        Drawable icon = extendedFloatingActionButton.getIcon();
        // MODULATE multiplies the icon's pixels by the color, so transparent areas stay
        // transparent. The icon is set again afterwards so the button uses the changed drawable.
        icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ViewUtils.resolveColor(context, ViewUtils.defaultColorId(context)), BlendModeCompat.MODULATE));
        extendedFloatingActionButton.setIcon(icon);
    }

    /**
     * A single-color ColorStateList applies the same tint in every view state.
     */
    public static final void tintImageView(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    public static final void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Builds a debug label for a continuation. A DispatchedContinuation supplies its own text. Any
     * other continuation becomes its toString, "@" and identityHashString, for example
     * "Foo@1b6d3586".
     */
    public static final String describeValue(Continuation<?> continuation) {
        String str;
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        Object result;
        // Concatenation calls continuation's own toString, which may throw. The catch keeps that from
        // escaping.
        try {
            result = continuation + "@" + identityHashString(continuation);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Falls back to the class name when building the description failed.
        if (result instanceof Result.Failure) {
            StringBuilder sb = new StringBuilder();
            sb.append(continuation.getClass().getName());
            sb.append('@');
            sb.append(identityHashString(continuation));
            str = sb.toString();
        } else {
            str = (String) result;
        }
        return str;
    }
}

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
     * Accepts 2 to 36 inclusive, the range Character.digit supports. Anything else, e.g. 40,
     * throws IllegalArgumentException with the value in the message.
     */
    public static final int checkRadix(int i) {
        if (2 <= i && 36 >= i) {
            return i;
        }
        throw new IllegalArgumentException(new StringBuilder("radix ").append(i).append(" was not in valid range ").append(new IntRange(2, 36)).toString());
    }

    public static SSLContext createTlsContext() {
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source select the platform defaults.
            instance.init(null, null, null);
            return instance;
        } catch (NoSuchAlgorithmException e2) {
            throw new SSLInitializationException(e2.getMessage(), e2);
        } catch (KeyManagementException e3) {
            throw new SSLInitializationException(e3.getMessage(), e3);
        }
    }

    public static final boolean charsEqual(char c2, char c3, boolean z) {
        if (c2 == c3) {
            return true;
        }
        // When z is false, only exact equality counts.
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c2);
        char upperCase2 = Character.toUpperCase(c3);
        // Some characters differ in upper case yet agree in lower case, so both forms are checked.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final String simpleClassName(Object obj) {
        Class<?> cls = obj.getClass();
        return cls.getSimpleName();
    }

    public static final String identityHashString(Object obj) {
        // Hex of the identity hash, e.g. 305419896 gives "12345678". It ignores any overridden
        // hashCode.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final boolean isWhitespaceChar(char c2) {
        // isSpaceChar also accepts the non-breaking space U+00A0, which Character.isWhitespace
        // rejects.
        return Character.isWhitespace(c2) || Character.isSpaceChar(c2);
    }

    public static final void openSubscriptionEdit(BaseActivity baseActivity, String str) {
        Intrinsics.checkNotNullParameter(str, "subscriptionId");
        Bundle bundle = new Bundle();
        bundle.putString("NAVIGATION_TITLE", baseActivity.getString(2131886309));
        bundle.putString("NAVIGATION_ADD_SUBSCRIPTION_ID", str);
        // Opens the form to edit the existing subscription str, not to add a new one or a bundle.
        bundle.putBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_MODIFICATION", true);
        bundle.putBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_BUNDLE", false);
        baseActivity.getController().navigate(R.id.addSubscriptionFragment, bundle, createNavOptions());
    }

    public static final void openEmptyTitleScreen(BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("NAVIGATION_TITLE", "");
        baseActivity.getController().navigate(R.id.emptyFragment, bundle, createNavOptions());
    }

    public static final NavOptions createNavOptions() {
        // Both navigation helpers share this, so their transitions match.
        return new NavOptions.Builder().setEnterAnim(R.anim.nav_enter).setExitAnim(R.anim.nav_exit).setPopEnterAnim(R.anim.nav_enter).setPopExitAnim(R.anim.nav_exit).build();
    }

    public static final void tintButtonIcon(ExtendedFloatingActionButton extendedFloatingActionButton) {
        Context context = extendedFloatingActionButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        Context context2 = extendedFloatingActionButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "this.context");
        // The text and the icon are resolved from the same default colour id, so they always
        // match.
        extendedFloatingActionButton.setTextColor(ViewUtils.resolveColor(context, ViewUtils.defaultColorId(context2)));
        Drawable icon = extendedFloatingActionButton.getIcon();
        Context context3 = extendedFloatingActionButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "this.context");
        Context context4 = extendedFloatingActionButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "this.context");
        icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ViewUtils.resolveColor(context3, ViewUtils.defaultColorId(context4)), BlendModeCompat.MODULATE));
        extendedFloatingActionButton.setIcon(icon);
    }

    public static final void tintImageView(ImageView imageView, int i2) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(i2));
    }

    public static final void setTextColorRes(TextView textView, int i2) {
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        textView.setTextColor(i2);
    }

    public static final String describeValue(Continuation<?> dVar) {
        String str;
        if (dVar instanceof DispatchedContinuation) {
            return dVar.toString();
        }
        Object result;
        // Concatenation calls dVar's own toString, which may throw. The catch keeps that from
        // escaping.
        try {
            result = dVar + "@" + identityHashString(dVar);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Falls back to the class name when building the description failed.
        if (result instanceof Result.Failure) {
            StringBuilder sb = new StringBuilder();
            sb.append(dVar.getClass().getName());
            sb.append('@');
            sb.append(identityHashString(dVar));
            str = sb.toString();
        } else {
            str = (String) result;
        }
        return str;
    }
}

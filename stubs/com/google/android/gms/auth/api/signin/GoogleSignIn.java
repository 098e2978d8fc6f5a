/*
 * Stand-in for Google Sign-In's entry point (play-services-auth): a sign-in service, not rebuilt
 * here. The sign-in intent is the platform's account chooser; the account name its result carries
 * (AccountManager.KEY_ACCOUNT_NAME) becomes the signed-in account, kept in the app's preferences
 * until signOut. A result without an account fails the Task with an ApiException, as a failed or
 * cancelled sign-in does.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String KEY_ACCOUNT = "signed_in_account";

    // The result intent carries no context, so the one of the client that started the sign-in is used.
    private static Context signInContext;

    private GoogleSignIn() {
    }

    /**
     * The options are ignored in this stub, unlike the real getClient, which builds its client
     * from them, so requested scopes take no effect here.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        signInContext = context.getApplicationContext();
        return new GoogleSignInClient(signInContext);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = preferences(context).getString(KEY_ACCOUNT, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null || signInContext == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        preferences(signInContext).edit().putString(KEY_ACCOUNT, name).apply();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}

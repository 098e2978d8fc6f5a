/*
 * Stand-in for play-services-auth's GoogleSignInClient (sign-in service, not rebuilt): the sign-in
 * intent picks a Google account with the platform's account chooser; signOut forgets the account.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{GoogleSignInAccount.ACCOUNT_TYPE}, null, null, null, null);
    }

    /**
     * The Task returned here is already complete, while the real signOut finishes asynchronously.
     */
    public Task<Void> signOut() {
        GoogleSignIn.preferences(context).edit().remove(GoogleSignIn.KEY_ACCOUNT).apply();
        return Tasks.forResult(null);
    }
}

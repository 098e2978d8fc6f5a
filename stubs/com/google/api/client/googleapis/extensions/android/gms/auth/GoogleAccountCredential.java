/*
 * Stand-in for google-api-client-android's GoogleAccountCredential (OAuth tokens from the
 * sign-in service, not rebuilt): it names the context and the selected account, which the Drive
 * stand-in uses to find that account's files. No token is fetched.
 */
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {

    private final Context context;
    private Account selectedAccount;

    private GoogleAccountCredential(Context context) {
        this.context = context;
    }

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential(context);
    }

    public final Context getContext() {
        return context;
    }

    public final Account getSelectedAccount() {
        return selectedAccount;
    }

    public final void setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    /**
     * This adds nothing to the request, whereas the real credential hooks each request to attach
     * an OAuth access token.
     */
    @Override
    public void initialize(HttpRequest request) {
    }
}

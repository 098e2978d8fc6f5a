/*
 * Stand-in for play-services-auth's GoogleSignInAccount (sign-in service, not rebuilt): the
 * signed-in Google account by its name.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/**
 * This stub keeps only a name, while the real account also carries email, id and tokens.
 */
public class GoogleSignInAccount {

    static final String ACCOUNT_TYPE = "com.google";

    private final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }

    public Account getAccount() {
        return new Account(name, ACCOUNT_TYPE);
    }
}

/*
 * Stand-in for play-services-auth's GoogleSignInOptions (sign-in service, not rebuilt): the
 * builder members the app calls; the stand-in sign-in asks for no scopes, so none are kept.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        /**
         * The scope is dropped here; the real builder adds it to the requested scopes.
         */
        public Builder requestScopes(Scope scope) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}

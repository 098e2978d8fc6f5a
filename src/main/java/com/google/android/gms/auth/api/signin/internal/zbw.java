package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import u0.a_2;

import v0.b_2;

public final class zbw implements a_2.a_3<Void> {

    public final SignInHubActivity zba;

    /**
     * The zbv argument is not stored.
     */
    public zbw(SignInHubActivity hubActivity, zbv zbv) {
        this.zba = hubActivity;
    }

    @Override
    public final b_2<Void> onCreateLoader(int i, Bundle bundle) {
        return new zbc(zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(b_2<Void> loader, Void arg) {
        // setResult is called before finish so the result is attached before the activity closes.
        // The Void argument is ignored.
        zba.setResult(SignInHubActivity.zba(zba), SignInHubActivity.zbb(zba));
        zba.finish();
    }

    @Override
    public final void onLoaderReset(b_2<Void> loader) {
    }
}

/*
 * After Google sign-in succeeds, builds a Drive client authorized for the signed-in account,
 * stores it in the GoogleDriveStorage and then calls the success listener. The three untyped
 * fields carry the constructor's arguments, and onSuccess restores their types by casting. The
 * other two constructors fill the same fields in the same order.
 */
package app.reporting;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.ixnenia.solnolix.R;

import app.drive.GoogleDriveStorage;
import app.functions.SuccessCallback;
import app.ui.ScreenFragment;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class DriveSignInCallback implements OnSuccessListener {

	// For the Drive sign-in use these hold the fragment, the storage and the listener, in that order.
	public final Object owner;
	public final Object storage;
	public final Object listener;

	/**
	 * Usable only on an instance from the sign-in constructor. With either other constructor, the
	 * first cast throws ClassCastException.
	 */
	@Override
	public void onSuccess(Object result) {
		Fragment fragment = (ScreenFragment)DriveSignInCallback.this.owner;
		GoogleDriveStorage storage = (GoogleDriveStorage)DriveSignInCallback.this.storage;
		SuccessCallback successListener = (SuccessCallback)DriveSignInCallback.this.listener;
		// The sign-in task delivers the account as its result.
		GoogleSignInAccount googleAccount = (GoogleSignInAccount)result;
		// Each value is checked before use; a null one throws at once, and the exception names
		// that value.
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		Intrinsics.checkNotNullParameter(storage, "storage");
		Intrinsics.checkNotNullParameter(successListener, "successListener");
		Intrinsics.checkNotNullParameter(googleAccount, "googleAccount");

		// requireContext throws if the fragment is detached. The drive.file scope limits access to
		// files this app creates or opens.
		GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(fragment.requireContext(), Collections.singleton("https://www.googleapis.com/auth/drive.file"));
		// Ties the credential to the signed-in account, since requests cannot be authorized
		// without a selected account.
		credential.setSelectedAccount(googleAccount.getAccount());
		// NetHttpTransport sends the requests and GsonFactory parses the JSON. The application
		// name, taken from the app_name string, is sent in the User-Agent header.
		Drive drive = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
				.setApplicationName(fragment.requireContext().getString(R.string.app_name))
				.build();
		// Throws if build returned null; the message quotes the builder expression.
		Intrinsics.checkNotNullExpressionValue(drive, "Builder(NetHttpTransport(), GsonFactory(), credential)\n                    .setApplicationName(fragment.requireContext().getString(R.string.app_name))\n                    .build()");
		// The client is stored before the listener runs, so the listener can already use it.
		storage.drive = drive;
		successListener.invoke();
	}

	/**
	 * Sign-in use: the fragment supplies the context, storage receives the client, and listener
	 * runs last.
	 */
	public DriveSignInCallback(ScreenFragment owner, GoogleDriveStorage storage, SuccessCallback listener) {
		this.owner = owner;
		this.storage = storage;
		this.listener = listener;
	}

	/**
	 * Stores its three arguments in owner, storage and listener, in that order.
	 */
	public DriveSignInCallback(FirebaseRemoteConfig remoteConfig, Task frcSetResultTask, Task frcSetTimestampTask) {
		this.owner = remoteConfig;
		this.storage = frcSetResultTask;
		this.listener = frcSetTimestampTask;
	}
	/**
	 * Likewise for the event store, the transport context and the event.
	 */
	public DriveSignInCallback(SQLiteEventStore eventStore, TransportContext transportContext, EventInternal eventInternal) {
		this.owner = eventStore;
		this.storage = transportContext;
		this.listener = eventInternal;
	}
}

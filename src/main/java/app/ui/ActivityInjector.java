/*
 * Declares the hook that injects dependencies into a BaseActivity.
 */
package app.ui;

import com.ixnenia.solnolix.base.BaseActivity;

public interface ActivityInjector {
    void inject(BaseActivity activity);
}

/*
 * Updates the host activity's toolbar whenever navigation moves to a destination that supplies a
 * title under the NAVIGATION_TITLE argument. With no arguments, or without that key, nothing is
 * changed, so the toolbar keeps its previous state.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ixnenia.solnolix.R;
import com.ixnenia.solnolix.tools.extensions.ViewAnimations;

import com.ixnenia.solnolix.base.BaseActivity;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {

    public final BaseActivity activity;

    public DestinationChangedListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        String title;
        if (arguments == null) {
            title = null;
        } else {
            title = arguments.getString("NAVIGATION_TITLE");
        }
        if (title != null) {
            // For a titled destination, the toolbar fades in over 100 ms and takes the title and
            // style. It then becomes the support action bar, gets an up handler that navigates up
            // or finishes the activity, and loses any positive elevation.
            ViewAnimations.INSTANCE.fadeIn(activity.binding.containerToolbar, 100L);
            activity.binding.containerToolbar.setTitle(title);
            activity.binding.containerToolbar.setTitleTextAppearance(activity, R.style.TextAppearance_Solnolix_Toolbar);
            activity.setSupportActionBar(activity.binding.containerToolbar);
            activity.binding.containerToolbar.setNavigationOnClickListener(new ClickHandler(activity));
            if (activity.binding.containerToolbar.getElevation() > 0.0F) {
                activity.binding.containerToolbar.setElevation(0.0F);
            }
        }
    }
}

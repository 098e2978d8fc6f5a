package actions

import android.view.View
import app.ui.clicks.FragmentClickListener
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment

/** Opens the device-specs app (Castro): the Other apps branch of the shared FragmentClickListener. */
fun OtherAppsFragment.deviceSpecsClickHandler(): View.OnClickListener = FragmentClickListener(this)

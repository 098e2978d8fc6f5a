/*
 * Shows the screen for managing reminders. On view creation it asks `ManageRemindersViewModel` to
 * load data, then observes its progress, applied-state and subscriptions LiveData through adapter
 * objects bound to this fragment. The apply button's clicks also go to this fragment.
 * Navigation-bar insets are applied as padding on the data view and as margin on the apply button.
 */
package com.ixnenia.solnolix.screens.settings_fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.FragmentSettingsManageRemindersBinding
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.ManageRemindersViewModel
import app.binding.viewBinding
import app.clicks.FragmentClickListener
import app.settings.InjectableManageRemindersFragment
import app.settings.RemindersDataNavigationBarPadding
import app.settings.NavigationBarMargin
import app.support.UiCallbackAdapter
import app.support.AppUtils
import app.reporting.FragmentCallback
import app.reporting.SettingsFragmentCallback
import dev.chrisbanes.insetter.applyInsetter
import helpers.DrawableLoader
import javax.inject.Inject

class ManageRemindersFragment : InjectableManageRemindersFragment("Manage reminders", R.layout.fragment_settings_manage_reminders) {

    val binding by viewBinding(this, FragmentSettingsManageRemindersBinding::bind)

    val viewModel: ManageRemindersViewModel by viewModels()

    @Inject
    lateinit var drawableLoader: DrawableLoader
    internal var reminders: MutableList<String> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts before the observers are attached. This still works because LiveData
        // delivers its latest value to an observer when it is added.
        viewModel.retrieveData()

        // All three observers use `viewLifecycleOwner`, so they stop when the view is destroyed
        // and are added again if the view is recreated.
        viewModel.inProgress.observe(viewLifecycleOwner, UiCallbackAdapter(this))
        viewModel.remindersApplied.observe(viewLifecycleOwner, SettingsFragmentCallback(this))
        viewModel.subscriptions.observe(viewLifecycleOwner, FragmentCallback(this))

        binding.settingsManageRemindersApply.setOnClickListener(FragmentClickListener(this))
        AppUtils.tintButtonIcon(binding.settingsManageRemindersApply)
        binding.settingsManageRemindersData.applyInsetter(RemindersDataNavigationBarPadding)
        // The apply button takes the inset as margin rather than padding, so the button itself
        // moves above the navigation bar.
        binding.settingsManageRemindersApply.applyInsetter(NavigationBarMargin)

    }

}

package com.ixnenia.solnolix.screens.bundled_subscriptions_fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import bundled.AddOwnClickListener
import bundled.ButtonInsets
import bundled.ListInsets
import bundled.TitledScreenFragment
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.FragmentBundledSubscriptionsBinding
import insets.applyInsetter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.subscription.listeners.ResultObserver
import settings.Settings
import utils.viewBinding
import widgets.tintButtonIcon

class BundledSubscriptionsFragment : TitledScreenFragment(
        title = "Bundled subscriptions",
        layoutRes = R.layout.fragment_bundled_subscriptions
) {

    @Inject
    lateinit var settings: Settings

    private val binding by viewBinding(FragmentBundledSubscriptionsBinding::bind)
    private val viewModel by viewModels<BundledSubscriptionsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            bundleSubscriptionsData.setInstance(baseActivity)
            // Tied to viewLifecycleOwner so the observer is removed with the view.
            viewModel.state.observe(viewLifecycleOwner, ResultObserver(this@BundledSubscriptionsFragment))

            bundleSubscriptionsButtonAddOwn.setOnClickListener(AddOwnClickListener(this@BundledSubscriptionsFragment))
            bundleSubscriptionsButtonAddOwn.tintButtonIcon()

            bundleSubscriptionsData.applyInsetter(ListInsets)
            bundleSubscriptionsButtonAddOwn.applyInsetter(ButtonInsets)
        }

        // Loads the bundled subscriptions off the main thread and publishes them to the observed state
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // postValue, not a direct assignment, because this runs on Dispatchers.Default and
            // LiveData allows direct assignment only on the main thread.
            viewModel.state.postValue(viewModel.bundledSubscriptionsRepository.getBundledSubscriptions())
        }
    }
}

/*
 * Shows the bundled subscriptions list. The list and the add-own button are set up first. A
 * background coroutine then asks the view model's repository for the subscriptions and posts the
 * result into the view model's LiveData, where the ResultObserver picks it up once loading
 * finishes.
 */
package com.ixnenia.solnolix.screens.bundled_subscriptions_fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import bundled.AddOwnClickListener
import app.subscription.listeners.NavigationBarMargin
import app.subscription.listeners.NavigationBarPadding
import bundled.InjectableBundledSubscriptionsFragment
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.FragmentBundledSubscriptionsBinding
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.subscription.listeners.ResultObserver
import helpers.DrawableLoader
import app.binding.viewBinding
import app.support.AppUtils

class BundledSubscriptionsFragment : InjectableBundledSubscriptionsFragment(
        title = "Bundled subscriptions",
        layoutRes = R.layout.fragment_bundled_subscriptions
) {

    @Inject
    lateinit var drawableLoader: DrawableLoader

    val binding by viewBinding(FragmentBundledSubscriptionsBinding::bind)
    /**
     * Scoped to this fragment, so the LiveData and any value already loaded survive configuration
     * changes.
     */
    private val viewModel by viewModels<BundledSubscriptionsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            bundleSubscriptionsList.setInstance(baseActivity)
            // Bound to viewLifecycleOwner, so a recreated view gets the last posted value again
            // and no updates reach a destroyed view.
            viewModel.state.observe(viewLifecycleOwner, ResultObserver(this@BundledSubscriptionsFragment))

            bundleSubscriptionsButtonAddOwn.setOnClickListener(AddOwnClickListener(this@BundledSubscriptionsFragment))
            AppUtils.tintButtonIcon(bundleSubscriptionsButtonAddOwn)

            bundleSubscriptionsList.applyInsetter(NavigationBarPadding)
            bundleSubscriptionsButtonAddOwn.applyInsetter(NavigationBarMargin)
        }

        // Loads the bundled subscriptions off the main thread and publishes them to the observed state
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // postValue is used instead of setValue because this runs on Dispatchers.Default. The
            // job belongs to viewModelScope, not the view, and a new load starts on every
            // onViewCreated.
            viewModel.state.postValue(viewModel.bundledSubscriptionsRepository.getBundledSubscriptions())
        }
    }
}

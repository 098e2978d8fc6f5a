/*
 * Screen for adding or modifying one subscription. It reads an id, a bundle flag and a
 * modification flag from its arguments, then starts an IO coroutine on the view model scope to
 * load the subscription. It observes the view model's two LiveData holders with observers that
 * receive this fragment. A colour pick writes into the subscription and tints the preview, the
 * icon holder and the icon. Arguments are cleared when the view is destroyed, so a later view
 * creation reads only the defaults.
 */
package com.ixnenia.solnolix.screens.add_subscription_fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.databinding.FragmentAddSubscriptionBinding
import app.binding.viewBinding
import app.colorpicker.ColorPickerListener
import app.sorting.CurrencyFormatter
import helpers.DrawableLoader
import app.subscription.listeners.NavigationBarPadding
import app.subscription.listeners.NavigationBarMargin
import app.subscription.listeners.GetSubscriptionCoroutine
import app.subscription.listeners.ResultObserver
import app.subscription.listeners.InjectableAddSubscriptionFragment
import app.observers.SubscriptionSavedObserver
import app.support.UiCallbackAdapter
import app.support.AppUtils
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AddSubscriptionFragment : InjectableAddSubscriptionFragment("Add subscription", R.layout.fragment_add_subscription), ColorPickerListener {

    val binding by viewBinding(this, FragmentAddSubscriptionBinding::bind)

    val viewModel: AddSubscriptionViewModel by viewModels()

    lateinit var currencyFormatter: CurrencyFormatter
    lateinit var iconsHandler: DrawableLoader

    var isModification = false

    /**
     * Must be assigned before onColorSelected runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscription: Subscription

    override fun onColorSelected(position: Int, color: Int) {
        subscription.color = color
        binding.addSubscriptionColorPreview.backgroundTintList = ColorStateList.valueOf(color)
        // Reads the colour back from subscription, which was set two lines above, so all three
        // views get the same value.
        binding.addSubscriptionIconHolder.background.setTint(subscription.color)
        AppUtils.tintImageView(binding.addSubscriptionIcon, subscription.color)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here means a recreated view finds no flags: both booleans fall back to false.
        requireArguments().clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindScrollView(binding.addSubscriptionLayoutScroll)
        val subscriptionId = requireArguments().getString("NAVIGATION_ADD_SUBSCRIPTION_ID", "")
        val isBundle = requireArguments().getBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_BUNDLE", false)
        // The current field value is the default, so a missing key keeps whatever isModification
        // already holds.
        isModification = requireArguments().getBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_MODIFICATION", isModification)
        viewModel.viewModelScope.launch(Dispatchers.IO, block = GetSubscriptionCoroutine(isBundle, viewModel, subscriptionId))
        // Reading value on the lazy creates the LiveData on first access; observing with
        // viewLifecycleOwner ends the observation when the view is destroyed.
        viewModel.savedState.value.observe(
            viewLifecycleOwner,
            SubscriptionSavedObserver(this)
        )
        viewModel.subscriptionState.value.observe(
            viewLifecycleOwner,
            ResultObserver(this)
        )
        binding.addSubscriptionLayoutContainer.applyInsetter(NavigationBarPadding)
        binding.addSubscriptionButtonFinish.applyInsetter(NavigationBarMargin)
        // Example: with the flag true the button reads add_button_modify with ic_done; otherwise
        // it reads add_button_add with ic_add.
        if (isModification) {
            binding.addSubscriptionButtonFinish.setText(R.string.add_button_modify)
            binding.addSubscriptionButtonFinish.setIconResource(R.drawable.ic_done)
        } else {
            binding.addSubscriptionButtonFinish.setText(R.string.add_button_add)
            binding.addSubscriptionButtonFinish.setIconResource(R.drawable.ic_add)
        }
        binding.addSubscriptionLayoutScroll.setOnScrollChangeListener(UiCallbackAdapter(binding.addSubscriptionButtonFinish))
        // Runs after the icon is chosen above, so the tint applies to whichever icon was set.
        AppUtils.tintButtonIcon(binding.addSubscriptionButtonFinish)
    }
}

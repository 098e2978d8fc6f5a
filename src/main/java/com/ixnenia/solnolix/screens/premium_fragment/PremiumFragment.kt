/*
 * Shows the premium screen. It shows or hides a sale button based on a remote config flag and sets
 * the title spacing to match. It also makes links in the body text clickable and wires the main
 * button to the obtain handler.
 */
package com.ixnenia.solnolix.screens.premium_fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.FragmentPremiumBinding
import app.remoteconfig.RemoteConfigManager
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import listeners.obtainClickHandler
import app.settings.NavigationBarPadding
import premium.InjectablePremiumFragment
import androidx.core.view.updatePadding
import utils.dipToPixel
import app.binding.viewBinding

class PremiumFragment : InjectablePremiumFragment(
        title = "Get Premium",
        layoutRes = R.layout.fragment_premium
) {

    private val binding by viewBinding(FragmentPremiumBinding::bind)

    @Inject
    lateinit var salesConfig: RemoteConfigManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch is started but not awaited, so the check below reads isSalePromotionEnabled as
        // it stands at this moment.
        salesConfig.remoteConfig.fetchAndActivate()
        if (salesConfig.isSalePromotionEnabled) {
            binding.button1.visibility = View.VISIBLE
            // With the sale button visible the title keeps no bottom gap. When the button is gone,
            // dipToPixel(36) restores space below the title.
            binding.premiumTitle.updatePadding(bottom = dipToPixel(0))
        } else {
            binding.button1.visibility = View.GONE
            binding.premiumTitle.updatePadding(bottom = dipToPixel(36))
        }

        binding.apply {
            bindScrollView(premiumLayoutScroll)
            // LinkMovementMethod makes link spans in this text respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            button.setOnClickListener(this@PremiumFragment.obtainClickHandler())
            premiumLayoutContainer.applyInsetter(NavigationBarPadding)
        }
    }

}

/*
 * Selects one inset type on an Insetter builder and hands PaddingBlock to apply it, so that inset
 * is added to the view as padding.
 */
package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Differs from NavigationBarMargin only in its final lambda, PaddingBlock.
 */
internal object NavigationBarPadding : (InsetterDsl) -> Unit {
    override fun invoke(builder: InsetterDsl) {
        // Only the second inset type flag is switched on.
        builder.type(false, true, false, false, false, false, false, false, PaddingBlock)
    }
}

/*
 * Selects one inset type on an Insetter builder and hands MarginBlock to apply it, so the view
 * gains margin for that inset instead of padding.
 */
package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Same flags as NavigationBarPadding; only the final lambda, MarginBlock, differs.
 */
internal object NavigationBarMargin : (InsetterDsl) -> Unit {
    override fun invoke(builder: InsetterDsl) {
        // Only the second inset type flag is switched on.
        builder.type(false, true, false, false, false, false, false, false, MarginBlock)
    }
}

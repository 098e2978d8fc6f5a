package app.dialogs

/** Open on the promotion dialog: shows the premium offer, like the limit dialog's action. */
typealias PromotionDialogListener = AlertClickListener

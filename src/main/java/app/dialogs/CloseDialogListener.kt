package app.dialogs

/** Cancel on the push dialogs: only dismisses, like the other dismiss listeners. */
typealias CloseDialogListener = DismissSaveListener

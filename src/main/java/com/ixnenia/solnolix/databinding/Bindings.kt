package com.ixnenia.solnolix.databinding

import android.view.View

/**
 * Looks up a view that the bound layout must hold (the view itself or one below it), failing the
 * way generated view bindings do when it is missing.
 */
internal fun <T : View> View.bound(id: Int): T =
    findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

package utils

import androidx.fragment.app.Fragment
import app.util.dpToPx

/** Pixels for dp density-independent pixels on this fragment's screen. */
fun Fragment.dipToPixel(dp: Int): Int = dp.toFloat().dpToPx(requireContext())

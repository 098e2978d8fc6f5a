/*
 * Gives the host activity's support action bar an elevation of 3 through dpToPx whenever content
 * can still scroll up, and 0 at the very top.
 */
package com.ixnenia.magta.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import app.util.dpToPx

class ElevationScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    /**
     * Must be set through setInstance before the first scroll, since onScrollChanged reads it
     * unguarded.
     */
    private lateinit var activity: AppCompatActivity

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        if (canScrollVertically(-1)) {
            activity.supportActionBar!!.elevation = 3f.dpToPx(context).toFloat()
        } else {
            activity.supportActionBar!!.elevation = 0f
        }

    }

    fun setInstance(activity: AppCompatActivity) {
        this.activity = activity
    }

}

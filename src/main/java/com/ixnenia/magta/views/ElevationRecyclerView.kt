/*
 * Raises the host activity's support action bar while the list is scrolled away from the top and
 * drops it flat at the top; setInstance or instance must run before the first scroll callback.
 */
package com.ixnenia.magta.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx

class ElevationRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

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

    /** The same activity as a property, for callers that assign it. */
    var instance: AppCompatActivity
        /**
         * Renamed accessors keep the property's getter and setter from clashing on the JVM with
         * setInstance.
         */
        @JvmName("getActivityInstance") get() = activity
        @JvmName("setActivityInstance") set(value) = setInstance(value)

}

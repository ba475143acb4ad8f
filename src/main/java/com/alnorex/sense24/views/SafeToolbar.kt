/*
 * A Material toolbar that, in every constructor, applies a custom title style, shows a back arrow
 * and makes that arrow trigger the hosting activity's back handling.
 */
package com.alnorex.sense24.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar
import com.alnorex.sense24.R

class SafeToolbar : MaterialToolbar {

    constructor(context: Context) : super(context){
        setTitleTextAppearance(context, R.style.CustomToolbarTextAppearance)
     setNavigationIcon(R.drawable.ic_arrow_back)
        // The context must be an Activity; any other context makes this cast throw when the arrow
        // is tapped.
        setNavigationOnClickListener { ((context as Activity).onBackPressed()) }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setTitleTextAppearance(context, R.style.CustomToolbarTextAppearance)
        setNavigationIcon(R.drawable.ic_arrow_back)
        setNavigationOnClickListener { ((context as Activity).onBackPressed()) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        setTitleTextAppearance(context, R.style.CustomToolbarTextAppearance)
        setNavigationIcon(R.drawable.ic_arrow_back)
        setNavigationOnClickListener { ((context as Activity).onBackPressed()) }
    }
}

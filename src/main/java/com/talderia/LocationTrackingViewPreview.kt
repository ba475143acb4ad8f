/*
 * Defines a ConstraintLayout that inflates its own preview layout and fills it with placeholder
 * coordinates and the current date and time. It registers a lazily built LocationUpdateListener
 * with the shared LocationRoot manager, so each new location rewrites the coordinate text and each
 * new LocationData rewrites the address. After either update, callBack runs. The listener is added
 * at construction and on every attach, and removed on detach.
 */
package com.talderia

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnorex.sense24.databinding.ViewLocationTrackingPreviewBinding
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocationTrackingViewPreview : ConstraintLayout {

    /**
     * Set in init, before the listener can be registered, so the update callbacks always find it
     * ready.
     */
    lateinit var binding: ViewLocationTrackingPreviewBinding

    /**
     * Does nothing until addCallback replaces it; it runs after every coordinate or address
     * update.
     */
    var callBack = { }

    /**
     * One object is kept for the view's lifetime, so the add and remove calls pass the same
     * uuid-identified listener.
     */
    val locationUpdateListener by lazy {
        LocationUpdateListener(object :
            LocationUpdateListener.ILocationUpdate {

            override fun onLocation(location: Location) {

                // Produces text such as "Lat: 3.64 , Lng: 6.54", replacing the placeholder set in
                // init.
                binding.latlng.text = "Lat: " + location.latitude+" , Lng: "+location.longitude
                callBack()
            }

            override fun onLocationData(locationData: LocationData) {
                binding.switcherAddress.setText(locationData.full_address)
                callBack()
            }

        })
    }

    private var bgColr = Color.parseColor("#FF000000")
    init{
        binding =
            ViewLocationTrackingPreviewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Placeholder coordinates shown until the first location arrives.
        binding.latlng.text = "Lat: 3.645456 , Lng: 6.5454"
        // Pattern gives the full weekday name, day, short month, year, then 12-hour time without
        // an AM/PM marker; it is set once at construction.
        binding.currentLocationLabel.text =
            SimpleDateFormat("EEEE dd MMM yyyy | hh:mm:ss", Locale.getDefault()).format(
                Date(System.currentTimeMillis()))
        // Registered at construction as well as on attach; if the view is never attached,
        // onDetachedFromWindow never runs and the listener stays registered.
        LocationRoot.getInstance()?.locationListenerManager?.addListener(locationUpdateListener)

    }

    private fun getHighlightText(context: Context, allText: String): SpannableString? {
        val highlightedText = SpannableString(allText)
        val fcsRed = ForegroundColorSpan(bgColr)
        highlightedText.setSpan(
            fcsRed,
            allText.indexOf("Lat: ") + "Lat: ".length,
            allText.indexOf(','),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        highlightedText.setSpan(
            fcsRed,
            allText.indexOf("Lng: ") + "Lng: ".length,
            allText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return highlightedText
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added again on each attach, so a view detached and attached again keeps getting updates.
        LocationRoot.getInstance()?.locationListenerManager?.addListener(locationUpdateListener)
    }

    override fun onDetachedFromWindow() {
        // Removal happens before the superclass detach, so updates stop before the view leaves the
        // window.
        LocationRoot.getInstance()?.locationListenerManager?.removeListener(locationUpdateListener)
        super.onDetachedFromWindow()
    }

    fun addCallback(cb: () -> Unit) {
        // Replaces any earlier callback, so only the most recent one runs.
        callBack = cb
    }

    /**
     * Each constructor delegates to the matching superclass constructor and then runs init, so
     * every inflation path builds the binding and registers the listener.
     */
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(
        context,
        attrs,
        defStyle
    )
}

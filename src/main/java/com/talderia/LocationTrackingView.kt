/*
 * A ConstraintLayout that shows latitude, longitude and address in animated text switchers, and
 * switches between a loading group, a location group and a prompt to turn on GPS. Construction
 * inflates the layout, registers a receiver for location provider changes, and picks the starting
 * group from whether the GPS provider is enabled. Updates come through one listener added to
 * LocationRoot's listener manager; each update reveals the location group, writes the values and
 * forwards them to additionalCallBack. The receiver stays registered until unregisterReceiver is
 * called, because detaching removes only the location listener.
 */
package com.talderia

import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.content.Intent.CATEGORY_DEFAULT
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ViewLocationTrackingBinding
import com.alnorex.sense24.libraries.easy_way_location.LocationData

class LocationTrackingView : ConstraintLayout {

    /**
     * Assigned in init before the first checkIfGpsOn call; calling checkIfGpsOn before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manager: LocationManager

    /**
     * While true, both listener callbacks return at once, so the switchers, the group visibility
     * and additionalCallBack are all left unchanged.
     */
    var suspendUpdates = false

    /**
     * Each call gets exactly one non-null argument: coordinate updates pass (null, location) and
     * address updates pass (locationData, null).
     */
    var additionalCallBack : (LocationData?, Location?) -> Unit = { _, _ ->

    }

    /**
     * Lazy creation keeps a single instance, so removeListener in onDetachedFromWindow receives
     * the same object that was added.
     */
    val locationUpdateListener by lazy {
        LocationUpdateListener(object : LocationUpdateListener.ILocationUpdate {
            override fun onLocation(location: Location) {
                if (suspendUpdates) return
                hideLoading()
                binding.latitudeTxt.setText(location.latitude.toString())
                binding.longitudeTxt.setText(location.longitude.toString())
                additionalCallBack(null, location)
            }

            override fun onLocationData(locationData: LocationData) {
                if (suspendUpdates) return
                hideLoading()
                binding.switcherAddress.setText(locationData.full_address)
                additionalCallBack(locationData, null)

            }

        })
    }

    /**
     * Shows the loading group rather than the location, since hideLoading reveals the location
     * only when the first update arrives.
     */
    val onGpsTurnedOn by lazy {
        fun() {
            binding.loadingGroup.visibility = View.VISIBLE
            binding.currentLocationGroup.visibility = View.GONE

            binding.gpsTurnOnGroup.visibility = View.GONE
        }
    }

    val onGpsTurnedOff by lazy {
        fun() {
            binding.loadingGroup.visibility = View.GONE
            binding.currentLocationGroup.visibility = View.GONE

            binding.gpsTurnOnGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Initialized before init runs, so it reads the two lazy callbacks above; which callback runs
     * for a given broadcast is decided inside GpsLocationReceiver.
     */
    val gpsReceiver = DemoGPSActivity.GpsLocationReceiver(onGpsTurnedOn, onGpsTurnedOff)

    private lateinit var binding: ViewLocationTrackingBinding


    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }

    private fun init(){
        binding = ViewLocationTrackingBinding.inflate(LayoutInflater.from(context), this, true)

        val animsHorizontal = intArrayOf(R.anim.slide_in_left, R.anim.slide_out_right)
        val animsVertical = intArrayOf(R.anim.slide_in_top, R.anim.slide_out_bottom)

        // This starting state is replaced right away by whichever GPS callback runs at the end of
        // init; both set this group to GONE.
        binding.currentLocationGroup.visibility = View.INVISIBLE

        binding.loadingGroup.visibility = View.VISIBLE

        for (switcher in listOf<TextSwitcher>(binding.switcherAddress)) {
            // Set the in and out slide animations
            switcher.setInAnimation(AnimationUtils.loadAnimation(switcher.context, animsHorizontal[0]))
            switcher.setOutAnimation(AnimationUtils.loadAnimation(switcher.context, animsHorizontal[1]))

            // The factory builds the child views the switcher alternates between, inflated without
            // a parent so the switcher can add them itself.
            switcher.setFactory {
                val textView = LayoutInflater.from(switcher.context)
                    .inflate(R.layout.txt_view_switcher, null, false)
                textView
            }

        }

        for (switcher in listOf<TextSwitcher>(binding.latitudeTxt)) {
            // Set the in and out slide animations
            switcher.setInAnimation(AnimationUtils.loadAnimation(switcher.context, animsVertical[0]))
            switcher.setOutAnimation(AnimationUtils.loadAnimation(switcher.context, animsVertical[1]))

            switcher.setFactory {
                val textView = LayoutInflater.from(switcher.context)
                    .inflate(R.layout.txt_view_switcher, null, false)
                textView
            }

        }

        for (switcher in listOf<TextSwitcher>(binding.longitudeTxt)) {
            // Set the in and out slide animations
            switcher.setInAnimation(AnimationUtils.loadAnimation(switcher.context, animsVertical[0]))
            switcher.setOutAnimation(AnimationUtils.loadAnimation(switcher.context, animsVertical[1]))

            switcher.setFactory {
                val textView = LayoutInflater.from(switcher.context)
                    .inflate(R.layout.txt_view_switcher, null, false)
                textView
            }

        }

        val filter = IntentFilter()
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        filter.addCategory(CATEGORY_DEFAULT)

        // Stays registered until unregisterReceiver is called, even after the view is detached.
        context.registerReceiver(gpsReceiver, filter)

        manager = context.getSystemService(LOCATION_SERVICE) as LocationManager


        // With GPS off the turn-on prompt shows; with GPS on the loading group shows until the
        // first update calls hideLoading.
        if (!checkIfGpsOn()){
            onGpsTurnedOff.invoke()
        } else{
            onGpsTurnedOn.invoke()
        }

        binding.turnOnGpsAction.setOnClickListener {
            // Opens the system location settings; the view changes only when the provider-change
            // broadcast reaches gpsReceiver.
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }


        // onAttachedToWindow adds this same instance again when the view is attached.
        LocationRoot.getInstance()?.locationListenerManager?.addListener(locationUpdateListener)
    }






    fun checkIfGpsOn() : Boolean{
        return  manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun unregisterReceiver(){
        context.unregisterReceiver(gpsReceiver)
    }



    /**
     * Decides from the current GPS state rather than from the update, so an update that arrives
     * after GPS was turned off shows the turn-on prompt.
     */
    fun hideLoading(){

        if (checkIfGpsOn()){
            binding.currentLocationGroup.visibility = View.VISIBLE

            binding.loadingGroup.visibility = View.GONE

            binding.gpsTurnOnGroup.visibility = View.GONE
        } else {
            binding.currentLocationGroup.visibility = View.GONE

            binding.loadingGroup.visibility = View.GONE

            binding.gpsTurnOnGroup.visibility = View.VISIBLE
        }

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adds the listener back after an earlier detach removed it.
        LocationRoot.getInstance()?.locationListenerManager?.addListener(locationUpdateListener)
    }

    /**
     * Removing the listener here stops updates from reaching a detached view; onAttachedToWindow
     * adds it again on a later attach.
     */
    override fun onDetachedFromWindow() {

        LocationRoot.getInstance()?.locationListenerManager?.removeListener(locationUpdateListener)

        super.onDetachedFromWindow()
    }


}

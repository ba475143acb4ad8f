/*
 * Keeps location tracking in a foreground service that outlives any one activity. Bound clients
 * reach the instance through GpsBinder and set easyWayLocation and getLocationDetail, whose
 * callbacks land in this class. Each fix is stored and forwarded to LocationRoot, then followed by
 * an address lookup whose result goes the same way. onStartCommand and selfKill start and stop
 * updates around isLocationStartedFlag.
 */
package com.alnorex.sense24.libraries.talderia

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.alnorex.sense24.R
import com.alnorex.sense24.libraries.easy_way_location.EasyWayLocation
import com.alnorex.sense24.libraries.easy_way_location.GetLocationDetail
import com.alnorex.sense24.libraries.easy_way_location.Listener
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.talderia.LocationRoot

/**
 * Foreground location service shared by every LocationBaseActivity. The first activity to bind
 * builds its [easyWayLocation] and [getLocationDetail], which report to the service itself; each
 * fix, and the address looked up for it, goes on to LocationRoot's listeners from here only.
 */
class LocationGpsService : Service(), Listener, LocationData.AddressCallBack {

    inner class GpsBinder : Binder() {
        /**
         * Returns the running instance itself, so a bound client calls its members directly.
         */
        val service: LocationGpsService get() = this@LocationGpsService
    }

    private val binder = GpsBinder()
    /**
     * Set by locationOn and onStartCommand, and cleared by locationCancelled and selfKill;
     * onStartCommand reads it to avoid starting updates twice.
     */
    var isLocationStartedFlag = false
    /**
     * Null until a client sets it; while it is null, onStartCommand only goes foreground.
     */
    var easyWayLocation: EasyWayLocation? = null
    var getLocationDetail: GetLocationDetail? = null
    private var lastLocation: Location? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the location foreground type is passed; older versions take no type.
            startForeground(NOTIFICATION_ID, notification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification())
        }
        // A start after selfKill (GPS turned on again) resumes the updates the service already holds.
        if (!isLocationStartedFlag && easyWayLocation != null) {
            easyWayLocation?.startLocation()
            isLocationStartedFlag = true
        }
        // The system may recreate the service after killing it; a recreated instance has null
        // fields until a client sets them again.
        return START_STICKY
    }

    fun selfKill() {
        easyWayLocation?.endUpdates()
        isLocationStartedFlag = false
        // Removes the notification along with the foreground state before stopping.
        stopForeground(true)
        stopSelf()
    }

    override fun locationOn() {
        isLocationStartedFlag = true
    }

    override fun currentLocation(location: Location) {
        lastLocation = location
        LocationRoot.getInstance()?.onLocationResultReceived?.invoke(location)
        // Each fix starts one lookup; when no address is found for a fix, nothing more is
        // reported.
        callFetchLocationDetail()
    }

    override fun locationCancelled() {
        isLocationStartedFlag = false
    }

    override fun locationData(locationData: LocationData) {
        LocationRoot.getInstance()?.onLocationDataReceived?.invoke(locationData)
    }

    /** Looks up the address of the latest fix; it comes back through locationData. */
    fun callFetchLocationDetail() {
        // Does nothing before the first fix or while getLocationDetail is unset.
        lastLocation?.let { getLocationDetail?.getAddress(it.latitude, it.longitude) }
    }

    override fun onDestroy() {
        easyWayLocation?.endUpdates()
        super.onDestroy()
    }

    private fun notification(): Notification {
        // Creating a channel whose id is already registered leaves it unchanged, so each start can
        // repeat this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val views = RemoteViews(packageName, R.layout.notification_ongoing)
        views.setTextViewText(R.id.title, getString(R.string.app_name))
        views.setTextViewText(R.id.message, "Your location is in use")
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setCustomContentView(views)
            .setOngoing(true)
            .build()
    }

    companion object {
        const val NOTIFICATION_ID = 2425
        const val CHANNEL_ID = "location_service"
    }
}

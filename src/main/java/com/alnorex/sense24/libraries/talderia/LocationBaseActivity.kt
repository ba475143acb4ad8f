/*
 * Links location permission, the GPS provider switch and a bound LocationGpsService into one base
 * activity. On creation, it either asks for fine and coarse location or, inside
 * onFragmentLoadedCallback, registers a provider-change receiver and starts and binds the service
 * when GPS is on. Once the service connects, the activity keeps its reference and notifies the
 * subclass through onGpsConnected. It then starts location on the service's EasyWayLocation only
 * if the service's isLocationStartedFlag is still false. Listener and AddressCallBack callbacks
 * that reach the activity are forwarded to the service, and onDestroy unbinds and unregisters.
 */
package com.alnorex.sense24.libraries.talderia

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talderia.GpsLocationReceiver
import com.talderia.isServiceRunningForeground
import com.talderia.onFragmentLoadedCallback
import com.alnorex.sense24.libraries.easy_way_location.EasyWayLocation
import com.alnorex.sense24.libraries.easy_way_location.GetLocationDetail
import com.alnorex.sense24.libraries.easy_way_location.Listener
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.guolindev.PermissionX

abstract class LocationBaseActivity : AppCompatActivity(), Listener, LocationData.AddressCallBack {

    /**
     * Set true on connection and not reset in this class; onDestroy reads it before unbinding.
     */
    var isServiceConnected: Boolean = false

    abstract fun onGpsConnected(locationGpsService: LocationGpsService)

    /**
     * Lazy, so the Intent is built after the activity has its context rather than during
     * construction.
     */
    private val serviceIntent by lazy {
        Intent(this, LocationGpsService::class.java)
    }

    var locationGpsService: LocationGpsService? = null

    private val mServiceConnection = object : ServiceConnection {

        override fun onServiceDisconnected(name: ComponentName?) {

        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            isServiceConnected = true
            // The binder is cast to GpsBinder, so a different binder type would throw
            // ClassCastException.
            locationGpsService = (service as LocationGpsService.GpsBinder).service
            locationGpsService?.let { onGpsConnected(it) }


            // Permission is checked again here because the binding can complete while location
            // permission is missing.
            if (!permissionIsGranted()) requestPermissions()
            else
                doLocationWork()

        }
    }

    fun requestLocationUpdates() {

    }

    private fun doLocationWork() {
        initLocationVars()

        // The flag lives on the service, so rebinding from a recreated activity does not start
        // location a second time.
        if (locationGpsService != null && locationGpsService!!.isLocationStartedFlag.not()) {
            locationGpsService?.easyWayLocation?.startLocation()
            locationGpsService?.isLocationStartedFlag = true
        }
    }

    /**
     * Each object is created only when the service holds none. They are built on the service
     * itself, so a service that outlives the activity keeps no activity. With no service
     * connected, nothing is created.
     */
    fun initLocationVars() {
        // High accuracy with a 5000 ms interval; the request is built on every call, even when
        // both objects already exist.
        val locationRequest = LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5000)

        if (locationGpsService?.getLocationDetail == null) {
            locationGpsService?.getLocationDetail = locationGpsService?.let { GetLocationDetail(it, it) }
        }
        if (locationGpsService?.easyWayLocation == null) {
            locationGpsService?.easyWayLocation =
                locationGpsService?.let { EasyWayLocation(it, locationRequest, false, false, it) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When fine location is missing, the GPS receiver is not registered here;
        // requestPermissions registers it after a full grant.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ToastUtils.showLong("Please Allow Location Permission.")
            requestPermissions()
        } else {
            onFragmentLoadedCallback {
                val isGpsOn = addGpsListenerAndReturnIfGpsEnabled()


                if (isGpsOn) startServiceIfNotRunning()

                // permissionIsGranted also needs coarse location, so the request can still run
                // when fine is granted.
                if (!permissionIsGranted()) requestPermissions()

            }
        }

    }

    fun addGpsListenerAndReturnIfGpsEnabled(): Boolean {
        val filter = IntentFilter()
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        registerReceiver(gpsReceiver, filter)

        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        // The result reflects only the GPS provider; network location being on does not count.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)


    }

    private val gpsReceiver by lazy {
        // On any provider change, the connected service is told to selfKill first. When GPS turns
        // on, the service is started and rebound only if fine location is granted; otherwise
        // permission is requested again.
        GpsLocationReceiver(
            onGpsTurnedOn = {
                locationGpsService?.selfKill()
                if (ContextCompat.checkSelfPermission(
                        this@LocationBaseActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ToastUtils.showLong("Please Allow Location Permission.")
                    requestPermissions()
                } else {
                    startServiceIfNotRunning()

                }
            },
            onGpsTurnedOff = {
                locationGpsService?.selfKill()
            })
    }

    fun requestPermissions(additionalCallback: () -> Unit = {}) {

        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The service is started only when GPS is on, but doLocationWork runs
                    // regardless. It does nothing until a service is connected, after which the
                    // connection callback starts location.
                    if (addGpsListenerAndReturnIfGpsEnabled()) startServiceIfNotRunning()
                    doLocationWork()
                    // additionalCallback runs only when every requested permission is granted.
                    additionalCallback.invoke()

                } else {
                    // Any denial, even of coarse alone, shows a dialog that cannot be dismissed,
                    // and its OK button finishes the activity.
                    val alertDialog = MaterialAlertDialogBuilder(this)
                        .setTitle("Warning")
                        .setMessage("You have denied permissions , app will exit now")
                        .setPositiveButton("OK") { dialogInterface, i ->
                            finish()
                        }
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                }
            }

    }

    @Throws(Settings.SettingNotFoundException::class)
    open fun getLocationMode(context: Context?): Int {
        // Reads the secure LOCATION_MODE setting and throws SettingNotFoundException when it is
        // absent.
        return Settings.Secure.getInt(
            contentResolver, Settings.Secure.LOCATION_MODE
        )
    }

    fun permissionIsGranted(): Boolean {
        val fine =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        val background =
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )

        val permissions = (fine == PackageManager.PERMISSION_GRANTED) &&
                (coarse == PackageManager.PERMISSION_GRANTED)

        return permissions
    }

    override fun onDestroy() {
        // Unbinding only when the service is running and was connected avoids unbindService
        // throwing for a connection that was never made.
        if (ServiceUtils.isServiceRunning(LocationGpsService::class.java)) {
            if (isServiceConnected) unbindService(mServiceConnection)
        }

        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, for example when permission was missing at startup; the exception is
        // swallowed.
        try {
            unregisterReceiver(gpsReceiver)
        } catch (e: IllegalArgumentException) {
        }

        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    private fun startServiceIfNotRunning() {

        // The service is started only when it is not already in the foreground; on O and above it
        // has to go through startForegroundService.
        if (!isServiceRunningForeground(LocationGpsService::class.java))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(serviceIntent)
            } else {
                ServiceUtils.startService(LocationGpsService::class.java)
            }

        // Binding happens on every call so that onServiceConnected fires and the activity gets the
        // service reference.
        bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Each Listener and AddressCallBack event is forwarded to the service, and is dropped while no
     * service is connected.
     */
    override fun locationOn() {
        locationGpsService?.locationOn()

    }

    override fun currentLocation(location: Location) {
        locationGpsService?.currentLocation(location)

    }

    override fun locationCancelled() {
        locationGpsService?.locationCancelled()
    }

    override fun locationData(locationData: LocationData) {
        locationGpsService?.locationData(locationData)
    }


}

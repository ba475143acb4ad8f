package com.alnorex.sense24.libraries.easy_way_location

import android.content.Context
import android.location.Geocoder
import android.util.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Looks up the address of a position with the platform Geocoder off the main thread and hands it
 * to [callBack] on the main thread. When no address is found nothing is reported.
 */
class GetLocationDetail(private val callBack: LocationData.AddressCallBack, context: Context) {

    /**
     * Application context, so the geocoder keeps no reference to an activity.
     */
    internal val geocoder = Geocoder(context.applicationContext, Locale.getDefault())

    fun getAddress(latitude: Double, longitude: Double) {
        Single.fromCallable {
            @Suppress("DEPRECATION")
            val address = geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
                ?: throw NoSuchElementException("No address for $latitude,$longitude")
            LocationData().apply {
                // maxAddressLineIndex is -1 when there are no lines, which gives an empty string.
                // For example, lines A and B give "A, B".
                full_address = (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
                pincode = address.postalCode
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callBack.locationData(it) }, { Log.w(TAG, it.toString()) })
    }

    companion object {
        const val TAG = "GetLocationDetail"
    }
}

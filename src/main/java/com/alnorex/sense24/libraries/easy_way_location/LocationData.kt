package com.alnorex.sense24.libraries.easy_way_location

/**
 * The address found for a fix by [GetLocationDetail]; passed between screens as Gson JSON.
 */
class LocationData {
    /**
     * Null until a lookup fills it in; pincode stays null when the address has no postal code.
     */
    var full_address: String? = null
    var pincode: String? = null

    interface AddressCallBack {
        fun locationData(locationData: LocationData)
    }
}

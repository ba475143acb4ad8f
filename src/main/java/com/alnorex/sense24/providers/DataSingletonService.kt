/*
 * Holds one lazily created instance; @Synchronized on getInstance keeps concurrent first calls
 * from creating two. The shared locationLandmarks list is a plain ArrayList with no locking of its
 * own.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary

import java.util.ArrayList

class DataSingletonService {
    var locationLandmarks = ArrayList<Beneficiary>()

    companion object{
        private var dataSingletonService: DataSingletonService ? = null

        @Synchronized
        fun getInstance(): DataSingletonService {
            if (dataSingletonService === null) {
                dataSingletonService = DataSingletonService()
            }
            return dataSingletonService!!
        }
    }
}

package com.alnorex.sense24.screens.beneficiary

/**
 * Request code that matches camera results to this capture request.
 */
val REQUEST_IMAGE_CAPTURE = 1
const val REQUEST_TAG_LOCATION = 6785
const val TAG = "TAG"
const val BENEFICIARY_DATA = "BENEFICIARY_DATA"

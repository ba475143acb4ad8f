package com.alnorex.sense24.frags

/**
 * Key name shared with pending-upload storage; changing it orphans anything saved under the old
 * value.
 */
const val OFFLINE_IMAGE_KEY = "OFFLINE_IMAGE_KEY"

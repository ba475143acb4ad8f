/*
 * Mutable holder for a single lastSynced value.
 */
package com.alnorex.sense24._Offline.room

class SyncConfig (
    var lastSynced: Long
)

/*
 * Reads and stores one call's offline answer through TransactionsDAO; getResult answers through
 * its callback, not a return value.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO

interface OfflineDaoCallback {
    fun getResult(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit)
    fun saveResult(transactionsDAO: TransactionsDAO, data: Any?)
}

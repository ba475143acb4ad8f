/*
 * Hands the DAO's stored constituencies to resultCallback, running on whichever coroutine calls
 * it.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO

suspend fun loadConstituencies(transactionsDAO: TransactionsDAO, resultCallback: (Any?) -> Unit) {
    resultCallback(transactionsDAO.getCONSTITUENCIES())
}

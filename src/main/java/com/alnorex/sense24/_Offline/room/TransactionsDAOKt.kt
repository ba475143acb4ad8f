/*
 * An empty class with no members or behaviour.
 */
package com.alnorex.sense24._Offline.room

class TransactionsDAOKt {

}

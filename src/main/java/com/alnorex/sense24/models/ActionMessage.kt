/*
 * Holds an action's outcome as a status flag plus message text.
 */
package com.alnorex.sense24.models

class ActionMessage(MessageText: String = "The action failed to communicate properly . Please try again , or after a while") {
    var ActionStatus:Boolean
    var MessageText:String

    init {
        // Every new instance starts as a failure until ActionStatus is set.
        this.ActionStatus = false
        this.MessageText = MessageText
    }
}

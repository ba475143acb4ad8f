/*
 * Holds one message with its read state and timestamps, and converts to and from JSON through the
 * shared gson instance.
 */
package com.alnorex.sense24.models

import com.alnorex.sense24.providers.gson

class MyMessage {
    var Id =0
    var MessageText:String? =""
    var AttachmentID:String? =""
    var IsHtml:Boolean? =true
    var PushNotification:Boolean? =true
    var AddedOn:String? =""
    var tsAddedOn:Long? =0L
    var AddedBy:String? =""
    var BroadCastToAll:Boolean? =true
    var IsRead:Boolean? =true
    var ReadOn:String? =""
    var tsReadOn:Long? =0L

    override fun toString(): String {
        return gson.toJson(this)
    }

    companion object {
        /**
         * Gson builds the object through the no-argument constructor, so a key missing from the
         * JSON keeps its default; for example, IsRead stays true.
         */
        fun fromJson(str: String): MyMessage {
            return gson.fromJson(str, MyMessage::class.java)
        }
    }
}

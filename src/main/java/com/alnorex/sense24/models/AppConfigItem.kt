/*
 * Key and value string pair, with data-class equality and copy.
 */
package com.alnorex.sense24.models

data class AppConfigItem(
    var Key:String,
    var Value:String
)

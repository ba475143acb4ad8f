/*
 * Describes one phase and can join a list of phases into one line of text.
 */
package com.alnorex.sense24.models

import java.util.ArrayList

class Phase {
    var Id =0
    var DisplayValue =""
    var Description =""
    var DisplaySequence =0

    companion object{
        /**
         * Each phase adds "DisplayValue Description,", so two phases give "A x,B y,", with a
         * trailing comma, and an empty list gives an empty string.
         */
        fun toString(list: ArrayList<Phase>): String {
            val sb = StringBuilder()
            list.forEach {
                sb.append(it.DisplayValue+" "+it.Description).append(",")
            }
           return sb.toString()
        }

    }
}

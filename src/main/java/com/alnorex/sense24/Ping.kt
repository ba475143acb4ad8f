/*
 * Holds one ping result; defaults mean unmeasured or offline.
 */
package com.alnorex.sense24

class Ping {
    var net: String? = "NO_CONNECTION"
    var host: String = ""
    var ip: String = ""
    var dns = Integer.MAX_VALUE
    var cnt = Integer.MAX_VALUE
}

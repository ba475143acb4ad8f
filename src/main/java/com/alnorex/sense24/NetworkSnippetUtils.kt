/*
 * Connectivity helpers built on the platform ConnectivityManager and plain Java networking. ping
 * measures two timings for a URL's host, the DNS lookup and the TCP connect, and returns them in a
 * Ping whose defaults remain when there is no network or any step throws. isNetworkConnected and
 * getNetworkType only read the active network info. isConnected goes further and requires a real
 * HTTP 200 from a fixed address.
 */
package com.alnorex.sense24

import android.content.Context
import android.net.ConnectivityManager

import com.blankj.utilcode.util.LogUtils

import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Socket
import java.net.URL

class NetworkSnippetUtils {
    companion object {

        /**
         * Does blocking DNS and socket work, so callers run it off the main thread; if the lookup
         * takes 40 ms and the connect 80 ms, dns is 40 and cnt is 80.
         */
        fun ping(url: URL, ctx: Context): Ping {
            val ping = Ping()
            if (isNetworkConnected(ctx)) {
                ping.net = getNetworkType(ctx)
                try {
                    val startDNS = System.currentTimeMillis()
                    val ip = InetAddress.getByName(url.host).hostAddress
                    val endDNS = System.currentTimeMillis()

                    // URLs without an explicit port report -1; use the protocol's default then
                    Socket(ip, if (url.port != -1) url.port else url.defaultPort).close()
                    val endConnect = System.currentTimeMillis()

                    ping.dns = (endDNS - startDNS).toInt()
                    // cnt counts from endDNS, so it covers only opening and closing the socket,
                    // not the lookup.
                    ping.cnt = (endConnect - endDNS).toInt()
                    ping.host = url.host
                    ping.ip = ip
                } catch (e: Exception) {
                    // After a failure, net keeps the network type already set while dns and cnt
                    // stay at Integer.MAX_VALUE.
                    LogUtils.e("Unable to ping")
                }
            }
            return ping
        }

        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // A network that is still connecting counts as connected here, unlike isConnected,
            // which needs isConnected.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        fun getNetworkType(context: Context): String? {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // Returns the platform type name such as "WIFI" or "MOBILE", or null with no active
            // network.
            return if (networkInfo != null) networkInfo.typeName else null
        }

        fun isConnected(context: Context): Boolean {
            var ret = false
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {

                try {
                    val connection = URL("http://www.google.com/").openConnection() as HttpURLConnection
                    with(connection) {
                        setRequestProperty("User-Agent", "test")
                        setRequestProperty("Connection", "close")
                        // The connect and the read of the response each have a 1 s limit.
                        connectTimeout = 1000 // milliseconds
                        readTimeout = 1000 // milliseconds
                        connect()
                    }
                    // Any other status, a redirect included, gives false, and so does an
                    // IOException such as a timeout.
                    ret = 200 == connection.responseCode
                    connection.disconnect()
                } catch (e: IOException) {
                    LogUtils.i("warning", "Error checking internet connection", e)
                }

            }
            return ret
        }
    }
}

/*
 * Base class for the app's fragments. It keeps the attached Context from onAttach and ties a
 * network-status listener to the view lifecycle. The listener is registered in onCreateView and
 * unregistered in onDestroyView, and it only logs changes.
 */
package com.alnorex.sense24.frags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils

abstract class BaseFragment : Fragment() {


    /**
     * The renamed JVM getter stops the property's generated getter from clashing with the explicit
     * get_context() below.
     */
    @get:JvmName("getContextValue")
    lateinit var _context: Context
    fun get_context(): Context = _context
    var networkListener: NetworkUtils.OnNetworkStatusChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            LogUtils.d("${javaClass.name} Disconnected")
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            LogUtils.d("${javaClass.name} Connected")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each registration is paired with the unregister in onDestroyView, so re-creating the
        // view does not leave an extra listener registered.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading _context before attachment throws UninitializedPropertyAccessException, because
        // it is lateinit.
        _context = context
    }
}

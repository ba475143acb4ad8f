/*
 * Starts process-wide services and holds state that screens share through the application object.
 * onCreate sets up utilities, Hawk storage, a notification channel, Firebase messaging, the static
 * clipboard and an RxJava error handler. The getInstance overloads cast a component's application
 * context back to this class so callers can reach the shared fields.
 */
package com.alnorex.sense24

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.models.BeneficiaryImage

import io.reactivex.plugins.RxJavaPlugins

import java.io.File

class ApplicationRoot : Application() {

    /**
     * These fields live only in memory for the life of the process, so every caller of getInstance
     * sees the same list and captured file.
     */
    var imagesUrl = arrayListOf<BeneficiaryImage>()
    var capturedFile: File? = null
    var capturedFileUri: Uri? = null

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)

        //instantiate HAWK
        Hawk.init(this).build()

        // This runs after Hawk.init, so both stored keys are cleared on each process start.
        Hawk.delete("Authorization")
        Hawk.delete("EXPIRATION_TIMESTAMP")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //initialize notification channel (If required)
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(NotificationChannel(getString(R.string.default_notification_channel_id),
                "Misc",NotificationManager.IMPORTANCE_HIGH))

        //firebase general subscription
        FirebaseApp.initializeApp(this)
        // The listener body is empty, so the subscription's outcome has no effect on startup.
        FirebaseMessaging.getInstance().subscribeToTopic("general").addOnSuccessListener {
            //general subscribe successfull
        }

        // The clipboard stays null until this line runs in onCreate.
        clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Undeliverable RxJava errors are printed here instead of going to RxJava's default
        // handling, which would crash the app.
        RxJavaPlugins.setErrorHandler { e ->
        e?.printStackTrace()  }
    }

    //we should call this object methods to get application root object
    companion object {
        var clipboard : ClipboardManager? = null
        fun getInstance(context: Context): ApplicationRoot {
            return context.applicationContext as ApplicationRoot
        }
        fun getInstance(activity: Activity): ApplicationRoot {
            return activity.applicationContext as ApplicationRoot
        }
        fun getInstance(service: Service): ApplicationRoot {
            return service.applicationContext as ApplicationRoot
        }
        fun getInstance(fragment: Fragment): ApplicationRoot {
            // requireActivity throws if the fragment is not attached.
            return  fragment.requireActivity().applicationContext as ApplicationRoot
        }
    }
}

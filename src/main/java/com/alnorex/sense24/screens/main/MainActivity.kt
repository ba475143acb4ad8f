/*
 * Runs the app's main screen. It sends a user with no signed-in account to the login screen,
 * builds a four-page pager driven by a bottom navigation bar, and shows a banner while the network
 * is down. On creation it requests the app config, asks for notification and media permissions on
 * Android 13 and later, and subscribes to the login state to set up the API client and register
 * the messaging token. On resume, while connected, it reads the current sync source once and may
 * start pending API syncs and an image upload sync. Its Rx subscriptions share one
 * CompositeDisposable, which finish disposes.
 */
package com.alnorex.sense24.screens.main

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.talderia.DialogUtils
import com.talderia.LocationRoot
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.R
import com.alnorex.sense24.LoginUtils
import com.alnorex.sense24.invisible
import com.alnorex.sense24.visible
import com.alnorex.sense24._Offline.room.ApiSync
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24.databinding.ActivityMainBinding
import com.alnorex.sense24.databinding.ViewRateShareBinding
import com.alnorex.sense24.frags.ApiDownloaderFragment
import com.alnorex.sense24.frags.AttendanceWrapperFragment
import com.alnorex.sense24.frags.BeneficiaryFragment
import com.alnorex.sense24.frags.InboxFragment
import com.alnorex.sense24.frags.UploadsAndPendingUploadsMergedFragment
import com.alnorex.sense24.libraries.easy_way_location.EasyWayLocation
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.talderia.LocationBaseActivity
import com.alnorex.sense24.libraries.talderia.LocationGpsService
import com.alnorex.sense24.models.AppConfigItem
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.ApiSyncActivity
import com.alnorex.sense24.screens.InventoryActivity
import com.alnorex.sense24.screens.ViewPager2Adapter
import com.alnorex.sense24.screens.login.LoginSignupActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens for network status changes so the no-connection banner follows connectivity; it
 * registers in onCreate and unregisters in both finish and onDestroy.
 */
class MainActivity : LocationBaseActivity(), NetworkUtils.OnNetworkStatusChangedListener {


    lateinit var binding: ActivityMainBinding
    val TAG: String = this::class.java.simpleName
    /**
     * Reset to false when the image upload sync started in onResume completes or fails.
     */
    var isImageSyncing = false

    lateinit var localBroadcastReceiver: LocalBroadcastManager
    lateinit var notificationReceiver: BroadcastReceiver

    /**
     * Keeps the GPS service handed over by the base class so the back dialog can stop it and
     * location settings results can reach it; it is null until this runs, hence the safe calls
     * elsewhere.
     */
    override fun onGpsConnected(locationGpsService: LocationGpsService) {
        this.locationGpsService = locationGpsService
    }

    override fun onStart() {
        // This check runs before super.onStart, so a signed-out user is sent to login and this
        // screen finishes; super.onStart still runs afterwards.
        if (FirebaseAuth.getInstance().currentUser == null) {
            startActivity(Intent(this, LoginSignupActivity::class.java))
            finish()
        }
        super.onStart()
    }

    override fun onBackPressed() {
        // Fragments added by showFragmentOver sit on the back stack, so back pops them first; the
        // close/minimize dialog appears only when none remain.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else {
            val dialog = Dialog(this)
            val binding = ViewRateShareBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Close stops the GPS service and then does the default back handling; minimize does
            // only the default back handling and leaves the service running.
            binding.closeApp.setOnClickListener {
                dialog.dismiss()
                locationGpsService?.selfKill()
                super.onBackPressed()
            }

            binding.minimizeApp.setOnClickListener {
                dialog.dismiss()
                super.onBackPressed()
            }

            // Not shown once the activity is finishing, since its window is going away.
            if (!this.isFinishing) dialog.show()
        }
    }

    /**
     * Adds the fragment on top of the fragmentHost container rather than replacing what is there,
     * and records it on the back stack so onBackPressed removes it.
     */
    fun showFragmentOver(fragment: Fragment, id: String) {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragmentHost, fragment)
                .addToBackStack(null)
                .commit()
    }

    override fun finish() {
        // Ends the login, sync-source and image-sync subscriptions; after this, anything added to
        // the CompositeDisposable is disposed immediately.
        disposable.dispose()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        super.finish()
    }

    /**
     * A screen turned with the phone is destroyed without finish, so it lets go of the network
     * listener and the notification receiver here.
     */
    override fun onDestroy() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        localBroadcastReceiver.unregisterReceiver(notificationReceiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        // The config request starts before super.onCreate; its callback stores the list in Hawk
        // under appConfig and then passes it to executeAppConfigProcess.
        ApiProvider.getAppConfig(this, true) { configs: ArrayList<AppConfigItem>, _: Boolean ->
            Hawk.put("appConfig", configs)
            executeAppConfigProcess(this, configs)
        }


        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // POST_NOTIFICATIONS and READ_MEDIA_IMAGES exist only from Android 13, so older versions
        // skip this; only permissions not yet granted are collected and asked for in one request
        // with code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsToRequest.add(permission)
                }
            }

            if (permissionsToRequest.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), PERMISSION_REQUEST_CODE)
            }

        }



        setSupportActionBar(binding.toolbar)
        NetworkUtils.registerNetworkStatusChangedListener(this)
        binding.viewpager.isUserInputEnabled = false // disable SWIPE NAVIGATION
        // The page order must match the indices used by the bottom navigation: 0 beneficiary, 1
        // attendance, 2 uploads, 3 inbox.
        binding.viewpager.adapter = ViewPager2Adapter(
            arrayListOf(
                BeneficiaryFragment(),
                AttendanceWrapperFragment(),
                UploadsAndPendingUploadsMergedFragment(),
                InboxFragment(),
            ), supportFragmentManager, lifecycle)


        // Keeps up to two pages on each side of the current one alive; for example, from page 1,
        // pages 0 to 3 all stay attached, so switching tabs does not rebuild them.
        binding.viewpager.offscreenPageLimit = 2
        binding.loading.root.visibility = View.GONE
        binding.bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.beneficiary -> binding.viewpager.setCurrentItem(0, false)
                R.id.attendance -> binding.viewpager.setCurrentItem(1, false)
                R.id.uploads -> binding.viewpager.setCurrentItem(2, false)
                // Inventory opens as a separate activity with a blank beneficiary whose id is 0
                // and fullMode false; returning false keeps the previous tab highlighted.
                R.id.myInventory -> {
                    val it = Intent(this, InventoryActivity::class.java)
                    val beneficiary = Beneficiary()
                    beneficiary.BeneficiaryId = 0

                    it.putExtra("BENEFICIARY_DATA", beneficiary.toString())
                    it.putExtra("fullMode", false)
                    ActivityUtils.startActivity(it)
                    return@setOnNavigationItemSelectedListener false

                }
                R.id.inbox -> binding.viewpager.setCurrentItem(3, false)
            }
            // Returning true marks the tapped page item as selected.
            return@setOnNavigationItemSelectedListener true
        }

        // The inbox badge is set to the constant 200 here; nothing in this file changes it later.
        val b = binding.bottomNav.getOrCreateBadge(R.id.inbox)
        b.isVisible = true
        b.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        b.number = 200
        // Sets the banner once from the current connectivity; later changes arrive through
        // onConnected and onDisconnected.
        if (!NetworkUtils.isConnected()) visible(
            binding.noConnection
        ) else invisible(binding.noConnection)


        // Read only for logging; -1, -2 and -3 map to labels, and any other value, null included,
        // logs the fallback label.
        val syncFrom = ApiSync.syncFrom.value

        LogUtils.d(when (syncFrom) {
            -1 -> "SYNCING_FROM_NOWHERE"
            -2 -> "SYNCING_FROM_MAIN"
            -3 -> "SYNCING_FROM_INTERFACE"
            else -> "SYNCING FROM NOWHERE"

        })
        postViewCreated(this)
        _initUserAuth()


    }

    /**
     * One downloader fragment instance serves every re-download request; its completion callback
     * is replaced each time the user confirms.
     */
    val apiDownloaderFragment = ApiDownloaderFragment()
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.signOut -> DialogUtils.showMaterialDialogWithCallbacks(
                this,
                "Are you sure",
                arrayOf("Yes", "No"),
                {
                    // Index 0 is "Yes". The table clear runs on an IO coroutine that is not
                    // awaited, so sign-out, removal of Authorization and EXPIRATION_TIMESTAMP, and
                    // navigation to login go ahead while it may still be running.
                    if (it == 0) {
                        CoroutineScope(Dispatchers.IO).launch {
                            AppDatabaseKT.getDBInstance(this@MainActivity).clearAllTables()
                        }
                        FirebaseAuth.getInstance().signOut()
                        Hawk.delete("Authorization")
                        Hawk.delete("EXPIRATION_TIMESTAMP")
                        Hawk.put("DOWNLOAD_PACK", false)
                        startActivity(Intent(this, LoginSignupActivity::class.java))
                        finish()
                    }
                }
            )
            R.id.download -> {
                DialogUtils.showMaterialDialogWithCallbacks(
                    this,
                    "Re-Download app resources again ?",
                    arrayOf("Yes", "No"),
                    {

                        if(it == 0){
                            CoroutineScope(Dispatchers.IO).launch {
                                AppDatabaseKT.getDBInstance(this@MainActivity).clearAllTables()
                            }
                            // Clears tables and resets DOWNLOAD_PACK as sign-out does, but keeps
                            // the user signed in; when the download completes, an OK dialog
                            // dismisses the downloader and recreates this activity.
                            Hawk.put("DOWNLOAD_PACK", false)
                            apiDownloaderFragment.onCompleteCallback = {
                                com.alnorex.sense24.DialogUtils.showOkayButton(this, "App Notification", "Please restart the app") {
                                    apiDownloaderFragment.dismiss()
                                    recreate()
                                }
                                ToastUtils.showLong("Download Completed, Please restart the app!!")
                            }
                            apiDownloaderFragment.show(supportFragmentManager, "apiFrag")
                        }
                    }
                )
            }
            R.id.sync -> {
                startActivity(Intent(this, ApiSyncActivity::class.java))
            }
        }

        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    val disposable = CompositeDisposable()
    /**
     * A logged-out state sends the user to login and finishes; a logged-in state initialises
     * ApiProvider with the token and a logs.txt file under filesDir, then fetches the FCM token
     * and registers it with the app version code.
     */
    private fun _initUserAuth() {
        LoginUtils.loginAccess.subscribe { it, throwable ->
            if (!it.isLoggedIn) {
                startActivity(Intent(this@MainActivity, LoginSignupActivity::class.java))
                finish()
            } else {
                ApiProvider.init(it.token, File(filesDir, "logs.txt"))
                FirebaseMessaging.getInstance().token.addOnSuccessListener {
                    Log.d("fcm token ", "${it}")
                    ApiProvider.registerNotifyToken(
                        this,
                        it,
                        "${AppUtils.getAppVersionCode()}")
                }.addOnFailureListener {
                    it.printStackTrace()
                }
            }
        }.addTo(disposable)
    }

    override fun onResume() {
        super.onResume()

        // Both syncs start only while connected; on each resume both are started again.
        if (NetworkUtils.isConnected()) {
            // take(1) reads the current sync source once; work continues only when it is -1, the
            // value onCreate logs as SYNCING_FROM_NOWHERE, so null or any other source returns
            // without syncing.
            ApiSync.syncFrom.take(1).subscribe {
                if (it != null) {
                    if (it != -1) {
                        return@subscribe
                    }
                    ioScope.launch {
                        // An empty list becomes null, so a missing or empty result both skip the
                        // sync; otherwise the list is published on ApiSync.syncs before makeSyncs
                        // receives it.
                        val api = dao.getScheduledPendingApis()?.let {if (it.isEmpty()) null else it}
                        if (api != null) {
                            ApiSync.syncs.onNext(api)
                            makeSyncs(this@MainActivity, api, dao)
                        }
                    }
                }
            }.apply { disposable.add(this) }


            // Success and error both reset isImageSyncing and log the same line; only success
            // shows a toast.
            makeImageUploadSyncs(this).subscribe({
                isImageSyncing = false
                ToastUtils.showLong("Images sync is completed")
                LogUtils.d("UploadImageSyncs finished")
            }, {
                isImageSyncing = false
                it.printStackTrace()
                LogUtils.d("UploadImageSyncs finished") //sync was error

            }).addTo(disposable)


        }


        // The dialog appears when the launching intent carries this action, with title and body
        // read from extras whose keys end in a space, so senders must use exactly those keys.
        // Because the check sits in onResume, it shows again on every resume while the intent is
        // unchanged.
        if (intent.action == "com.alnorex.sense.ACTION_REQUEST_SHOW_NOTIFICATION_CONTENT") {
            val title = intent.getStringExtra("NOTIFICATION_CONTENT_TITLE ")
            val body = intent.getStringExtra("NOTIFICATION_CONTENT_BODY ")

            MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(body)
                .setIcon(R.drawable.sgaysense)
                .show()
        }
    }


    override fun currentLocation(location: Location) {
        super.currentLocation(location)
    }

    override fun locationData(locationData: LocationData) {
        super.locationData(locationData)
    }


    /**
     * Only the location settings request code is forwarded, to the GPS service's EasyWayLocation;
     * nothing happens if the service has not connected yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            EasyWayLocation.LOCATION_SETTING_REQUEST_CODE -> locationGpsService?.easyWayLocation?.onActivityResult(
                resultCode
            )
        }
    }

    /**
     * Called after registration in onCreate whenever connectivity drops; onConnected hides the
     * banner again.
     */
    override fun onDisconnected() {
        LogUtils.d("disconnected")
        visible(binding.noConnection)
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        invisible(binding.noConnection)
        LogUtils.d("connected $networkType")

    }

    /**
     * Publishes a non-null list to ApiSync.syncs; a null argument publishes nothing.
     */
    fun updateCurrentList(api: List<ApiSync>?) {
        if (api != null) {
            ApiSync.syncs.onNext(api)
        }
    }

    /**
     * Holds ready-made fragments, so createFragment returns the same instance for a position each
     * time it is asked.
     */
    class ViewPagerAdapter(
        private val arrayFragment: ArrayList<Fragment>,
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int {
            return arrayFragment.size
        }

        override fun createFragment(position: Int): Fragment {
            return arrayFragment[position]
        }
    }

    /**
     * Copies into an array of nulls and casts it to Array<T>; reified T lets arrayOfNulls build
     * the right array type at runtime.
     */
    inline fun <reified T> ArrayList<T>.toSingleArray(): Array<T> {
        val list = arrayOfNulls<T>(this.size)
        for (i in 0 until this.size) list[i] = this[i]
        return list as Array<T>
    }

    /**
     * This scope is not tied to the activity lifecycle, so coroutines launched on it keep running
     * after the activity finishes.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Resolved on first use, which is inside the onResume coroutine on an IO thread.
     */
    val dao by lazy { AppDatabaseKT.getDBInstance(this).transactionsDAO }

    //Permission
    private val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES)


    private val permissionsToRequest = mutableListOf<String>()
    private val PERMISSION_REQUEST_CODE = 1001


    /**
     * Results arrive as parallel arrays, so grantResults[i] belongs to permissions[i]; only
     * request code 1001 is examined.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (i in permissions.indices) {
                if (permissions[i] == Manifest.permission.READ_MEDIA_IMAGES) {
                    val readExternalStorageGranted =
                        grantResults[i] == PackageManager.PERMISSION_GRANTED
                }
                if (permissions[i] == Manifest.permission.POST_NOTIFICATIONS) {
                    val postNotificationsGranted =
                        grantResults[i] == PackageManager.PERMISSION_GRANTED
                }
            }
        }
    }
}

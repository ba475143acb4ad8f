/*
 * Runs the login screen: it first asks PermissionX for camera, storage and both location
 * permissions, then, on Android 13 and above, asks the system for whichever notification and
 * media-image permissions are still missing. It then builds a view pager holding a single
 * LoginFragment. When that fragment reports a successful login, the stored Authorization and
 * EXPIRATION_TIMESTAMP entries are removed from Hawk and the download dialog is shown. When the
 * download finishes, the dialog closes, finishAffinity ends this task's activities and
 * MainActivity starts.
 */
package com.alnorex.sense24.screens.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import com.blankj.utilcode.util.ToastUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityLoginSignupBinding
import com.alnorex.sense24.frags.ApiDownloaderFragment
import com.alnorex.sense24.libraries.guolindev.PermissionX
import com.alnorex.sense24.libraries.talderia.LocationBaseActivity
import com.alnorex.sense24.libraries.talderia.LocationGpsService
import com.alnorex.sense24.screens.main.MainActivity

class LoginSignupActivity : LocationBaseActivity() {


    companion object {
        /**
         * Launches this screen from any Context with a plain explicit Intent that carries no flags
         * or extras.
         */
        fun startActivity(context: Context) =
            context.startActivity(Intent(context, LoginSignupActivity::class.java))
    }

    lateinit var binding: ActivityLoginSignupBinding

    var homeTabview: TabLayout? = null
    var homeViewPager: ViewPager? = null
    var cardViewImageView: CardView? = null
    /**
     * Created once with the activity and reused for every successful login; its completion
     * callback is reassigned each time before it is shown.
     */
    val apiDownloaderFragment = ApiDownloaderFragment()

    private val LOGIN = "Login"
    private val SIGNUP = "Signup"

    /**
     * Both permissions exist only from Android 13, which is why they are checked inside the
     * version guard below.
     */
    private val permissions = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES
    )
    private val PERMISSION_REQUEST_CODE = 1001
    /**
     * Filled only with the entries from the array above that are not yet granted, so the system
     * prompt lists just the missing ones.
     */
    private val permissionsToRequest = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback ignores granted and denied lists, so setup carries on whatever the user
        // answers.
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).request { allGranted, grantedList, deniedList ->
        }

        // Check and request permissions only on Android 13 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this, permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsToRequest.add(permission)
                }
            }

            // Skips the system prompt when every permission is already granted; otherwise the
            // answer comes back through onRequestPermissionsResult with code 1001.
            if (permissionsToRequest.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    this, permissionsToRequest.toTypedArray(), PERMISSION_REQUEST_CODE
                )
            }
        }

        homeViewPager = findViewById<ViewPager?>(R.id.home_view_pager)
        val backBtn = findViewById<ImageView>(R.id.imgBack)
        homeTabview?.setTabTextColors(
            Color.parseColor("#D3D3D3"),//Gray
            Color.parseColor("#FF3030")//red
        )
        // The toolbar back arrow behaves exactly like the system back action.
        backBtn.setOnClickListener {
            onBackPressed()
        }
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val frag = LoginFragment()
        frag.loginCallback = object : LoginFragment.onSuccessLogin {
            override fun successLogin() {
                Hawk.delete("Authorization");
                Hawk.delete("EXPIRATION_TIMESTAMP");


                // Set before show() so the callback is in place when the download reports
                // completion; MainActivity is then started through the fragment after
                // finishAffinity has closed this task's activities.
                apiDownloaderFragment.onCompleteCallback = {
                    ToastUtils.showLong("Download Completed");
                    apiDownloaderFragment.dismiss()
                    finishAffinity()
                    apiDownloaderFragment.startActivity(
                        Intent(
                            this@LoginSignupActivity, MainActivity::class.java
                        )
                    )
                }

                apiDownloaderFragment.show(supportFragmentManager, "apiFrag")
            }
        }
        // Only the login page is added, so the pager and its tabs hold one entry titled "Login".
        adapter.addFragment(frag, LOGIN)
        homeTabview?.setTabRippleColor(ColorStateList.valueOf(Color.parseColor("#5975FD")))
        homeViewPager?.adapter = adapter
        homeTabview?.setupWithViewPager(homeViewPager)

    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (result in grantResults) {

            }
        }
    }

    /**
     * Empty override of the LocationBaseActivity hook, so a GPS connection does nothing on this
     * screen.
     */
    override fun onGpsConnected(locationGpsService: LocationGpsService) {

    }

}

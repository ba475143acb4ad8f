/*
 * Decides where the app opens. If FirebaseAuth has no signed-in user, it starts
 * LoginSignupActivity; otherwise it starts MainActivity. In both cases it finishes itself, so
 * pressing back never returns to it.
 */
package com.alnorex.sense24.screens.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.alnorex.sense24.databinding.ActivityMainBinding
import com.alnorex.sense24.screens.login.LoginSignupActivity
import com.alnorex.sense24.screens.main.MainActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (FirebaseAuth.getInstance().currentUser == null) {
            Log.d("checkNav", "onCreate: LoginSignupActivity")
            startActivity(Intent(this, LoginSignupActivity::class.java))
            finish()
        } else {
            Log.d("checkNav", "onCreate: MainActivity")

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}

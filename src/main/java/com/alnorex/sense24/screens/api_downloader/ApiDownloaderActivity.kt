/*
 * Shows the activity_api_downloader layout on creation; the activity has no other behaviour or
 * state.
 */
package com.alnorex.sense24.screens.api_downloader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnorex.sense24.R

class ApiDownloaderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_api_downloader)
    }
}

// Stand-in for uCrop's UCrop (com.yalantis.ucrop), which no reachable registry serves for androidx.
// Only UCrop.getOutput is called: it reads the cropped image's Uri from a crop result intent.
package com.yalantis.ucrop

import android.content.Intent
import android.net.Uri

object UCrop {
    /**
     * uCrop itself uses "com.yalantis.ucrop.OutputUri".
     */
    private const val EXTRA_OUTPUT_URI = "output"

    @JvmStatic
    fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
}

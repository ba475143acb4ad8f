/*
 * Integer codes that tell image, video and audio media apart.
 */
package com.alnorex.sense24.mediapicker

class PictureConfig {
    companion object{
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
    }
}

/*
 * Converts in both directions between Glide's GlideUrl and its plain URL string.
 */
package com.alnorex.sense24.models

import com.bumptech.glide.load.model.GlideUrl

class GlideUrlConverter{
    fun fromGlideUrl(glideUrl: GlideUrl): String {
        return glideUrl.toStringUrl()
    }

    fun toGlideUrl(glideUrl: String): GlideUrl {
        return GlideUrl(glideUrl)
    }
}

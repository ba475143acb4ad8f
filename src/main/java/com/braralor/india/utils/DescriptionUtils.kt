/*
 * Scans a description for two kinds of tags with one regex, collects them into hash and user
 * lists, and marks each occurrence in formattedDescription with a clickable span, a background
 * colour and optionally a typeface. Set the colour and typeface before init, since background and
 * typeface spans copy them when made, while click handlers and text colour are read at click or
 * draw time. The two getFilteredClickable methods rebuild the tags as a separate spaced string
 * carrying the same spans.
 */
package com.braralor.india.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.View
import java.util.regex.Pattern

class DescriptionUtils(private val des: String) {

    val formattedDescription = SpannableString(des)
    /**
     * Default no-ops; spans look the listener up at click time, so one set after init still takes
     * effect.
     */
    private var userTagsClickListener: (String) -> Unit = {}
    private var hashTagsClickListener: (String) -> Unit = {}
    private var stringAsListTagsClickable: SpannableString? = null
    private var stringAsListUsersClickable: SpannableString? = null

    private val pattern =
        Pattern.compile("(Lat:\\w+)|(Lo\\w+)") // Group 1: hash tags ("Lat:..."), group 2: user tags ("Lo...")
    private val matcher = pattern.matcher(des)
    private val arrayHashTags = ArrayList<String>()
    private val arrayUserTags = ArrayList<String>()
    /**
     * Matches one character at a time: brackets, whitespace, plus signs or commas; each is
     * replaced by a single space, not collapsed.
     */
    private val regex = "[\\[\\]\\s+,]".toRegex()
    private var tagTypeface: Typeface? = null
    private var textColor: Int = Color.parseColor("#3279E3")
    private var backgroundColor: Int = Color.parseColor("#30ffffff")


    /**
     * Computed at construction from des alone; e.g. "hi Lat:x" becomes "hi ".
     */
    val getFilteredTextNonTags =
        pattern.toRegex().replace(des, "") // Filter given string for getting only text (non tags)

    val hashTagList: ArrayList<String> = arrayHashTags
    val userTagList: ArrayList<String> = arrayUserTags


    fun setTagTextColor(color: Int) {
        textColor = color
    }

    fun setTagBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setTagTypeface(typeface: Typeface) {
        tagTypeface = typeface
    }


    /**
     * Fills both tag lists and adds spans to formattedDescription; returns this so it can be
     * chained after construction.
     */
    fun init(): DescriptionUtils {
        arrayUserTags.clear()
        arrayHashTags.clear()
        // A second call searches the description again from its start.
        matcher.reset()
        while (matcher.find()) {
            // Alternation means each match fills exactly one group; at a given position the "Lat:"
            // branch is tried first.
            if (matcher.group(1) != null) {
                arrayHashTags.add(
                    matcher.group(1)!!
                )
                // start(1) is the tag's offset in des, which is also its offset in
                // formattedDescription since both hold the same text.
                highlightTags(des, matcher.group(1)!!, formattedDescription, 1, matcher.start(1))
            }
            if (matcher.group(2) != null) {
                highlightTags(des, matcher.group(2)!!, formattedDescription, 2, matcher.start(2))
                arrayUserTags.add(
                    matcher.group(2)!!
                )
            }
        }
        return this
    }

    /*
    Lambdas
    */


    fun setHashTagClickListener(
        hashTagsClickListener: (String) -> Unit,
    ) {
        this.hashTagsClickListener = hashTagsClickListener
    }

    fun setUserTagClickListener(
        userTagsClickListener: (String) -> Unit,
    ) {
        this.userTagsClickListener = userTagsClickListener
    }


    /* /
    *
    * highlight tags: the span covers s where it starts in allText*/
    private fun highlightTags(
        allText: String,
        s: String,
        spannable: SpannableString,
        currentGroup: Int,
        start: Int
    ) {
        // Group 1 gets a hash click span, group 2 a user one; other values get only background and
        // typeface.
        if (currentGroup == 1) {
            val clickableSpanHashTag: ClickableSpan = setOnClickHashListener(s)
            spannable.setSpan(
                clickableSpanHashTag,
                start,
                start + s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (currentGroup == 2) {
            val clickableSpanUserTag: ClickableSpan = setOnClickUserListener(s)
            spannable.setSpan(
                clickableSpanUserTag,
                start,
                start + s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Background colour is copied into the span now, so later setTagBackgroundColor calls
        // leave existing spans unchanged.
        spannable.setSpan(
            BackgroundColorSpan(backgroundColor),
            start,
            start + s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (tagTypeface != null) {
            spannable.setSpan(
                CustomTypefaceSpan("", tagTypeface!!),
                start,
                start + s.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /*
    *
    * Get clickable spannable text of tags with applied spans*/

    /**
     * @param maxTags Add only limited number of tags , not more than provided. Default : -1
     * **/
    fun getFilteredClickableHashTag(maxTags: Int = -1): SpannableString {
        // The first result is cached, so a later call with a different maxTags returns the same
        // string.
        if (stringAsListTagsClickable != null) {
            return stringAsListTagsClickable!!
        }
        val s: String
        // maxTags of -1, or a list no longer than maxTags, uses every tag; otherwise only the
        // first maxTags are kept.
        if (maxTags != -1 && hashTagList.size > maxTags) {
            // The list's toString form, such as [Lat:a, Lat:b], has its brackets, commas and
            // spaces each turned into a space.
            s = regex.replace(hashTagList.toList().subList(0, maxTags).toString(), " ")
        } else {
            s = regex.replace(hashTagList.toList().toString(), " ")
        }
        val spannableString = SpannableString(s)
        val spiltedList = s.split(" ")
        var start = 0
        for (tag in spiltedList) {
            highlightTags(s, tag, spannableString, 1, start)
            // Advances past the tag and the one separating space, keeping start equal to the tag's
            // offset in s.
            start += tag.length + 1
        }
        stringAsListTagsClickable = spannableString
        return spannableString
    }


    /**
     * Same steps as getFilteredClickableHashTag, but over userTagList with user click spans and
     * its own cache.
     */
    fun getFilteredClickableUsersTag(maxTags: Int = -1): SpannableString {
        if (stringAsListUsersClickable != null) {
            return stringAsListUsersClickable!!
        }
        val s: String
        if (maxTags != -1 && userTagList.size > maxTags) {
            s = regex.replace(userTagList.toList().subList(0, maxTags).toString(), " ")
        } else {
            s = regex.replace(userTagList.toList().toString(), " ")
        }
        val spannableString = SpannableString(s)
        val spiltedList = s.split(" ")
        var start = 0
        for (tag in spiltedList) {
            highlightTags(s, tag, spannableString, 2, start)
            start += tag.length + 1
        }
        stringAsListUsersClickable = spannableString
        return spannableString
    }


    /*
    * Create clickable span*/

    private fun setOnClickHashListener(tag: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                hashTagsClickListener.invoke(tag)
            }

            /**
             * Runs at draw time, so it uses whatever textColor holds then, and drops the default
             * link underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = textColor
            }
        }
    }

    private fun setOnClickUserListener(tag: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                userTagsClickListener.invoke(tag)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = textColor
            }
        }
    }


}

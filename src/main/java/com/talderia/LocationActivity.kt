/*
 * Declares an AppCompatActivity with no members of its own.
 */
package com.talderia

import androidx.appcompat.app.AppCompatActivity

class LocationActivity : AppCompatActivity()

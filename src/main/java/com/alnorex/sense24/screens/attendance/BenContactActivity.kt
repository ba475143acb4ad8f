/*
 * An empty activity that overrides nothing and sets no layout.
 */
package com.alnorex.sense24.screens.attendance

import androidx.appcompat.app.AppCompatActivity

class BenContactActivity : AppCompatActivity() {
}

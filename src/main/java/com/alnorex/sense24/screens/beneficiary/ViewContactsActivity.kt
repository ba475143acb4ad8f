/*
 * Inflates ActivityViewContactsBinding and sets its root as the content view. The binding is held
 * only as a local, and no data or listeners are attached.
 */
package com.alnorex.sense24.screens.beneficiary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnorex.sense24.databinding.ActivityViewContactsBinding

class ViewContactsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityViewContactsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)


    }

}

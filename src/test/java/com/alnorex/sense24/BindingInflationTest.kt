/*
 * Finds every generated view-binding class in the compiled classes directory and checks it by
 * reflection. Each class's static inflate(LayoutInflater) is called, and an inflation error is
 * rethrown as a failure named after the binding. Every instance field and the root view must then
 * be non-null.
 */
package com.alnorex.sense24

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    /** Every binding class inflates its real layout and finds each view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // An activity's inflater, as layouts holding a fragment (the tagging map) inflate only in one.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        // This relative path is read from the build output, so the test needs the classes to be
        // compiled first; if the directory is missing, list() returns null and the !! fails, and
        // an empty directory fails the non-empty check.
        val dir = File("target/classes/com/alnorex/sense24/databinding")
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(names.isNotEmpty())
        for (name in names) {
            val cls = Class.forName("com.alnorex.sense24.databinding.$name")
            val binding = try {
                cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw AssertionError("$name: ${e.targetException}", e.targetException)
            }
            cls.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
                assertNotNull("$name.${it.name}", it.get(binding))
            }
            assertNotNull(cls.getMethod("getRoot").invoke(binding) as View)
        }
    }
}

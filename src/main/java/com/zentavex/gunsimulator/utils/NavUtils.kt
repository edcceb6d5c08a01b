/*
 * Fragment extensions that return a NavController only while the fragment is added, and run a
 * block only when the current navigation destination has the given id.
 */
package com.zentavex.gunsimulator.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.getNavController(): NavController? = if (isAdded) findNavController() else null

fun Fragment.runIfOnDestination(id: Int, runSafely: () -> Unit) {
    // Does nothing if the fragment is not added, has no current destination, or is on another
    // destination.
    getNavController()?.currentDestination?.let { destination ->
        if (destination.id == id) runSafely()
    }
}

/*
 * A data-binding adapter for the disableView attribute that disables a view and sets it to half
 * opacity while an active countdown runs.
 */
package com.zentavex.gunsimulator.ui.bomb

import android.view.View
import androidx.databinding.BindingAdapter

object DisableViewAdapter {
    @BindingAdapter("disableView")
    @JvmStatic
    fun applyDisabledState(view: View, bombState: BombFireState) {
        val isDisabled = bombState is BombFireState.CountingDownState && bombState.isActive
        view.isEnabled = !isDisabled
        view.alpha = if (isDisabled) 0.5f else 1.0f
    }
}

package com.github.lanvotor.inters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdSettings
import app.zaltetor.utils.AdUtils
import com.github.lanvotor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a non-cancelable loading view for a short delay, then runs the listener once and dismisses
 * itself.
 */
class AdLoadingDialog() : DialogFragment() {
	private var time = 500L
	private var listener: (() -> Unit) = {}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		isCancelable = false
		// Runs on the view's lifecycle scope, so if the fragment is destroyed before the delay
		// ends the listener never runs.
		lifecycleScope.launch(Dispatchers.Main) {
			delay(time)
			listener.invoke()
			// State-loss variant because this can fire after the activity has saved its state.
			dismissAllowingStateLoss()
		}
	}

	private fun setListener(listener: () -> Unit) {
		this.listener = listener
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.ut_adloading_dialog, container, false)
	}

	companion object {
		fun createDialog(activity: Activity?, listener: () -> Unit): AdLoadingDialog {
			val dialog = AdLoadingDialog()
			// With a dead activity the dialog is returned unshown and the listener is never
			// called; a live activity that cannot host the dialog runs the listener at once.
			if (!AdUtils.isActivityAlive(activity)) return dialog

			dialog.setListener(listener)
			if (activity != null && AdUtils.isActivityAlive(activity) && activity is AppCompatActivity) {
				// a negative value skips the dialog, zero keeps the default delay
				val warningTime = AdSettings.getInstance(activity).getInt("adwarning_time")
				// The listener runs synchronously here, and the returned dialog is never added.
				if (warningTime < 0) listener.invoke()
				else {
					if (warningTime > 0) dialog.time = warningTime.toLong()
					val fm = activity.supportFragmentManager
					val ft = fm.beginTransaction()
					ft.add(dialog, dialog.tag)
					// Allows state loss so adding during onSaveInstanceState does not throw; the
					// dialog may then be lost silently.
					ft.commitAllowingStateLoss()
				}
			} else listener.invoke()
			return dialog
		}
	}


}

/*
 * The exit dialog's view layer: onCreateView inflates the layout and stores its root, and each
 * view property looks its view up in that root on every read, so they work only after
 * onCreateView. The base dialog calls the design methods with a colour resource id.
 */
package com.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.R
import com.github.lanvotor.exit.BaseExitDialog

/**
 * The exit dialog: exit and cancel buttons in the main colour, with a container for a native ad.
 */
class ExitDialog : BaseExitDialog() {
    /**
     * Set in onCreateView; any view property read before then throws.
     */
    private lateinit var root: View

    override val nativeLarge: LinearLayout? get() = root.findViewById(R.id.exitNative)
    override val btnExit: TextView get() = root.findViewById(R.id.btnExit)
    override val btnCancel: TextView get() = root.findViewById(R.id.btnExitCancel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.exit_dialog, container, false)
        return root
    }

    override fun designDefault(color: Int) {
        // color is a resource id; ContextCompat turns it into the colour value.
        val main = ContextCompat.getColor(requireContext(), color)
        btnExit.setBackgroundColor(main)
        btnCancel.setTextColor(main)
    }

    override fun designWithNative(color: Int) {
        designDefault(color)
        nativeLarge?.visibility = View.VISIBLE
    }

    class Config : ExitConfigure()

    class Builder(activity: FragmentActivity?) : BaseExitDialog.Builder<Builder>(activity) {
        fun show() = show(ExitDialog())
    }
}

/*
 * A debug dialog for remote settings. onCreateView reads the current value of every default key
 * through AdSettings into edited, using the default's type to pick the getter, and lists the keys
 * sorted. Each row shows the editor that fits its value's type and writes changes back into
 * edited. Confirm copies all of edited into ConfigOverrides, dismisses and reports
 * onComplete(false) to the listener given to show.
 */
package com.github.lanvotor.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdSettings
import app.ads.RemoteConfigManager
import app.zaltetor.config.ConfigOverrides
import com.github.lanvotor.databinding.DebugRcItemBinding
import com.github.lanvotor.databinding.DialogCustomRcBinding

/**
 * Debug tool: lists the default remote settings with an editor for each type; confirm keeps the
 * edited values as overrides, which AdSettings answers in debuggable builds.
 */
class DebugRcDialog : DialogFragment() {

    private var listener: UpdateDialog.Listener? = null
    /**
     * Keeps insertion order; keys map to Boolean, Int, Double or String values, and each value's
     * type decides its row's editor.
     */
    private val edited = LinkedHashMap<String, Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCustomRcBinding.inflate(inflater, container, false)
        val settings = AdSettings.getInstance(requireContext())
        // Sorted so the rows come in key order; no defaults gives an empty list.
        val defaults = RemoteConfigManager.defaults.orEmpty().toSortedMap()
        // Int is tested before Number, so integer defaults stay Int while Long, Float or Double
        // defaults are read as Double.
        defaults.forEach { (key, default) ->
            edited[key] = when (default) {
                is Boolean -> settings.getBoolean(key)
                is Int -> settings.getInt(key)
                is Number -> settings.getDouble(key)
                else -> settings.getString(key)
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = Adapter(defaults.keys.toList())
        binding.confirm.setOnClickListener {
            // Every listed key is written, edited or not, so confirm stores current values for all
            // defaults.
            ConfigOverrides.getOverrides().putAll(edited)
            dismissAllowingStateLoss()
            listener?.onComplete(false)
        }
        return binding.root
    }

    private inner class Holder(val binding: DebugRcItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var key = ""
        /**
         * True while bind fills the editors, so the listeners below ignore those changes instead
         * of writing them back.
         */
        private var filling = false

        init {
            binding.typeBoolean.setOnCheckedChangeListener { _, checked -> if (!filling) edited[key] = checked }
            binding.typeString.doAfterTextChanged { if (!filling) edited[key] = it.toString() }
            binding.typeNumeric.doAfterTextChanged { text ->
                if (filling) return@doAfterTextChanged
                val value = text.toString()
                // The stored value's type picks the parse: for an Int key "12" stores 12 and "1.5"
                // is ignored; text that fails to parse leaves the last value in place.
                when (edited[key]) {
                    is Int -> value.toIntOrNull()?.let { edited[key] = it }
                    else -> value.toDoubleOrNull()?.let { edited[key] = it }
                }
            }
        }

        fun bind(key: String) {
            // A recycled holder is rebound to a new key; the listeners read this field, so they
            // write to the current row's key.
            this.key = key
            filling = true
            val value = edited.getValue(key)
            binding.name.text = key
            binding.typeBoolean.visibility = if (value is Boolean) View.VISIBLE else View.GONE
            binding.typeNumeric.visibility = if (value is Number) View.VISIBLE else View.GONE
            binding.typeString.visibility = if (value is String) View.VISIBLE else View.GONE
            when (value) {
                is Boolean -> binding.typeBoolean.isChecked = value
                is Number -> binding.typeNumeric.setText(value.toString())
                else -> binding.typeString.setText(value.toString())
            }
            filling = false
        }
    }

    private inner class Adapter(private val keys: List<String>) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DebugRcItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(keys[position])

        override fun getItemCount() = keys.size
    }

    companion object {
        fun show(activity: AppCompatActivity, listener: UpdateDialog.Listener) {
            val dialog = DebugRcDialog()
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, "debug_rc_dialog")
        }
    }
}

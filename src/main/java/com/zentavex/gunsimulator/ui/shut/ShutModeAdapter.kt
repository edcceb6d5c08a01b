/*
 * Lists every ShutMode value as a tile and highlights the current mode with the selected
 * background and a dark title. The initial selection is the mode whose name matches the one saved
 * in PrefSettings. A click is only reported through modeClicked, so the highlight moves only when
 * the caller passes the new mode to setShutMode.
 */
package com.zentavex.gunsimulator.ui.shut

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.ItemShutModeBinding
import com.zentavex.gunsimulator.utils.PrefSettings
import model.ShutMode

class ShutModeAdapter(private val prefSettings: PrefSettings, val modeClicked: (ShutMode) -> Unit) :
    RecyclerView.Adapter<ShutModeAdapter.MyViewHolder>() {
    private val allList = ShutMode.values().toList()
    /**
     * Null when the saved name matches no enum constant, and then no tile is highlighted.
     */
    var curShutMode: ShutMode? = ShutMode.values().find { it.name == prefSettings.shutModeName }

    fun setShutMode(
        newShutMode: ShutMode
    ) {
        curShutMode = newShutMode
        // Full refresh, since both the previously selected tile and the newly selected tile change
        // appearance.
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ItemShutModeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemShutModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return allList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Tiles follow the enum's declaration order.
        val item = allList[holder.absoluteAdapterPosition]
        val isSelected = item == curShutMode
        with(holder.binding) {
            textTitle.text = holder.binding.root.context.getString(item.titleResId)
            textTitle.setTextColor(Color.parseColor(if (isSelected) "#14130D" else "#F2F2F2"))
            imageBg.setImageResource(if (isSelected) R.drawable.shut_mode_selected else R.drawable.shut_mode_unselected)
            // Reports the tap only; the selection itself is not changed here.
            root.setOnClickListener {
                modeClicked(item)
            }
        }
    }
}

/*
 * Draws a fixed row of bullet icons whose first count slots are filled and the rest empty. The
 * number of slots is chosen once from isRifle, and setCount moves the fill threshold and redraws
 * the row. For example, with a count of 3, positions 0–2 show the filled icon.
 */
package com.zentavex.gunsimulator.ui.shut

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.ItemBulletBinding
import model.BulletState

/**
 * One icon per round: RIFLE_BULLETS slots for a rifle, GUN_BULLETS otherwise.
 */
class BulletAdapter(isRifle: Boolean) : RecyclerView.Adapter<BulletAdapter.MyViewHolder>() {

    /**
     * Rounds left; it starts at 0, so every slot looks empty until setCount is called.
     */
    private var count = 0

    var list: List<BulletState> = mutableListOf<BulletState>().apply {
        val size = if (isRifle) ShutFragment.RIFLE_BULLETS else ShutFragment.GUN_BULLETS
        for (i in 0 until size) {
            add(BulletState())
        }
    }


    fun setCount(count: Int) {
        this.count = count
        // The whole row is redrawn because one count change can flip any number of slots.
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ItemBulletBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemBulletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[holder.absoluteAdapterPosition]

        with(holder.binding) {
            // filled is recomputed from count on every bind, so any value set elsewhere in list is
            // overwritten when that slot is redrawn.
            item.filled = position < count
            imageBullet.setImageResource(
                if (item.filled) R.drawable.bullet_filled_icon
                else R.drawable.bullet_icon
            )
        }
    }
}

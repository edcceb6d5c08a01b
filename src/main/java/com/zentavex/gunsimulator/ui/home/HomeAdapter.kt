/*
 * Shows every HomeMenuItem, in enum declaration order, as a fixed list of cards and passes the
 * tapped item to the itemClicked callback supplied by the fragment.
 */
package com.zentavex.gunsimulator.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.gunsimulator.databinding.ItemHomeBinding
import model.HomeMenuItem

class HomeAdapter(
    val itemClicked: (HomeMenuItem) -> Unit
) :
    RecyclerView.Adapter<HomeAdapter.MyViewHolder>() {
    private val list = HomeMenuItem.values().toList()


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The list never changes after construction, so the holder's position always indexes the
        // same entry.
        val item = list[holder.absoluteAdapterPosition]
        holder.binding.apply {
            textItem.text = root.context.getString(item.titleRes())
            textItem.setBackgroundColor(ContextCompat.getColor(root.context, item.colorRes()))
            imageItemHome.setImageResource(item.imageRes())
            // The click listener is replaced on each bind, so a recycled holder reports its newly
            // bound item rather than an earlier one.
            root.setOnClickListener {
                itemClicked(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }


    override fun getItemCount() = list.size

    inner class MyViewHolder(val binding: ItemHomeBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Displays a fixed list of drawable resource ids as images in a RecyclerView, one item per id, by
 * inflating an ItemSubsImageBinding for each holder and setting its image when bound.
 */
package com.zentavex.gunsimulator.ui.subs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.gunsimulator.databinding.ItemSubsImageBinding

class SubsDialogImageAdapter(private val imageList: List<Int>) :
    RecyclerView.Adapter<SubsDialogImageAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemSubsImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = ItemSubsImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position indexes the list directly, and the item count is the list size, so every
        // bound position is in range.
        holder.binding.imageViewPager.setImageResource(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}

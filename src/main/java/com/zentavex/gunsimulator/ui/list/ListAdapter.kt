/*
 * Shows one weapon category as a list of rows, each with an image, a title, a bullet count and a
 * lock mark. The fragment supplies rows through setData and unlocked names through setUnlockedSet,
 * and both calls rebind every row. Each bind works out the lock from the premium flag, the item's
 * premium field and the unlocked set, and sends taps to gunSelected.
 */
package com.zentavex.gunsimulator.ui.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.gunsimulator.databinding.ItemWeaponBinding
import com.zentavex.gunsimulator.ui.shut.ShutFragment
import model.WeaponType

class ListAdapter(
    val weaponTypeName: String,
    val isUserPremium: Boolean,
    val gunSelected: (WeaponType) -> Unit
) : RecyclerView.Adapter<ListAdapter.MyViewHolder>() {
    private var list: List<WeaponType> = emptyList()
    /**
     * Holds the names of premium weapons unlocked by reward. setUnlockedSet replaces it with the
     * caller's own instance, and the fragment keeps adding to that instance.
     */
    private var unlockedWeaponList = HashSet<String>()

    inner class MyViewHolder(val binding: ItemWeaponBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<WeaponType>) {
        this.list = newList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUnlockedSet(unlockedWeaponList: HashSet<String>) {
        this.unlockedWeaponList = unlockedWeaponList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemWeaponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Reads the holder's current adapter position instead of the position argument.
        val currentItem = list[holder.absoluteAdapterPosition]

        with(holder.binding) {
            imageGun.setImageResource(currentItem.imageRes)
            textGun.setText(currentItem.titleRes)

            val isBombType = weaponTypeName == "BOMB"
            textBullet.visibility = if (!isBombType) View.VISIBLE else View.GONE

            // Only GUN and RIFLE get a count here, and BOMB hides the text. Any other category
            // name leaves textBullet visible without setting its text.
            when (weaponTypeName) {
                "GUN" -> textBullet.setText(ShutFragment.GUN_BULLETS.toString())
                "RIFLE" -> textBullet.setText(ShutFragment.RIFLE_BULLETS.toString())
                "BOMB" -> textBullet.visibility = View.GONE
            }

            // A row is locked only when all three conditions hold: the user is not premium, the
            // item is premium, and its name is not in the set. Premium users therefore never see a
            // lock.
            val isLocked = !isUserPremium && currentItem.premium && !unlockedWeaponList.contains(currentItem.name)
            imageLock.visibility = if (isLocked) View.VISIBLE else View.GONE

            // Locked rows are set to half opacity and others to full opacity, which also restores
            // rows that were recycled from a locked state.
            configureAlpha(textGun, isLocked)
            configureAlpha(textBullet, isLocked)
            configureAlpha(imageGun, isLocked)

            // Locked rows still pass taps to gunSelected, and the callback decides whether to ask
            // for a reward.
            root.setOnClickListener { gunSelected(currentItem) }
        }
    }
    private fun configureAlpha(view: View, isLocked: Boolean) {
        view.alpha = if (isLocked) 0.5f else 1.0f
    }
    override fun getItemCount(): Int {
        return list.size
    }
}

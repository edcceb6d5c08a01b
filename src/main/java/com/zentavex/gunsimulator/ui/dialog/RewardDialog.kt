/*
 * A reward prompt for unlocking a weapon. It fills its title, description and weapon card from the
 * WeaponType whose name was passed in, then reports through a listener whether the user chose to
 * unlock. The companion's show sets the listener and the weapon name as plain fields before
 * showing, so neither survives recreation, which is why a restored dialog closes at once. Tapping
 * the unlock layout reports true, releasing Back reports false, and both then dismiss the dialog.
 */
package com.zentavex.gunsimulator.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.DialogRewardBinding
import model.Buffer
import model.WeaponType

class RewardDialog : DialogFragment(R.layout.dialog_reward) {

    interface RewardListener {
        fun onResult(result: Boolean)
    }

    private lateinit var binding: DialogRewardBinding
    private var listener: RewardListener? = null
    /**
     * This is matched against WeaponType names. A name that matches none leaves the title,
     * description and image as the layout defines them.
     */
    private var weaponEnumName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored after a recreation, the dialog has lost its listener and weapon, so it closes.
        if (savedInstanceState != null && listener == null) return dismissAllowingStateLoss()
        binding = DialogRewardBinding.bind(view)
        binding.itemWeapon.apply {
            // INVISIBLE hides the bullet text but keeps its space, unlike the lock icon below,
            // which GONE removes from the layout.
            textBullet.visibility = View.INVISIBLE
            textGun.setTextColor(Color.parseColor("#F2F2F2"))
        }
        // This is a linear search for an exact enum name, so a name that differs only in letter
        // case finds nothing.
        val weaponType = WeaponType.values().firstOrNull { it.name == weaponEnumName }
        weaponType?.let { weapon ->
            with(binding) {
                textTitle.text = getString(
                    when (weapon.type) {
                        Buffer.RIFLE -> R.string.rifle_buffer_msg
                        Buffer.GUN -> R.string.handgun_buffer_msg
                        Buffer.BOMB -> R.string.bomb_buffer_msg
                    }
                )
                textDesc.text = getString(
                    when (weapon.type) {
                        Buffer.RIFLE -> R.string.get_reward_for_rifle
                        Buffer.GUN -> R.string.get_reward_for_handgun
                        Buffer.BOMB -> R.string.get_reward_for_bomb
                    }
                )
                itemWeapon.apply {
                    imageLock.visibility = View.GONE
                    imageGun.setImageResource(weapon.imageRes)
                    textGun.text = getString(weapon.titleRes)
                }
            }
        }
        // Back handling is set even when no weapon matched, so the dialog can still be closed with
        // a false result.
        configureBackPress()

        binding.layoutUnlock.setOnClickListener {
            listener?.onResult(true)
            dismissAllowingStateLoss()
        }
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawableResource(R.drawable.round_all)
        }
    }

    private fun configureBackPress() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onResult(false)
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
    }

    private fun setMyDialogListener(listener: RewardListener?) {
        this.listener = listener
    }

    private fun setWeaponEnumName(weaponEnumName: String) {
        this.weaponEnumName = weaponEnumName
    }

    companion object {
        fun show(activity: FragmentActivity, weaponEnumName: String, listener: RewardListener?) {
            val dialog = RewardDialog()
            dialog.setMyDialogListener(listener)
            dialog.setWeaponEnumName(weaponEnumName)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }


}

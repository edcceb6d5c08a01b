/*
 * Lists the weapons of the category named in the navigation argument and sends a tap to the
 * matching firing screen. onViewCreated reads the premium state from ad settings and the unlocked
 * names from preferences, builds the adapter with a click callback, then fills it. A free user's
 * tap on a locked premium weapon first goes through a reward dialog and a rewarded ad. Only then
 * is the name stored, the adapter refreshed and navigation run, while any other tap navigates at
 * once. The click callback and the adapter share the same unlocked set instance.
 */
package com.zentavex.gunsimulator.ui.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ads.AdSettings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.activity.MainActivity
import com.zentavex.gunsimulator.databinding.FragmentListBinding
import com.zentavex.gunsimulator.ui.dialog.RewardDialog
import com.zentavex.gunsimulator.utils.PrefSettings
import com.zentavex.gunsimulator.utils.runIfOnDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Buffer
import model.WeaponType

class ListFragment : Fragment(R.layout.fragment_list) {
    private lateinit var binding: FragmentListBinding
    private val args by navArgs<ListFragmentArgs>()
    internal lateinit var listAdapter: ListAdapter
    internal lateinit var prefSettings: PrefSettings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListBinding.bind(view)
        prefSettings = PrefSettings(requireContext())
        // An unknown category name falls back to the gun title.
        binding.textTitle.text = when (args.weaponTypeName) {
            "GUN" -> getString(R.string.gun)
            "RIFLE" -> getString(R.string.rifle)
            "BOMB" -> getString(R.string.bomb)
            else -> getString(R.string.gun)
        }
        // A user with ads disabled counts as premium, both here and in the adapter's lock check.
        val isUserPremium = !AdSettings.getInstance(requireContext()).adsEnabled
        val unlockedWeaponList = prefSettings.getUnlockedWeapons()
        listAdapter = ListAdapter(args.weaponTypeName, isUserPremium, { clickedWeaponType ->
            Firebase.analytics.logEvent("list_${clickedWeaponType.name}", null)
            // Locked premium weapons open only after the user watches a reward ad
            if (!isUserPremium && clickedWeaponType.premium && !unlockedWeaponList.contains(clickedWeaponType.name)) {
                // There are two gates: the dialog's consent, then the rewarded ad's result. A
                // refusal at either one returns early, so the weapon stays locked and the list
                // stays on screen.
                RewardDialog.show(requireActivity(), clickedWeaponType.name, object : RewardDialog.RewardListener {
                    override fun onResult(isGranted: Boolean) {
                        if (!isGranted) return
                        (activity as MainActivity?)?.showRewarded { isRewarded ->
                            if (!isRewarded) return@showRewarded
                            // Adds the name and saves the whole set off the main thread, then
                            // switches back to Main to rebind the rows and open the weapon.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val matchedWeapon = WeaponType.values().firstOrNull { it.name == clickedWeaponType.name }
                                matchedWeapon?.let {
                                    // This is the same set the adapter already holds, so the later
                                    // setUnlockedSet call mainly forces the rebind that removes
                                    // the lock.
                                    unlockedWeaponList.add(it.name)
                                }
                                prefSettings.setUnlockedWeapons(unlockedWeaponList)
                                withContext(Dispatchers.Main) {
                                    listAdapter.setUnlockedSet(unlockedWeaponList)
                                    navigateNextFragment(clickedWeaponType)
                                }
                            }
                        }
                    }
                })
            } else {
                navigateNextFragment(clickedWeaponType)
            }
        })
        binding.rvGun.adapter = listAdapter
        // Keeps only weapons whose type name equals the argument, in enum order. For example,
        // "RIFLE" lists only the entries whose type is RIFLE.
        val listData = ArrayList<WeaponType>()
        for (weaponType in WeaponType.values()) {
            if (weaponType.type.name == args.weaponTypeName) {
                listData.add(weaponType)
            }
        }
        // Both calls rebind every row, and the lock state is supplied before the rows arrive.
        listAdapter.setUnlockedSet(unlockedWeaponList)
        listAdapter.setData(listData)
        binding.imageBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    internal fun navigateNextFragment(weaponType: WeaponType) {
        // Navigation runs inside runIfOnDestination, keyed on this fragment's destination id.
        runIfOnDestination(R.id.listFragment) {
            val destination: NavDirections =
                if (weaponType.type == Buffer.BOMB) {
                    ListFragmentDirections.actionListFragmentToBombFireFragment(weaponType.name)
                } else {
                    ListFragmentDirections.actionListFragmentToShutFragment(weaponType.name, weaponType.type.name)
                }
            findNavController().navigate(destination)
        }
    }
}

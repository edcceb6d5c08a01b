/*
 * The home screen lists the menu items and logs each tap as an analytics event named after the
 * item. After the activity's rate-and-interstitial step, it navigates to the list screen with the
 * item's weapon type name. It also opens settings, shows the premium button only while ads are
 * enabled, and loads the banner into its container on every resume.
 */
package com.zentavex.gunsimulator.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AdSettings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.ShutGunApp
import com.zentavex.gunsimulator.activity.MainActivity
import com.zentavex.gunsimulator.databinding.FragmentHomeBinding
import com.zentavex.gunsimulator.ui.subs.SubsDialog
import com.zentavex.gunsimulator.utils.runIfOnDestination
import model.HomeMenuItem

class HomeFragment : Fragment(R.layout.fragment_home) {
    private lateinit var binding: FragmentHomeBinding

    override fun onResume() {
        super.onResume()
        activity?.let { hostActivity ->
            ShutGunApp.loadBanner(hostActivity)?.onAdContainerReady(hostActivity, binding.banner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)

        val adapter = HomeAdapter { homeMenuItem ->
            Firebase.analytics.logEvent(homeMenuItem.name, null)
            // The cast requires the host to be MainActivity, and any other host throws a
            // ClassCastException.
            val activity = activity as MainActivity
            activity.rateAndShowInters {
                navigateListFragment(homeMenuItem)
            }


        }
        binding.rvHomeItems.adapter = adapter
        binding.imageSettings.setOnClickListener {
            runIfOnDestination(R.id.homeFragment) {
                val action = HomeFragmentDirections.actionHomeFragmentToSettingsFragment()
                findNavController().navigate(action)
            }
        }

        with(AdSettings.getInstance(requireContext())) {
            binding.premiumLottie.visibility =
                if (adsEnabled) View.VISIBLE else View.GONE
        }
        binding.premiumLottie.setOnClickListener {
            SubsDialog.show(
                requireActivity(),
                source = "toolbar",
                null
            )
        }

    }


    private fun navigateListFragment(homeMenuItem: HomeMenuItem) {
        runIfOnDestination(R.id.homeFragment) {
            val action =
                HomeFragmentDirections.actionHomeFragmentToListFragment(homeMenuItem.weaponType().name)
            findNavController().navigate(action)
        }
    }
}

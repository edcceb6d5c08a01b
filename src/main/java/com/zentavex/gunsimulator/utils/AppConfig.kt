/*
 * Holds a map of default setting values, built once on the first getDefaults call and then cached
 * in the object, and reads the current "show_subs_screen" value through AdSettings.
 */
package com.zentavex.gunsimulator.utils

import android.content.Context
import app.ads.AdSettings

object AppConfig {

    private var defaults: HashMap<String, Any>? = null

    fun getDefaults(): Map<String, Any> {
        // Later calls skip this block and return the same cached map.
        if (defaults == null) {
            val defaults = HashMap<String, Any>()
            defaults["inters_frequency"] = 5
            defaults["app_open_enabled"] = true
            defaults["menu_inters_enabled"] = true
            defaults["banner_enabled"] = true
            defaults["check_ipquality"] = true
            defaults["ask_admob_consent"] = true
            defaults["tutorial_enabled"] = true
            defaults["change_next_button_location"] = false
            defaults["tutor_buton_type"] = "black"
            defaults["no_ads_indexes"] = "1_2"
            defaults["tutorial_fullscreen_bg_color"] = "#E5E9ED"
            defaults["admost_app_id"] = "YOUR_ADMOST_APP_ID"
            defaults["openad_zone_id"] = "YOUR_OPENAD_ZONE_ID"
            defaults["inters_zone_id"] = "YOUR_INTERS_ZONE_ID"
            defaults["banner_zone_id"] = "YOUR_BANNER_ZONE_ID"
            defaults["notif_enabled"] = false
            defaults["notif_title"] = "👁️Reload and Focus"
            defaults["notif_desc"] = "Experience realistic weapons 💣🔫"
            defaults["notif_days"] = 1
            defaults["show_subs_screen"] = "app_open"

            // Qualified with AppConfig because the local map of the same name shadows the field.
            AppConfig.defaults = defaults
        }
        return defaults!!
    }

    fun getShowSubsScreen(context: Context): String {
        // Reads from AdSettings, not from the defaults map above, although both use the same key.
        return AdSettings.getInstance(context).getString("show_subs_screen")
    }

}

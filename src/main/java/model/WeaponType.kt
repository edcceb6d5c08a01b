package model

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.zentavex.gunsimulator.R

/**
 * The weapons: category, title, image, sound, animation (0 for guns) and whether only premium users (or
 * a rewarded unlock) may use them.
 */
enum class WeaponType(
    val type: Buffer,
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @RawRes val soundRes: Int,
    @RawRes val animationRes: Int,
    val premium: Boolean
) {
    GUN(Buffer.GUN, R.string.weapon_gun, R.drawable.im_gun, R.raw.gun_shot, 0, false),
    RIFLES(Buffer.RIFLE, R.string.weapon_rifle, R.drawable.im_rifle, R.raw.rifle_shot, 0, false),
    /**
     * Bombs are the only entries with an animation; guns pass 0 in place of a raw resource id.
     */
    BOMBS(Buffer.BOMB, R.string.weapon_bomb, R.drawable.im_bomb, R.raw.bomb, R.raw.bomb_animation, false),
    /**
     * Shares Buffer.BOMB with BOMBS, so the category alone does not tell the two apart.
     */
    POWERFUL_BOMB(Buffer.BOMB, R.string.weapon_powerful_bomb, R.drawable.im_powerful_bomb, R.raw.powerful_bomb_sound, R.raw.powerful_bomb_animation, true)
}

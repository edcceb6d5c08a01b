/*
 * Ties each home-screen entry to a weapon category and to its title, color and image resources.
 * The fields are private and are read only through the four getter functions. The entries are
 * declared in the order gun, rifle, bomb.
 */
package model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zentavex.gunsimulator.R

/** One home-screen entry per weapon category. */
enum class HomeMenuItem(
    private val category: Buffer,
    @StringRes private val title: Int,
    @ColorRes private val color: Int,
    @DrawableRes private val image: Int
) {
    GUN(Buffer.GUN, R.string.gun, R.color.home_gun, R.drawable.im_gun),
    RIFLE(Buffer.RIFLE, R.string.rifle, R.color.home_rifle, R.drawable.im_rifle),
    BOMB(Buffer.BOMB, R.string.bomb, R.color.home_bomb, R.drawable.im_bomb);

    fun weaponType(): Buffer = category

    fun titleRes(): Int = title

    fun colorRes(): Int = color

    fun imageRes(): Int = image
}

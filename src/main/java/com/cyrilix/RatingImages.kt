/*
 * Supplies header drawables for 1 to 5 stars at indexes 0 to 4; each call builds a new array.
 */
package com.cyrilix

import com.leo.R as HR

object RatingImages {
    fun getStarImages(): Array<Int> {
        return arrayOf(
            HR.drawable.r_one_star_image_result,
            HR.drawable.r_two_star_image_result,
            HR.drawable.r_three_star_image_result,
            HR.drawable.r_four_star_image_result,
            HR.drawable.r_five_star_image_result)
    }
}

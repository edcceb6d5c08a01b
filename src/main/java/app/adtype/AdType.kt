/*
 * Names the ad formats; BaseBannerAd passes BANNER to its parent.
 */
package app.adtype

enum class AdType {
    BANNER, NATIVE_BANNER, NATIVE_LARGE, NATIVE_BANNER_LARGE, NATIVE_XL
}

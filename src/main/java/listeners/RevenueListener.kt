package listeners

/**
 * Receives an ad's revenue: its value per thousand impressions and the value of this impression.
 */
interface RevenueListener {
    /**
     * Revenue is per thousand: 2.0 there corresponds to 0.002 for a single impression.
     */
    fun onRevenue(revenue: Double, impressionRevenue: Double)
}

/*
 * Checks that AdErrorCodes.getErrorName names codes 400 and 500 and returns an empty string for an
 * unknown code.
 */
package ads.admost

import org.junit.Assert.assertEquals
import org.junit.Test

class AdErrorCodesTest {

    @Test
    fun namesKnownCodesAndGivesEmptyForOthers() {
        assertEquals("AD_ERROR_NO_FILL", AdErrorCodes.getErrorName(400))
        assertEquals("AD_ERROR_CONNECTION", AdErrorCodes.getErrorName(500))
        assertEquals("", AdErrorCodes.getErrorName(999))
    }
}

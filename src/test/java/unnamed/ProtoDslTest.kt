/*
 * Checks that a value set through ProtoDsl over a ProtoMessage builder comes back from build as
 * the same UTF-8 text.
 */
package unnamed

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class ProtoDslTest {

    @Test
    fun buildsAMessageHoldingTheValue() {
        val dsl = ProtoDsl.create(ProtoMessage.Builder())
        dsl.setValue(ByteString.copyFromUtf8("payload"))
        assertEquals("payload", dsl.build().value.toStringUtf8())
    }
}

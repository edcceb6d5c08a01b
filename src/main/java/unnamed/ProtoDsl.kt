/*
 * Thin wrapper around a ProtoMessage.Builder, obtained through create. setValue writes the
 * ByteString and build returns the message.
 */
package unnamed

import com.google.protobuf.ByteString

class ProtoDsl private constructor(private val builder: ProtoMessage.Builder) {

    fun setValue(value: ByteString) {
        builder.setValue(value)
    }

    fun build(): ProtoMessage = builder.build()

    companion object {
        fun create(builder: ProtoMessage.Builder): ProtoDsl{
            return ProtoDsl(builder)
        }
    }

}

package unnamed

import com.google.protobuf.ByteString

/**
 * A message with a single bytes field, built through its [Builder].
 */
class ProtoMessage private constructor(val value: ByteString) {

    class Builder {
        /**
         * An unset value builds a message holding an empty ByteString, never null.
         */
        private var value: ByteString = ByteString.EMPTY

        fun setValue(value: ByteString): Builder {
            this.value = value
            return this
        }

        fun build(): ProtoMessage = ProtoMessage(value)
    }
}

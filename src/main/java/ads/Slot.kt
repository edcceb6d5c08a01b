/*
 * Serializable class with no members, taken as the slot argument of NativeAdLoader's constructor.
 */
package ads

import java.io.Serializable

class Slot : Serializable

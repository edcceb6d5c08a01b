package model

/** The weapon categories. */
enum class Buffer {
    /**
     * Names are compared as strings: ShutFragment gives 30 bullets only to "RIFLE", so a rename
     * changes that.
     */
    RIFLE, GUN, BOMB
}

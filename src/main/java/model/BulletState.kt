package model

/** One slot of the magazine, drawn filled while it holds a bullet. */
class BulletState(var filled: Boolean = false)

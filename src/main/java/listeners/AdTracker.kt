package listeners

/**
 * Marks an object that follows a full-screen ad; the ad keeps it beside its listeners.
 */
interface AdTracker

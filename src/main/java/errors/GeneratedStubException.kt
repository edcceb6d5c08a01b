package errors

/**
 * Thrown by generated default members that a class is expected to override.
 */
class GeneratedStubException(message: String) : RuntimeException(message)

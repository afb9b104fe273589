package app.functions

/**
 * Coroutine body that fails with a [NullPointerException] as soon as it runs.
 */
class PlaceholderJob() {

    /**
     * Whoever awaits this always receives NullPointerException; it never completes normally.
     */
    suspend fun run() {
        throw NullPointerException()
    }
}

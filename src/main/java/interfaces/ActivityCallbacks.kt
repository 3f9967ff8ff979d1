/*
 * A single no-argument hook, so callers resume work when that flow ends.
 */
package interfaces

/**
 * Told when an ad or purchase flow that the base activity started has finished.
 */
interface ActivityCallbacks {
    fun onComplete()
}

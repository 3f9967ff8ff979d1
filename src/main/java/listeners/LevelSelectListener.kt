/*
 * A single callback raised when the user picks a level from a list.
 */
package listeners

interface LevelSelectListener {
    /** level is the level's number, index its position in the list. */
    fun onLevelSelected(level: Int, index: Int)
}

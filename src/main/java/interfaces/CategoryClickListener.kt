/*
 * Receives the position of a tapped category; the implementer decides what opens.
 */
package interfaces

interface CategoryClickListener {
    fun onCategoryClick(position: Int)
}

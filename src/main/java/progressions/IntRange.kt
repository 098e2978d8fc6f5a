/*
 * Defines a step-1 integer range in which every empty range equals every other. IntRange(5, 2)
 * hashes to -1, and IntRange(2, 5) hashes to 31*2+5 = 67.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package progressions

import kotlin.ranges.IntProgression

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first + last

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "${first}..${last}"

    companion object {
        init {
            IntRange(1, 0)
        }
    }
}

package progressions

import progressions.a_2

class IntRange(start: Int, endInclusive: Int) : a_2(start, endInclusive, 1) {

    /**
     * Any two empty ranges are equal, such as 1..0 and 5..2, and both hash to -1.
     */
    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() || c == other.c && d == other.d)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * c + d

    override fun isEmpty(): Boolean = c > d

    override fun toString(): String = "${c}..${d}"

    companion object {
        init {
            IntRange(1, 0)
        }
    }
}

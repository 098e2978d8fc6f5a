package progressions

import kotlin.collections.IntIterator

class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val finalElement: Int = last
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * When the progression is empty, next is parked at finalElement, so the first call to nextInt()
     * throws.
     */
    var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Ends only by reaching finalElement exactly. For example, 1 to 5 with step 2 yields 1, 3,
        // 5.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

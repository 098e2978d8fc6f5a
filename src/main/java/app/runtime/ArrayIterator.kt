package app.runtime

/**
 * An iterator over a sequence of the given array.
 */
internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undo the failed increment so index stays at array.size.
        index -= 1
        throw NoSuchElementException(e.message)
    }
}

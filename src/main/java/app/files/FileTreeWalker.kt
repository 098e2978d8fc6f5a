/*
 * Walks a file tree lazily as a Sequence of File, yielding each reachable file and directory once:
 * directories come before their contents in TOP_DOWN order and after them in BOTTOM_UP order. The
 * iterator keeps a stack of per-directory states. computeNext asks the top state for its next
 * entry, pops the state when it is exhausted, and pushes a new state when the entry is a
 * subdirectory, so that subdirectory is yielded by its own state. Children come in listFiles
 * order, and a root that is neither a file nor a directory gives an empty sequence.
 */
package app.files

import java.io.File
import java.util.ArrayDeque

internal class FileTreeWalker(private val root: File, private val direction: FileWalkDirection) : Sequence<File> {
    private val maxDepth: Int = Int.MAX_VALUE

    override fun iterator(): Iterator<File> = WalkIterator()

    private abstract class WalkState(val rootFile: File) {
        abstract fun step(): File?
    }

    private abstract class DirectoryWalkState(rootDir: File) : WalkState(rootDir)

    private inner class WalkIterator : AbstractIterator<File>() {
        /**
         * The top of the stack is the deepest directory being listed; an empty stack ends the
         * walk.
         */
        private val stack = ArrayDeque<WalkState>()

        init {
            if (root.isDirectory) {
                stack.push(createState(root))
            } else if (root.isFile) {
                stack.push(SingleFileState(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            while (true) {
                val state = stack.peek()
                if (state == null) {
                    done()
                    return
                }
                val file = state.step()
                if (file == null) {
                    stack.pop()
                } else if (file == state.rootFile || !file.isDirectory) {
                    setNext(file)
                    return
                } else {
                    stack.push(createState(file))
                }
            }
        }

        private fun createState(rootDir: File): DirectoryWalkState =
            when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(rootDir)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(rootDir)
            }

        /**
         * Lists the children on its first step, hands them out one per step, and only then returns
         * the root, so a directory follows everything inside it.
         */
        private inner class BottomUpDirectoryState(rootDir: File) : DirectoryWalkState(rootDir) {
            private var rootVisited = false

            private var fileList: Array<File>? = null

            private var fileIndex = 0

            /**
             * Set when listFiles returns null, so the listing is not retried and the directory
             * itself is still returned once.
             */
            private var failed = false

            override fun step(): File? {
                if (!failed && fileList == null) {
                    fileList = rootFile.listFiles()

                    if (fileList == null) {
                        failed = true
                    }
                }
                if (fileList?.isNotEmpty() == true && fileIndex < fileList!!.size) {
                    return fileList!![fileIndex++]
                }

                if (!rootVisited) {
                    rootVisited = true
                    return rootFile
                }

                return null
            }
        }

        /**
         * Yields the root exactly once, for a walk started on a plain file.
         */
        private inner class SingleFileState(rootFile: File) : WalkState(rootFile) {
            private var rootVisited = false

            override fun step(): File? {
                if (rootVisited) {
                    return null
                }

                rootVisited = true
                return rootFile
            }
        }

        /**
         * Returns the root first, lists the children on the next step, then hands them out one per
         * step.
         */
        private inner class TopDownDirectoryState(rootDir: File) : DirectoryWalkState(rootDir) {
            private var rootVisited = false

            private var fileList: Array<File>? = null

            private var fileIndex = 0

            override fun step(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return rootFile
                } else if (fileList?.isNotEmpty() == true && fileIndex < fileList!!.size) {
                    return fileList!![fileIndex++]
                } else if (fileList == null) {
                    fileList = rootFile.listFiles()

                    // A failed (null) or empty listing ends this directory right after its root
                    // was yielded.
                    if (fileList.isNullOrEmpty()) {
                        return null
                    }

                    return fileList!![fileIndex++]
                }

                return null
            }
        }
    }
}

/*
 * Walks a file tree lazily by keeping a stack of frames, one per directory being read. The
 * constructor seeds the stack with a directory frame, a single-file frame, or sets state 2 when
 * the root is neither. computeNext takes the next file from the top frame, pops frames that run
 * out, pushes a new frame for each subdirectory, and stores the found file in nextValue with state
 * 1, or sets state 2 once the stack is empty.
 */
package app.core;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;

public final class DirectoryTreeIterator extends WalkIterator {
    public final WalkConfig config;
    public final ArrayDeque stack;

    public DirectoryTreeIterator(WalkConfig config) {
        this.config = config;
        this.stack = new ArrayDeque();
        if (this.config.root.isDirectory()) {
            this.stack.push(createIterator(this.config.root));
        } else if (this.config.root.isFile()) {
            this.stack.push(new FileFrame(this.config.root));
        } else {
            // nothing to walk: mark the iterator as done
            state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File file;
        while (true) {
            TreeFrame topOfStack = (TreeFrame) this.stack.peek();
            if (topOfStack == null) {
                file = null;
                break;
            }
            file = topOfStack.next();
            if (file == null) {
                this.stack.pop();
                continue;
            }
            // A frame can report its own root; that file is emitted instead of pushed, since
            // pushing a frame for the same directory again would loop forever.
            if (file.equals(topOfStack.root) || !file.isDirectory()) {
                break;
            }
            // the walk has no depth limit
            if (this.stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            this.stack.push(createIterator(file));
        }
        if (file != null) {
            nextValue = file;
            state = 1;
        } else {
            state = 2;
        }
    }

    public final DirectoryFrame createIterator(File root) {
        int index = StringUtils.toIndex(this.config.order);
        // Order index 0 yields a PreOrderFrame and 1 a PostOrderFrame; any other index throws
        // NoWhenBranchMatchedException.
        if (index == 0) {
            return new PreOrderFrame(this, root);
        }
        if (index == 1) {
            return new PostOrderFrame(this, root);
        }
        throw new NoWhenBranchMatchedException();
    }
}

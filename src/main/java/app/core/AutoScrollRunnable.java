/*
 * One Runnable type covers two actions on the scrollbar controller, chosen by id. Id 0 removes the
 * controller's pending auto-scroll task from its handler, and any other id scrolls the list to its
 * section.
 */
package app.core;

// 0: stops the pending auto-scroll after a hide; 1: scrolls the list to the current section again.
public final class AutoScrollRunnable implements Runnable {
    public final ScrollbarDragController controller;
    public final int id;

    public AutoScrollRunnable(ScrollbarDragController controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 0) {
            controller.handler.removeCallbacks(controller.autoScrollTask);
        } else {
            controller.scrollListToSection();
        }
    }
}

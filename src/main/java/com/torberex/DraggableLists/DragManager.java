/*
 * Runs a right-button drag-to-reorder interaction over one ObjectSelectionList. mouseDragged
 * starts a drag on an entry that is a DragItem allowing dragging. renderListItems draws the other
 * entries where they would sit after the drop, and renderOverlay draws the held entry under the
 * pointer and scrolls near the edges. mouseReleased works out the drop target, clears the drag
 * state and then passes source and target to the move callback. A static field tracks the manager
 * that last began a drag, so starting a drag in one list cancels the drag in another.
 */
package com.torberex.DraggableLists;

import com.mojang.blaze3d.platform.cursor.CursorTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.input.MouseButtonEvent;

import org.lwjgl.glfw.GLFW;

public final class DragManager<E extends ObjectSelectionList.Entry<E>> {
    /**
     * The manager that last began a drag; mouseDragged cancels it when a different manager starts
     * one, and cancelActive lets outside code end it.
     */
    private static DragManager<?> active;

    private final ObjectSelectionList<E> list;
    private final BiConsumer<DragItem<?>, DragItem<?>> move;
    /**
     * Entry being dragged; null means no drag is in progress, and every method tests this first.
     */
    private E selected;
    /**
     * offsetY is the pointer's distance below the entry's top when grabbed, so the overlay keeps
     * the same grip point.
     */
    private double offsetY, mouseY;
    /**
     * nanoTime of the previous overlay frame, used to scale edge scrolling by elapsed time.
     */
    private long lastFrame;

    public DragManager(ObjectSelectionList<E> list, BiConsumer<DragItem<?>, DragItem<?>> move) {
        this.list = list;
        this.move = move;
    }

    public boolean isDragging() {
        return selected != null;
    }

    /**
     * Only the right button drags, and once a drag is under way every further right-button drag
     * event is consumed; a new drag needs the pointer inside the list and in the row from 34
     * pixels past its left edge to its right edge, e.g. row left 100 and width 220 accept x from
     * 134 up to 319.
     */
    public boolean mouseDragged(MouseButtonEvent click) {
        if (click.button() != GLFW.GLFW_MOUSE_BUTTON_RIGHT) return false;
        mouseY = click.y();
        if (selected != null) return true;
        if (!list.isMouseOver(click.x(), click.y()) || click.x() < list.getRowLeft() + 34 || click.x() >= list.getRowLeft() + list.getRowWidth())
            return false;
        // The entry under the pointer wins only if it is a DragItem whose canDrag is true;
        // otherwise the event is not consumed.
        for (E entry : list.children()) {
            if (entry.isMouseOver(click.x(), click.y()) && entry instanceof DragItem<?> item && item.draggable_lists$canDrag()) {
                if (active != null && active != this) active.cancel();
                active = this;
                selected = entry;
                // Grabbing at y 250 an entry whose top is 240 gives offsetY 10.
                offsetY = click.y() - entry.getY();
                lastFrame = System.nanoTime();
                list.setDragging(true);
                Cursor.setDragging();
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent click) {
        if (selected != null && click.button() == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            E source = selected;
            // The target must be found before cancel, because cancel nulls selected and targetAt
            // then finds no source and returns null.
            E target = targetAt(click.y());
            cancel();
            // Dropping an entry on itself, or finding no target, moves nothing but still consumes
            // the release.
            if (target != null && source != target) move.accept((DragItem<?>) source, (DragItem<?>) target);
            return true;
        }
        return false;
    }

    public static void cancelActive() {
        if (active != null) active.cancel();
    }

    public void cancel() {
        // Only clears the shared field when it points here, so cancelling an idle manager leaves
        // another list's drag alone.
        if (active == this) active = null;
        selected = null;
        list.setDragging(false);
        Cursor.reset();
    }

    /**
     * Picks the entry whose vertical centre is nearest y, but only from the unbroken run of
     * draggable entries around the selected one, so a drop never crosses a non-draggable entry;
     * e.g. centres 10 and 30 with y 18 give distances 8 and 12, choosing the first, and ties keep
     * the earlier entry. Returns null when selected is not in the list.
     */
    private E targetAt(double y) {
        E best = null;
        double bestDistance = Double.MAX_VALUE;
        List<E> entries = list.children();
        int first = entries.indexOf(selected), last = first;
        if (first < 0) return null;
        while (first > 0 && entries.get(first - 1) instanceof DragItem<?> item && item.draggable_lists$canDrag())
            first--;
        while (last + 1 < entries.size() && entries.get(last + 1) instanceof DragItem<?> item && item.draggable_lists$canDrag())
            last++;
        for (E entry : entries.subList(first, last + 1)) {
            double d = Math.abs(y - (entry.getY() + entry.getHeight() / 2.0));
            if (d < bestDistance) {
                bestDistance = d;
                best = entry;
            }
        }
        return best;
    }

    public void renderListItems(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, Consumer<E> render) {
        // A dragged entry that has left the list ends the drag before anything is drawn.
        if (selected != null && !list.children().contains(selected)) cancel();
        this.mouseY = mouseY;
        List<E> entries = list.children();
        List<E> preview = new ArrayList<>(entries);
        if (selected != null) {
            E target = targetAt(mouseY);
            if (target != null) {
                // The index is taken before removal: for [A, B, C] with A held over C, index 2 is
                // read, removal gives [B, C], and insertion gives [B, C, A].
                int index = preview.indexOf(target);
                preview.remove(selected);
                preview.add(index, selected);
            }
        }
        for (int i = 0; i < preview.size(); i++) {
            E entry = preview.get(i);
            if (entry == selected) continue;
            int oldY = entry.getY();
            // Each entry borrows the y of whatever really occupies its preview slot, then gets its
            // own y back, so the list's layout is unchanged.
            entry.setY(entries.get(i).getY());
            // Entries wholly above the list top or below its bottom are skipped.
            if (entry.getY() + entry.getHeight() >= list.getY() && entry.getY() <= list.getBottom())
                render.accept(entry);
            entry.setY(oldY);
        }
    }

    public void renderOverlay(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        if (selected == null) return;
        context.requestCursor(CursorTypes.RESIZE_NS);
        int oldY = selected.getY();
        // Clamps the entry 2 pixels inside the list; with list top 32, bottom 232, height 36,
        // pointer 20 and offsetY 10, y becomes max(34, min(10, 194)) = 34.
        int y = (int) Math.max(list.getY() + 2, Math.min(mouseY - offsetY, list.getBottom() - selected.getHeight() - 2));
        selected.setY(y);
        context.fill(selected.getX(), y, selected.getX() + selected.getWidth(), y + selected.getHeight(), 0x60999999);
        selected.extractContent(context, mouseX, mouseY, false, delta);
        selected.setY(oldY);
        long now = System.nanoTime();
        // Frame time is capped at 0.05 seconds, so edge scrolling at 160 pixels per second moves
        // at most 8 pixels per frame after a stall; a 16 ms frame moves about 2.6.
        double seconds = Math.min(0.05, (now - lastFrame) / 1_000_000_000.0);
        lastFrame = now;
        if (mouseY < list.getY() + 16) list.setScrollAmount(list.scrollAmount() - seconds * 160);
        else if (mouseY > list.getBottom() - 16)
            list.setScrollAmount(list.scrollAmount() + seconds * 160);
    }
}

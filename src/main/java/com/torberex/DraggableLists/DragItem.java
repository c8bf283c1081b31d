/*
 * A row gives its data and may veto a drag; by default every row can be dragged.
 */
package com.torberex.DraggableLists;

/**
 * A list row that DragManager can pick up. The row hands its data to the move callback.
 */
public interface DragItem<T> {
    T draggable_lists$getUnderlyingData();

    default boolean draggable_lists$canDrag() {
        return true;
    }
}

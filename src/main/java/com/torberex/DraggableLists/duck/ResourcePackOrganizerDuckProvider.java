/*
 * Declares one hook, draggable_lists$updateSelectedList, which takes and returns nothing.
 */
package com.torberex.DraggableLists.duck;

public interface ResourcePackOrganizerDuckProvider {
    void draggable_lists$updateSelectedList();
}

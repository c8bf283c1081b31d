/*
 * Settings read and written by Gson field by field; the defaults turn every feature on.
 */
package com.torberex.DraggableLists.config;

public class Config {
    public boolean disableServerArrows, disableResourcePackArrows;
    public EnabledMode dragging = EnabledMode.ENABLED;
}

package com.torberex.DraggableLists.config;

/**
 * The settings, kept as JSON in the config folder.
 */
public class Config {
    public boolean disableServerArrows, disableResourcePackArrows;
    public EnabledMode dragging = EnabledMode.ENABLED;
}

/*
 * Loads the settings into the static CONFIG when the client starts, and the server-list mixin
 * reads CONFIG when a drag begins.
 */
package com.torberex.DraggableLists;

import com.google.gson.Gson;
import com.torberex.DraggableLists.config.Config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class DraggableLists implements ClientModInitializer {
    /**
     * Starts as defaults and stays so when the file is missing or blank, since only the read
     * branch replaces it.
     */
    public static Config CONFIG = new Config();

    /**
     * Reads the settings file, or writes it with the defaults when it is missing or empty.
     */
    @Override
    public void onInitializeClient() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("draggable_lists.json");
        try {
            // Gson builds Config through its no-argument constructor, so fields absent from the
            // file keep their defaults: {"dragging":"DISABLED"} leaves both arrow flags false.
            if (Files.exists(path) && !Files.readString(path).isBlank()) CONFIG = new Gson().fromJson(Files.readString(path), Config.class);
            else Files.writeString(Files.createDirectories(path.getParent()).resolve(path.getFileName()), new Gson().toJson(new Config()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

package com.torberex.DraggableLists;

import static org.junit.jupiter.api.Assertions.*;

import com.torberex.DraggableLists.config.EnabledMode;

import java.io.*;
import java.nio.file.*;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ClientTest {
    // Runs the stand-in client on the rows and events, and returns what it printed.
    static String run(String rows, String events) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(events.getBytes()));
        System.setOut(new PrintStream(printed));
        Minecraft.main(rows.split(" "));
        System.setOut(out);
        return printed.toString();
    }

    @Test
    void arrowsFollowTheirSettings() {
        for (boolean disabled : new boolean[] {true, false}) {
            DraggableLists.CONFIG.disableServerArrows = DraggableLists.CONFIG.disableResourcePackArrows = disabled;
            for (String click : new String[] {"servers A B\nclick 5 80 0", "packs A B\nclick 25 80 0"}) {
                String frame = run(click.split("\n")[0], click.split("\n")[1]);
                assertEquals(disabled, !frame.contains("move_up"));
                assertEquals(disabled, frame.contains("[A, B]"));
            }
        }
    }

    @Test
    void missingSettingsAreWrittenWithDefaultsThenRead() throws IOException {
        Path path = Path.of("config/draggable_lists.json");
        Files.deleteIfExists(path);
        new DraggableLists().onInitializeClient();
        assertEquals("{\"disableServerArrows\":false,\"disableResourcePackArrows\":false,\"dragging\":\"ENABLED\"}", Files.readString(path));
        Files.writeString(path, "{\"dragging\":\"DISABLED\"}");
        new DraggableLists().onInitializeClient();
        assertEquals(EnabledMode.DISABLED, DraggableLists.CONFIG.dragging);
        Files.delete(path);
    }
}

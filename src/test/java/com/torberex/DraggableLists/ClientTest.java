/*
 * Tests the mod by replaying typed mouse events on a server or pack list in the client's main
 * loop, then checking the printed frames for rows, saved order and cursor. Each test starts from
 * default settings, because CONFIG is static and shared by all runs.
 */
package com.torberex.DraggableLists;

import static org.junit.jupiter.api.Assertions.*;

import com.torberex.DraggableLists.config.*;

import java.io.*;
import java.nio.file.*;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.*;

class ClientTest {
    // Runs the stand-in client on the rows and events, and returns what it printed.
    static String run(String rows, String events) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(events.getBytes()));
        System.setOut(new PrintStream(printed));
        // The first word picks the list and the rest name the rows: "servers A B" builds server
        // rows A and B.
        Minecraft.main(rows.split(" "));
        System.setOut(out);
        return printed.toString();
    }

    @BeforeEach
    void defaults() {
        DraggableLists.CONFIG = new Config();
    }

    @Test
    void dragPreviewsThenMovesTheServerAndSaves() {
        // Rows start at y 36 and are 36 high, so y 40 is in A and y 126 is in C (108 to 143);
        // dropping A on C gives [B, C, A, D].
        String frames = run("servers A B C D", "drag 100 40 1 drag 100 126 1 release 100 126 1");
        assertTrue(frames.contains("resize_ns\n  [B 38, server_list/move_up 38, C 74"));
        assertTrue(frames.contains("release true: [B, C, A, D], saved [B, C, A, D]"));
    }

    @Test
    void dragModeDecidesWhetherADragStarts() {
        DraggableLists.CONFIG.dragging = EnabledMode.REQUIRES_MODIFIER;
        assertTrue(run("servers A", "drag 100 40 1 hold 225 drag 100 40 1 release 100 40 1").matches("(?s)drag false.*drag true.*"));
        DraggableLists.CONFIG.dragging = EnabledMode.DISABLED;
        assertTrue(run("servers A", "drag 100 40 1").startsWith("drag false"));
    }

    @Test
    void noDragOverTheIconOrWithTheLeftButtonAndADropOnItselfSavesNothing() {
        // x 30 lies in the 32-wide icon drawn from x 4, and button 0 is the left button.
        assertFalse(run("servers A", "drag 30 40 1 drag 100 40 0").contains("drag true"));
        // Dropping A on itself is still handled, but save never runs, so saved stays empty.
        assertTrue(run("servers A B", "drag 100 40 1 release 100 40 1").contains("release true: [A, B], saved []"));
    }

    @Test
    void arrowsFollowTheirSettings() {
        for (boolean disabled : new boolean[] {true, false}) {
            DraggableLists.CONFIG.disableServerArrows = DraggableLists.CONFIG.disableResourcePackArrows = disabled;
            // x 5 and x 25 hit row B at y 80; a click is consumed, and no arrow is drawn, exactly
            // when arrows are disabled.
            for (String frame : new String[] {run("servers A B", "click 5 80 0"), run("packs A B", "click 25 80 0")})
                assertTrue(frame.startsWith("click " + disabled) && frame.contains("move_") != disabled);
        }
    }

    @Test
    void missingOrEmptySettingsAreWrittenWithDefaultsThenRead() throws IOException {
        Path path = Path.of("config/draggable_lists.json");
        Files.deleteIfExists(path);
        new DraggableLists().onInitializeClient();
        String defaults = Files.readString(path);
        assertEquals("{\"disableServerArrows\":false,\"disableResourcePackArrows\":false,\"dragging\":\"ENABLED\"}", defaults);
        Files.writeString(path, "");
        new DraggableLists().onInitializeClient();
        assertEquals(defaults, Files.readString(path));
        Files.writeString(path, "{\"dragging\":\"DISABLED\"}");
        new DraggableLists().onInitializeClient();
        assertEquals(EnabledMode.DISABLED, DraggableLists.CONFIG.dragging);
        Files.delete(path);
    }
}

// Stand-in for the game client (README).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;
import net.minecraft.client.input.MouseButtonEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }

    /**
     * Nested here and keeping the cursor as a string; the game's window changes the system cursor.
     */
    public static class Window {
        String cursor = "arrow";

        public void selectCursor(String cursor) { this.cursor = cursor; }
    }

    /**
     * The game's client class has no main; this one replays events from stdin and prints each
     * frame.
     */
    public static void main(String[] args) {
        List<String> names = List.of(args).subList(1, args.length);
        ObjectSelectionList<?> list = args[0].equals("servers") ? new ServerSelectionList(names) : new TransferableSelectionList(names);
        Scanner in = new Scanner(System.in);
        int mouseX = 0, mouseY = 0;
        for (String event; in.hasNext() && !(event = in.next()).equals("close"); ) {
            boolean result;
            if (event.equals("hold")) result = InputConstants.HELD.add(in.nextInt());
            else {
                MouseButtonEvent click = new MouseButtonEvent(mouseX = in.nextInt(), mouseY = in.nextInt(), in.nextInt());
                result = event.equals("click") ? list.mouseClicked(click, false) : event.equals("drag") ? list.mouseDragged(click, 0, 0) : list.mouseReleased(click);
            }
            GuiGraphicsExtractor context = new GuiGraphicsExtractor();
            list.renderListItems(context, mouseX, mouseY, 0.016f);
            System.out.println(event + " " + result + ": " + list.children() + (list instanceof ServerSelectionList servers ? ", saved " + servers.saved : "")
                + ", cursor " + INSTANCE.window.cursor + "\n  " + context.drawn);
        }
    }
}

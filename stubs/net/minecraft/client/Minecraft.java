// Stand-in for the game client: a window keeping its cursor, and a main that opens a list, feeds it the events of
// standard input and prints a frame after each (README).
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

    public static class Window {
        String cursor = "arrow";

        public void selectCursor(String cursor) { this.cursor = cursor; }
    }

    public static void main(String[] args) {
        List<String> names = List.of(args).subList(1, args.length);
        ObjectSelectionList<?> list = args[0].equals("servers") ? new ServerSelectionList(names) : new TransferableSelectionList(names);
        Scanner in = new Scanner(System.in);
        int mouseX = 0, mouseY = 0;
        for (String event; in.hasNext() && !(event = in.next()).equals("close"); ) {
            if (event.equals("hold")) InputConstants.HELD.add(in.nextInt());
            else if (event.equals("free")) InputConstants.HELD.remove(in.nextInt());
            else {
                MouseButtonEvent click = new MouseButtonEvent(mouseX = in.nextInt(), mouseY = in.nextInt(), in.nextInt());
                if (event.equals("click")) list.mouseClicked(click, false);
                else if (event.equals("drag")) list.mouseDragged(click, 0, 0);
                else list.mouseReleased(click);
            }
            GuiGraphicsExtractor context = new GuiGraphicsExtractor();
            list.renderListItems(context, mouseX, mouseY, 0.016f);
            System.out.println(event + ": " + list.children() + ", cursor " + INSTANCE.window.cursor + "\n  " + context.drawn);
        }
    }
}

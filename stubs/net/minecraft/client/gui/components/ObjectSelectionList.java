// Stand-in for the game's selection list.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> {
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;

    public List<E> children() { return children; }
    /**
     * Fixed geometry: the list spans y 32 to 232; the game's list takes these values from its
     * layout.
     */
    public int getY() { return 32; }
    public int getBottom() { return 232; }
    public int getRowLeft() { return 2; }
    public int getRowWidth() { return 216; }
    public double scrollAmount() { return scrollAmount; }
    /**
     * Empty here, while the game's list records the drag state.
     */
    public void setDragging(boolean dragging) {}
    public boolean isMouseOver(double mouseX, double mouseY) { return mouseX < 220 && mouseY >= 32 && mouseY < 232; }
    /**
     * Always false here; the game's list uses this to drag its scrollbar.
     */
    public boolean mouseDragged(MouseButtonEvent click, double dx, double dy) { return false; }
    public boolean mouseReleased(MouseButtonEvent click) { return false; }

    protected void replaceEntries(Collection<? extends E> entries) {
        children.clear();
        children.addAll(entries);
        setScrollAmount(scrollAmount);
    }

    public void setScrollAmount(double scrollAmount) {
        this.scrollAmount = Math.max(0, Math.min(scrollAmount, children.size() * 36 - 196));
        for (E entry : children) entry.setY(36 + children.indexOf(entry) * 36 - (int) this.scrollAmount);
    }

    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        for (E entry : children) if (entry.isMouseOver(click.x(), click.y())) return entry.mouseClicked(click, doubled);
        return false;
    }

    public void renderListItems(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        for (E entry : children) if (entry.getY() + 36 > 32 && entry.getY() < 232) renderItem(context, mouseX, mouseY, delta, entry);
    }

    protected void renderItem(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, E entry) {
        context.drawn.add(entry + " " + (entry.getY() + 2));
        entry.extractContent(context, mouseX, mouseY, entry.isMouseOver(mouseX, mouseY), delta);
    }

    public abstract static class Entry<E extends Entry<E>> {
        private int y;

        public int getX() { return 2; }
        public int getY() { return y; }
        public void setY(int y) { this.y = y; }
        public int getWidth() { return 216; }
        public int getHeight() { return 36; }
        public int getContentX() { return 4; }
        public int getContentY() { return y + 2; }
        public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= 2 && mouseX < 218 && mouseY >= y && mouseY < y + 36; }
        public abstract boolean mouseClicked(MouseButtonEvent click, boolean doubled);
        public abstract void extractContent(GuiGraphicsExtractor context, int mouseX, int mouseY, boolean hovered, float delta);
    }
}

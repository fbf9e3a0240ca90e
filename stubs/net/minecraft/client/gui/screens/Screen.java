// Stand-in for Minecraft: a screen with its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Screen {
    public int width;
    public int height;
    private final List<AbstractButton> children = new ArrayList<>();

    /** Lays the screen out afresh for the window size, then lets mods add their widgets. */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }

    protected void init() {
    }

    public void addRenderableWidget(AbstractButton widget) {
        children.add(widget);
    }

    public List<AbstractButton> children() {
        return children;
    }

    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractButton widget : children) {
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Unlike the game's, this takes no mouse button; widgets are tried in list order and the first
     * that takes the click ends the search.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        return children.stream().anyMatch(widget -> widget.mouseClicked(mouseX, mouseY));
    }
}

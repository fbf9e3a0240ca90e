// Stand-in for Minecraft: a clickable widget of a screen.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
    public boolean visible = true;
    public boolean active = true;
    protected boolean isHovered;
    protected int width;
    protected int height;
    /**
     * The position is fixed at construction here, while the game's widgets can be moved with
     * setters.
     */
    private final int x;
    private final int y;
    private final Component message;
    private Tooltip tooltip;

    public AbstractButton(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public abstract void onPress(InputWithModifiers input);

    protected abstract void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

    protected abstract void updateWidgetNarration(NarrationElementOutput output);

    protected void defaultButtonNarrationText(NarrationElementOutput output) {
        output.add(message);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isHoveredOrFocused() {
        return isHovered;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) {
            return;
        }
        isHovered = isMouseOver(mouseX, mouseY);
        extractContents(graphics, mouseX, mouseY, partialTick);
        if (isHovered && tooltip != null) {
            graphics.setTooltipForNextFrame(Minecraft.getInstance().font, List.of(tooltip.message().getVisualOrderText()), mouseX, mouseY);
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!active || !visible || !isMouseOver(mouseX, mouseY)) {
            return false;
        }
        // Unlike the game, no click sound is played and the mouse button is not checked, so any
        // click inside the bounds presses.
        onPress(new InputWithModifiers(0));
        return true;
    }

    private boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}

/*
 * A 20x20 button drawn on merchant screens that asks the server to cycle the villager's trades. On
 * every render frame it recomputes a state from the menu's experience bar, trader XP and trade
 * slots. That state decides whether the button is drawn, whether it can be clicked, and which
 * tooltip it shows. A press only sends the empty CycleTradesPayload while the state is AVAILABLE.
 */
package com.brinovan.tradecycler.client.widget;

import com.brinovan.tradecycler.BrinovanTradeCycler;
import com.brinovan.tradecycler.network.CycleTradesPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.MerchantMenu;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public final class TradeCycleButton extends AbstractButton {
    private static final int SIZE = 20;
    /**
     * The icon is drawn 2 pixels in from each edge, since (20 - 16) / 2 = 2.
     */
    private static final int ICON_SIZE = 16;

    /**
     * Colours are ARGB ints, with alpha in the top byte, as fill and outline expect.
     */
    private static final int BACKGROUND = 0xCC202020;
    private static final int BACKGROUND_HOVERED = 0xDD343434;
    private static final int BACKGROUND_DISABLED = 0xAA181818;
    private static final int BORDER = 0xFF8B8B8B;
    private static final int BORDER_HOVERED = 0xFFFFFFFF;
    private static final int BORDER_DISABLED = 0xFF555555;

    private static final Identifier ICON = Identifier.fromNamespaceAndPath(
            BrinovanTradeCycler.MOD_ID,
            "textures/gui/trade_cycle_button.png");

    private final MerchantScreen screen;
    private final boolean showTooltip;
    private final List<FormattedCharSequence> availableTooltip;
    private final List<FormattedCharSequence> busyTooltip;
    private final List<FormattedCharSequence> lockedTooltip;
    /**
     * Starts HIDDEN, so a press arriving before the first render sends nothing.
     */
    private State state = State.HIDDEN;

    public TradeCycleButton(
            final int x,
            final int y,
            final MerchantScreen screen,
            final boolean showTooltip) {
        super(x, y, SIZE, SIZE, Component.translatable("tooltip.brinovan_trade_cycler.available"));
        this.screen = screen;
        this.showTooltip = showTooltip;
        // The tooltip lines are built once here rather than on every frame.
        this.availableTooltip = List.of(Component.translatable("tooltip.brinovan_trade_cycler.available").getVisualOrderText());
        this.busyTooltip = List.of(Component.translatable("tooltip.brinovan_trade_cycler.busy").getVisualOrderText());
        this.lockedTooltip = List.of(Component.translatable("tooltip.brinovan_trade_cycler.locked").getVisualOrderText());
        this.visible = true;
        // The button starts inactive until the first render computes its state. HIDDEN is handled
        // by drawing nothing, not by toggling visible.
        this.active = false;
    }

    @Override
    public void onPress(final InputWithModifiers input) {
        // The state is checked again because it only reflects the last rendered frame.
        if (state == State.AVAILABLE) {
            ClientPacketDistributor.sendToServer(new CycleTradesPayload());
        }
    }

    @Override
    protected void extractContents(
            final GuiGraphicsExtractor graphics,
            final int mouseX,
            final int mouseY,
            final float partialTick) {
        // Recomputing the state every frame tracks server updates to XP and slot contents without
        // any extra listeners.
        state = calculateState(screen.getMenu());
        active = state == State.AVAILABLE;
        // Nothing is drawn when hidden, and active is already false, so clicks are ignored.
        if (state == State.HIDDEN) {
            return;
        }

        // For example, an active button under the mouse gets the hovered fill and a white border.
        // Any inactive state gets the disabled pair, whatever the hover.
        final int background = active
                ? (isHovered ? BACKGROUND_HOVERED : BACKGROUND)
                : BACKGROUND_DISABLED;
        final int border = active
                ? (isHovered ? BORDER_HOVERED : BORDER)
                : BORDER_DISABLED;

        // fill takes corner coordinates, while outline takes a width and height.
        graphics.fill(getX(), getY(), getX() + width, getY() + height, background);
        graphics.outline(getX(), getY(), width, height, border);

        // An inactive icon is tinted at half alpha so it looks greyed out.
        final int iconColor = active ? 0xFFFFFFFF : 0x80FFFFFF;
        // This draws the whole 16x16 texture, from UV 0,0 at full size.
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                ICON,
                getX() + 2,
                getY() + 2,
                0.0F,
                0.0F,
                ICON_SIZE,
                ICON_SIZE,
                ICON_SIZE,
                ICON_SIZE,
                iconColor);

        if (showTooltip && isHovered) {
            final List<FormattedCharSequence> tooltip = switch (state) {
                // This case is never reached because of the early return. It keeps the switch
                // covering every constant.
                case HIDDEN -> List.of();
                case AVAILABLE -> availableTooltip;
                case BUSY -> busyTooltip;
                case LOCKED -> lockedTooltip;
            };
            if (!tooltip.isEmpty()) {
                graphics.setTooltipForNextFrame(Minecraft.getInstance().font, tooltip, mouseX, mouseY);
            }
        }
    }

    /**
     * Intentionally emits no narration for this widget.
     */
    @Override
    protected void updateWidgetNarration(final NarrationElementOutput output) {
    }

    // Cycling is offered only for a trader without experience whose trade slots are all empty.
    private static State calculateState(final MerchantMenu menu) {
        // A menu without an experience bar never shows the button.
        if (!menu.showProgressBar()) {
            return State.HIDDEN;
        }
        // Any trader experience at all, even 1, locks cycling.
        if (menu.getTraderXp() > 0) {
            return State.LOCKED;
        }
        // Slots 0 and 1 hold the payment and slot 2 holds the result. For example, one emerald
        // left in slot 0 gives BUSY.
        if (!menu.getSlot(0).hasItem() && !menu.getSlot(1).hasItem() && !menu.getSlot(2).hasItem()) {
            return State.AVAILABLE;
        }
        return State.BUSY;
    }

    private enum State {
        HIDDEN,
        AVAILABLE,
        BUSY,
        LOCKED
    }
}

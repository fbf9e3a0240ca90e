/*
 * Draws a 20 by 20 trade cycle button for a merchant menu and works out on every render whether it
 * can be pressed. Each render computes a state from the menu. The button is active only in the
 * available state, and the tooltip is replaced only when that state changes. A press that arrives
 * while the button is active asks the client network helper to send a reroll request to the
 * server.
 */
package com.brinovan.tradecycler.client;

import com.brinovan.tradecycler.BrinovanTradeCycler;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MerchantMenu;

public final class TradeCycleButton extends AbstractButton {
    private static final Identifier ICON = Identifier.fromNamespaceAndPath(BrinovanTradeCycler.MOD_ID, "textures/gui/trade_cycle_button.png");
    private static final Tooltip AVAILABLE_TOOLTIP = Tooltip.create(Component.translatable("brinovan_trade_cycler.tooltip.available"));
    private static final Tooltip BUSY_TOOLTIP = Tooltip.create(Component.translatable("brinovan_trade_cycler.tooltip.busy"));
    private static final Tooltip LOCKED_TOOLTIP = Tooltip.create(Component.translatable("brinovan_trade_cycler.tooltip.locked"));

    private final MerchantMenu menu;
    private final boolean showTooltip;
    /**
     * Starts as null, so the first render that is not hidden always sets a tooltip.
     */
    private State previousState;

    public TradeCycleButton(int x, int y, MerchantMenu menu, boolean showTooltip) {
        super(x, y, 20, 20, Component.translatable("brinovan_trade_cycler.button"));
        this.menu = menu;
        this.showTooltip = showTooltip;
        this.visible = true;
        // Starts inactive until the first render computes the real state.
        this.active = false;
    }

    @Override
    public void onPress(InputWithModifiers input) {
        // The active flag comes from the most recent render, so a press is judged by the state
        // drawn last.
        if (this.active) {
            ClientTradeCyclerNetwork.requestReroll();
        }
    }

    @Override
    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        State state = this.calculateState();
        // This is set before the hidden check, so a hidden button is also inactive and ignores
        // presses.
        this.active = state == State.AVAILABLE;

        if (state == State.HIDDEN) {
            return;
        }

        // The tooltip is set only on a state change, not every frame. While the button is hidden,
        // previousState keeps the last visible state.
        if (state != this.previousState) {
            this.previousState = state;
            this.updateTooltip(state);
        }

        // Hovered or focused buttons get a lighter, more opaque background.
        int slotColor = this.isHoveredOrFocused() ? 0xE0505050 : 0xD0303030;
        graphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + this.height, slotColor);
        graphics.blit(RenderPipelines.GUI_TEXTURED, ICON, this.getX() + 2, this.getY() + 2, 0.0F, 0.0F, 16, 16, 16, 16);
        if (this.isHoveredOrFocused()) {
            graphics.outline(this.getX(), this.getY(), this.width, this.height, 0xFFFFFFFF);
        }
        // Busy and locked states are dimmed with a translucent black overlay drawn over the icon.
        if (!this.active) {
            graphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + this.height, 0x88000000);
        }
    }

    private State calculateState() {
        // The button is hidden whenever the menu reports no progress bar.
        if (!this.menu.showProgressBar()) {
            return State.HIDDEN;
        }
        // A trader that has gained experience can no longer be rerolled
        if (this.menu.getTraderXp() > 0) {
            return State.LOCKED;
        }
        // All three of the first menu slots must be empty to allow a reroll. For example, one item
        // left in slot 1 gives BUSY.
        if (this.menu.getSlot(0).getItem().isEmpty()
                && this.menu.getSlot(1).getItem().isEmpty()
                && this.menu.getSlot(2).getItem().isEmpty()) {
            return State.AVAILABLE;
        }
        return State.BUSY;
    }

    private void updateTooltip(State state) {
        // With tooltips turned off in config, every state clears the tooltip.
        if (!this.showTooltip) {
            this.setTooltip(null);
            return;
        }
        Tooltip tooltip = switch (state) {
            // extractContents returns before calling this for HIDDEN. The branch exists because
            // the switch expression must cover every constant.
            case HIDDEN -> null;
            case AVAILABLE -> AVAILABLE_TOOLTIP;
            case BUSY -> BUSY_TOOLTIP;
            case LOCKED -> LOCKED_TOOLTIP;
        };
        this.setTooltip(tooltip);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        this.defaultButtonNarrationText(output);
    }

    private enum State {
        HIDDEN,
        AVAILABLE,
        BUSY,
        LOCKED,
    }
}

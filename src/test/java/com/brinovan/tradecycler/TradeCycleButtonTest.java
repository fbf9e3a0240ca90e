/*
 * Tests the client button with the server's payload handler replaced by a recorder, so each send
 * is counted instead of rerolling. Before each test a registrar swaps the recorder in, and after
 * each test the registration event is posted on MOD_BUS again so the mod's handler comes back. One
 * test walks the button through a non-villager trader, a ready villager, filled trade slots and a
 * traded villager, reading its state from what a frame draws. The other writes a config file and
 * checks the button's position and tooltip.
 */
package com.brinovan.tradecycler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinovan.tradecycler.config.ClientConfig;
import com.brinovan.tradecycler.mixin.AbstractContainerScreenAccessor;
import com.brinovan.tradecycler.network.CycleTradesPayload;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TradeCycleButtonTest extends GameTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<CycleTradesPayload> sent = new ArrayList<>();

    /** The server's channel records each request instead of rerolling. */
    @BeforeEach
    void recordRequests() {
        // The handler only appends the payload, so no villager is rerolled while this test runs.
        new RegisterPayloadHandlersEvent().registrar("test")
                .playToServer(CycleTradesPayload.TYPE, CycleTradesPayload.CODEC, (payload, context) -> sent.add(payload));
    }

    @AfterEach
    void restoreChannel() {
        // With the mod's own handler registered again, test classes that run later reroll for
        // real.
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
    }

    @Test
    void stateFollowsTheMenuEachFrame() {
        // A trader that is not a villager, with no offers and xp 0, checks that the button stays
        // off for other merchants.
        Merchant wanderer = new Merchant() {
            private Player player;
            public Player getTradingPlayer() { return player; }
            public void setTradingPlayer(Player player) { this.player = player; }
            public MerchantOffers getOffers() { return new MerchantOffers(); }
            public int getVillagerXp() { return 0; }
            public boolean showProgressBar() { return false; }
            public boolean canRestock() { return false; }
        };
        wanderer.openTradingScreen(PLAYER, 1);
        // clickButton would throw if the screen had no widget, so an empty frame means the button
        // exists but is not visible. A button that is not visible ignores the click, and the count
        // stays 0.
        assertEquals(List.of(), renderOverButton().drawn);
        clickButton();
        assertEquals(0, sent.size());

        Villager villager = openVillager(PLAYER);
        // Matched by prefix, because the recorded blit line goes on with position, size and
        // colour.
        assertShown("blit brinovan_trade_cycler:textures/gui/trade_cycle_button.png at");
        assertShown("tooltip Cycle trades");
        clickButton();
        // Exactly one request reaches the recorder for the click on a ready villager.
        assertEquals(1, sent.size());

        // Fills trade slots 0, 1 and 2 one at a time and empties each again, so every pass tests a
        // single filled slot; any filled slot turns the tooltip to the busy text.
        for (int slot = 0; slot < 3; slot++) {
            screen().getMenu().getSlot(slot).set(new ItemStack("emerald", 1));
            assertShown("tooltip Empty the trade slots to cycle trades");
            clickButton();
            screen().getMenu().getSlot(slot).set(ItemStack.EMPTY);
        }
        // Any xp above zero counts as traded; the count checked after the click is still 1, so
        // neither the busy clicks nor this one sent anything.
        villager.setVillagerXp(1);
        assertShown("tooltip This villager has traded and keeps its offers");
        clickButton();
        assertEquals(1, sent.size());
    }

    @Test
    void configPlacesTheButtonAndTurnsTheTooltipOff() throws IOException {
        // The file is written before registerConfig so the spec reads these values; the offsets
        // are measured from the trading screen's left and top edges.
        Files.writeString(CONFIG, "[button]\nxOffset = 7\nyOffset = -3\nshowTooltip = false\n");
        CONTAINER.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        try {
            openVillager(PLAYER);
            AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen();
            assertEquals(accessor.getLeftPos() + 7, button().getX());
            assertEquals(accessor.getTopPos() - 3, button().getY());
            // With showTooltip false, no tooltip line is recorded even though the mouse is over
            // the button.
            assertFalse(renderOverButton().drawn.stream().anyMatch(call -> call.startsWith("tooltip")));
        } finally {
            // This is in finally so a failed assert still deletes the file and registers the
            // config again, leaving defaults for the tests that follow.
            Files.delete(CONFIG);
            CONTAINER.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        }
    }

    private static void assertShown(String call) {
        List<String> drawn = renderOverButton().drawn;
        // The failure message lists every recorded call, which shows what the frame drew instead.
        assertTrue(drawn.stream().anyMatch(line -> line.startsWith(call)), () -> call + " not in " + drawn);
    }
}

/*
 * Calls the server-side cycle step directly for a player and checks by identity whether the
 * villager's offers list was replaced. It covers the refusals (a traded villager, a jobless one, a
 * filled trade slot, another player trading), the four-tick holds kept per player and per
 * villager, and the clearing of holds on logout and on server stop. cycleTrades is given only the
 * player, so each case first opens the villager for the player who is about to cycle.
 */
package com.brinovan.tradecycler;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinovan.tradecycler.server.TradeCycleService;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

import org.junit.jupiter.api.Test;

class TradeCycleServiceTest extends GameTest {
    /**
     * A second player on the same level, for the villager hold and for a villager held by someone
     * else.
     */
    private static final ServerPlayer OTHER = new ServerPlayer(LEVEL);

    /** Whether the player's request gave the villager new offers. */
    private static boolean cycle(ServerPlayer player, Villager villager) {
        MerchantOffers before = villager.getOffers();
        TradeCycleService.cycleTrades(player);
        // A new list object counts as a reroll; a refusal leaves the same object in place.
        return villager.getOffers() != before;
    }

    @Test
    void refusesVillagersThatMayNotBeRerolled() {
        Villager traded = openVillager(PLAYER);
        // Any xp above zero marks the villager as traded.
        traded.setVillagerXp(1);
        assertFalse(cycle(PLAYER, traded));

        Villager jobless = openVillager(PLAYER);
        // Setting the memory to null makes the stub brain report it as absent, as for a villager
        // without a job.
        jobless.getBrain().setMemory(MemoryModuleType.JOB_SITE, null);
        assertFalse(cycle(PLAYER, jobless));

        Villager busy = openVillager(PLAYER);
        // Slot 1 is one of the three trade slots of the menu just opened; an item in it refuses
        // the reroll.
        PLAYER.containerMenu.getSlot(1).set(new ItemStack("wheat", 3));
        assertFalse(cycle(PLAYER, busy));

        Villager taken = openVillager(PLAYER);
        // Switching the trading player to OTHER after the open means PLAYER no longer holds this
        // villager.
        taken.setTradingPlayer(OTHER);
        assertFalse(cycle(PLAYER, taken));

        // None of the refusals started a cooldown.
        assertTrue(cycle(PLAYER, openVillager(PLAYER)));
    }

    @Test
    void cooldownsHoldThePlayerAndTheVillagerForFourTicks() {
        long start = LEVEL.getGameTime();
        Villager villager = openVillager(PLAYER);
        // Stub base costs run from 1 to 24 emeralds, so every cost above 100 shows that the
        // adjustment of 100 was applied to the new offers too.
        villager.setPriceAdjustment(PLAYER, 100);
        assertTrue(cycle(PLAYER, villager));
        assertTrue(villager.getOffers().stream().allMatch(offer -> offer.getCostA().count() > 100));

        // Three ticks later both holds still apply: PLAYER is refused on a fresh villager, and
        // OTHER is refused on the rerolled one.
        LEVEL.setGameTime(start + 3);
        Villager next = openVillager(PLAYER);
        assertFalse(cycle(PLAYER, next));
        villager.mobInteract(OTHER);
        assertFalse(cycle(OTHER, villager));

        // At four ticks the player's hold has ended and the same player may reroll again.
        LEVEL.setGameTime(start + 4);
        next.mobInteract(PLAYER);
        assertTrue(cycle(PLAYER, next));
    }

    @Test
    void logoutDropsThePlayersCooldownAndServerStopDropsAll() {
        Villager first = openVillager(PLAYER);
        assertTrue(cycle(PLAYER, first));

        // Logout drops only PLAYER's hold: OTHER is still refused on first because its villager
        // hold remains in the same tick, while PLAYER may reroll at once.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(PLAYER));
        first.mobInteract(OTHER);
        assertFalse(cycle(OTHER, first));
        assertTrue(cycle(PLAYER, openVillager(PLAYER)));

        // Server stop clears every hold, so OTHER may reroll first and PLAYER may reroll again
        // without the clock moving.
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
        assertTrue(cycle(OTHER, first));
        assertTrue(cycle(PLAYER, openVillager(PLAYER)));
    }
}

/*
 * Rerolls a villager's trade offers for the player viewing its trade screen, once a chain of
 * guards passes: a valid merchant menu held by that player, a villager with no trading XP, a job
 * site memory and empty first three slots. Two static maps hold per-player and per-villager tick
 * stamps that throttle repeats, and a counter triggers periodic pruning of them.
 */
package com.brinovan.tradecycler.server;

import com.brinovan.tradecycler.mixin.MerchantMenuAccessor;
import com.brinovan.tradecycler.mixin.VillagerAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffers;

public final class TradeCycleService {
    /**
     * With a last use at tick 100, tick 103 is refused (3 < 4) and tick 104 passes.
     */
    private static final long COOLDOWN_TICKS = 4L;
    /**
     * Being far above COOLDOWN_TICKS, pruning never drops an entry that could still block a cycle.
     */
    private static final long PRUNE_AGE_TICKS = 200L;

    private static final Map<UUID, Long> PLAYER_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Long> VILLAGER_COOLDOWNS = new HashMap<>();
    /**
     * Counts cycles that passed every guard; only its low eight bits matter.
     */
    private static int successfulCycles;

    private TradeCycleService() {
    }

    public static void cycleTrades(ServerPlayer player) {
        if (!(player.containerMenu instanceof MerchantMenu menu)) {
            return;
        }

        if (!(menu instanceof MerchantMenuAccessor accessor)) {
            return;
        }

        if (!menu.stillValid(player)) {
            return;
        }

        Merchant merchant = accessor.brinovan$getTrader();
        if (!(merchant instanceof Villager villager)) {
            return;
        }

        if (!(villager instanceof VillagerAccessor villagerAccessor)) {
            return;
        }

        if (villager.getTradingPlayer() != player) {
            return;
        }

        // Only villagers that have never been traded with may have their offers rerolled.
        if (menu.getTraderXp() > 0 || villager.getVillagerXp() > 0) {
            return;
        }

        if (villager.getBrain().getMemory(MemoryModuleType.JOB_SITE).isEmpty()) {
            return;
        }

        if (menu.getSlot(0).hasItem() || menu.getSlot(1).hasItem() || menu.getSlot(2).hasItem()) {
            return;
        }

        long now = player.level().getGameTime();
        UUID playerId = player.getUUID();
        UUID villagerId = villager.getUUID();
        // A player and a villager each throttle independently, so either recent stamp blocks.
        if (isCoolingDown(PLAYER_COOLDOWNS, playerId, now) || isCoolingDown(VILLAGER_COOLDOWNS, villagerId, now)) {
            return;
        }

        // Stamps are written before the reroll, so a request within COOLDOWN_TICKS is refused even
        // if the rest repeats.
        PLAYER_COOLDOWNS.put(playerId, now);
        VILLAGER_COOLDOWNS.put(villagerId, now);

        // Clearing the offers makes the villager generate a fresh set on the next lookup.
        villager.setOffers(null);
        MerchantOffers offers = villager.getOffers();
        villagerAccessor.brinovan$invokeUpdateSpecialPrices(player);
        villager.setTradingPlayer(player);

        // The regenerated offers go to the open screen with the villager's level, XP, progress bar
        // and restock flags.
        player.sendMerchantOffers(menu.containerId, offers, villager.getVillagerData().level(), villager.getVillagerXp(), villager.showProgressBar(), villager.canRestock());
        menu.slotsChanged(accessor.brinovan$getTradeContainer());

        // Drop stale cooldown entries every 256 successful cycles.
        if ((++successfulCycles & 255) == 0) {
            pruneExpired(now);
        }
    }

    /**
     * A missing id never counts as cooling down.
     */
    private static boolean isCoolingDown(Map<UUID, Long> cooldowns, UUID id, long now) {
        Long lastUse = cooldowns.get(id);
        return lastUse != null && now - lastUse < COOLDOWN_TICKS;
    }

    private static void pruneExpired(long now) {
        // The strict comparison keeps an entry exactly 200 ticks old.
        PLAYER_COOLDOWNS.entrySet().removeIf(entry -> now - entry.getValue() > PRUNE_AGE_TICKS);
        VILLAGER_COOLDOWNS.entrySet().removeIf(entry -> now - entry.getValue() > PRUNE_AGE_TICKS);
    }

    /**
     * Villager stamps stay until pruning or clearCooldowns.
     */
    public static void removePlayer(UUID playerId) {
        PLAYER_COOLDOWNS.remove(playerId);
    }

    public static void clearCooldowns() {
        PLAYER_COOLDOWNS.clear();
        VILLAGER_COOLDOWNS.clear();
        successfulCycles = 0;
    }
}

// Stand-in for Minecraft: a villager that trades, with a small trade list.
package net.minecraft.world.entity.npc.villager;

import com.brinovan.tradecycler.mixin.VillagerAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class Villager implements Merchant {
    /** What a villager may sell for emeralds. */
    private static final List<String> TRADES = List.of("bread", "pumpkin_pie", "apple", "cookie", "cake", "arrow");

    private final UUID uuid = UUID.randomUUID();
    private final Random random = new Random();
    private final Brain brain = new Brain();
    private final VillagerData villagerData = new VillagerData(1);
    /** Each player's price change from reputation, negative for a discount. */
    private final Map<UUID, Integer> priceAdjustments = new HashMap<>();
    private MerchantOffers offers;
    private Player tradingPlayer;
    private int villagerXp;

    /** Villagers are made as {@link Mixed}, the class as the mod's mixin leaves it at run time. */
    private Villager() {
    }

    /** A right-click: starts trading and opens the trading screen. */
    public void mobInteract(ServerPlayer player) {
        updateSpecialPrices(player);
        setTradingPlayer(player);
        openTradingScreen(player, villagerData.level());
    }

    /** Makes two trades at random prices from the trade list when the villager holds none. */
    @Override
    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            List<String> trades = new ArrayList<>(TRADES);
            Collections.shuffle(trades, random);
            for (String trade : trades.subList(0, 2)) {
                offers.add(new MerchantOffer(new ItemStack("emerald", 1 + random.nextInt(24)), new ItemStack(trade, 1)));
            }
        }
        return offers;
    }

    public void setOffers(MerchantOffers offers) {
        this.offers = offers;
    }

    private void updateSpecialPrices(Player player) {
        int adjustment = priceAdjustments.getOrDefault(player.getUUID(), 0);
        for (MerchantOffer offer : getOffers()) {
            offer.addToSpecialPriceDiff(adjustment);
        }
    }

    public void setPriceAdjustment(Player player, int adjustment) {
        priceAdjustments.put(player.getUUID(), adjustment);
    }

    public UUID getUUID() {
        return uuid;
    }

    public Brain getBrain() {
        return brain;
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    @Override
    public Player getTradingPlayer() {
        return tradingPlayer;
    }

    @Override
    public void setTradingPlayer(Player player) {
        this.tradingPlayer = player;
    }

    @Override
    public int getVillagerXp() {
        return villagerXp;
    }

    public void setVillagerXp(int villagerXp) {
        this.villagerXp = villagerXp;
    }

    @Override
    public boolean showProgressBar() {
        return true;
    }

    @Override
    public boolean canRestock() {
        return true;
    }

    public static class Mixed extends Villager implements VillagerAccessor {
        @Override
        public void brinovan$invokeUpdateSpecialPrices(Player player) {
            ((Villager) this).updateSpecialPrices(player);
        }
    }
}

// Stand-in for Minecraft: anything that trades with a player.
package net.minecraft.world.item.trading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;

public interface Merchant {
    Player getTradingPlayer();

    void setTradingPlayer(Player player);

    MerchantOffers getOffers();

    int getVillagerXp();

    boolean showProgressBar();

    boolean canRestock();

    /** Opens the menu for the player, opens the screen on a client connected as that player, sends the offers. */
    default void openTradingScreen(ServerPlayer player, int level) {
        MerchantMenu menu = new MerchantMenu.Mixed(player.nextContainerCounter(), this);
        player.containerMenu = menu;
        if (Minecraft.getInstance().getConnection() == player) {
            Minecraft.getInstance().setScreen(new MerchantScreen.Mixed(menu));
        }
        player.sendMerchantOffers(menu.containerId, getOffers(), level, getVillagerXp(), showProgressBar(), canRestock());
    }
}

// Stand-in for Minecraft: the server's side of a connected player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level) {
        super(level);
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    /**
     * Hands the offers to the open merchant menu of that id, as the game's packet does. Level, xp
     * and restock only change how the screen draws the trades, which the stand-in leaves out.
     */
    public void sendMerchantOffers(int containerId, MerchantOffers offers, int villagerLevel,
            int villagerXp, boolean showProgressBar, boolean canRestock) {
        if (containerMenu instanceof MerchantMenu menu && menu.containerId == containerId) {
            menu.setOffers(offers);
            menu.setShowProgressBar(showProgressBar);
        }
    }
}

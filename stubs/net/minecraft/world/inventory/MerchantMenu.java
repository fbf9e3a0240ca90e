// Stand-in for Minecraft: the trading menu over a merchant.
package net.minecraft.world.inventory;

import com.brinovan.tradecycler.mixin.MerchantMenuAccessor;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;
    private final MerchantContainer tradeContainer = new MerchantContainer();
    private MerchantOffers offers = new MerchantOffers();
    private boolean showProgressBar;

    /** Menus are made as {@link Mixed}, the class as the mod's mixin leaves it at run time. */
    private MerchantMenu(int containerId, Merchant trader) {
        super(containerId);
        this.trader = trader;
        for (int i = 0; i < 3; i++) {
            addSlot(new Slot(tradeContainer, i));
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return trader.getTradingPlayer() == player;
    }

    public int getTraderXp() {
        return trader.getVillagerXp();
    }

    public boolean showProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public MerchantOffers getOffers() {
        return offers;
    }

    public void setOffers(MerchantOffers offers) {
        this.offers = offers;
    }

    /** The game fills the result slot from the payments here; the stand-in makes no trades. */
    public void slotsChanged(MerchantContainer container) {
    }

    public static class Mixed extends MerchantMenu implements MerchantMenuAccessor {
        public Mixed(int containerId, Merchant trader) {
            super(containerId, trader);
        }

        @Override
        public Merchant brinovan$getTrader() {
            return ((MerchantMenu) this).trader;
        }

        @Override
        public MerchantContainer brinovan$getTradeContainer() {
            return ((MerchantMenu) this).tradeContainer;
        }
    }
}

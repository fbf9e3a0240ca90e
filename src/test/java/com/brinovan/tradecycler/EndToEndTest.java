/*
 * Opens a villager as PLAYER, renders one frame with the mouse over the mod's button and clicks
 * it. It then checks by identity that the villager got a new offers list and that the open menu
 * now holds that same list.
 */
package com.brinovan.tradecycler;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.trading.MerchantOffers;

import org.junit.jupiter.api.Test;

class EndToEndTest extends GameTest {
    @Test
    void clickingTheButtonRerollsTheVillagerAndTheScreenShowsTheNewOffers() {
        Villager villager = openVillager(PLAYER);
        MerchantOffers before = villager.getOffers();
        assertSame(before, screen().getMenu().getOffers());

        renderOverButton();
        clickButton();

        // assertNotSame compares references, so a changed list object counts as a reroll even if
        // the new trades happened to match the old ones.
        assertNotSame(before, villager.getOffers());
        assertSame(villager.getOffers(), screen().getMenu().getOffers());
    }
}

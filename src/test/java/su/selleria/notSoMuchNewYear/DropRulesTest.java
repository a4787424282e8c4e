/*
 * Builds a drop list of two items that both have weight 7 and checks that the first item's weight,
 * scaled between the list's minimum and maximum weight, maps to the Common band. This covers the
 * case where minimum and maximum are equal, so the scale has no range.
 */
package su.selleria.notSoMuchNewYear;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import su.selleria.notSoMuchNewYear.BoxDropHandler.DropItemDefinition;
import su.selleria.notSoMuchNewYear.BoxDropHandler.DropList;
import su.selleria.notSoMuchNewYear.ui.DropChance;

class DropRulesTest {
    static DropItemDefinition item(int weight, boolean legendary) {
        return new DropItemDefinition(new ItemStack(Items.field_151034_e), weight, legendary);
    }

    @Test
    void equalWeightsAreAllCommon() {
        DropList same = new DropList(0, Arrays.asList(item(7, false), item(7, false)));
        DropItemDefinition first = same.getArrayOfItems().get(0);
        assertEquals(DropChance.Common, DropChance.from(first.getScaledWeight(same.getMinWeight(), same.getMaxWeight())));
    }
}

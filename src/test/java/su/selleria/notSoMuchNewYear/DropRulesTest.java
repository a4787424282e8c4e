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

    static DropChance rarity(DropList list, DropItemDefinition item) {
        return DropChance.from(item.getScaledWeight(list.getMinWeight(), list.getMaxWeight()));
    }

    @Test
    void heaviestIsCommonLightestAncientAndEqualWeightsAllCommon() {
        DropItemDefinition light = item(2, false), middle = item(40, false), heavy = item(102, false);
        DropList list = new DropList(0, Arrays.asList(heavy, middle, light));
        assertEquals(DropChance.Common, rarity(list, heavy));
        assertEquals(DropChance.Rare, rarity(list, middle));
        assertEquals(DropChance.Ancient, rarity(list, light));
        DropList same = new DropList(0, Arrays.asList(item(7, false), item(7, false)));
        assertEquals(DropChance.Common, rarity(same, same.getArrayOfItems().get(0)));
    }

    @Test
    void drawsFollowTheWeightsAndLegendaryDrawsOnlyLegendaryItems() {
        DropItemDefinition never = item(0, false), one = item(1, false), three = item(3, true);
        DropList list = new DropList(2, Arrays.asList(never, one, three));
        int threes = 0;
        for (int i = 0; i < 4000; i++) {
            DropItemDefinition drawn = list.randomEntry();
            assertNotSame(never, drawn);
            if (drawn == three) threes++;
            assertSame(three, list.randomLegendaryEntry());
        }
        assertTrue(threes > 2800 && threes < 3200, threes + " of 4000");
    }
}

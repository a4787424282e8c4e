package su.selleria.regionModuleUtils;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

class RegionServerTest {
    @Test
    void loadsOnAServerWithoutClientParts(@TempDir Path run) throws Exception {
        Host.start(Side.SERVER, run.toFile());
        assertTrue(Host.mods.containsKey("region_module_utils"));
        CommonProxy proxy = RegionModuleUtils.Companion.getProxy();
        assertEquals(CommonProxy.class, proxy.getClass());
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("region_module_utils:wand")));
        assertTrue(ModelLoader.models.isEmpty());
        // A server keeps no regions.
        assertThrows(IllegalStateException.class, proxy::getRegionStorage);
    }
}

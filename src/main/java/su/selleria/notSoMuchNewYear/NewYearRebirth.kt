/*
 * Forge mod entry point that loads both configs and wires registries, capabilities and handlers
 * across the lifecycle phases. The constructor stores the singleton and registers ItemRegistry,
 * BlockRegistry and itself on the Forge bus. preInit sets up packets and the BoxOpenCounter
 * capability. init runs the sided proxy and adds world generation, and registers BoxDropMessaging
 * only on a dedicated server. At runtime it attaches the counter to players and copies it when a
 * player entity is cloned. It also sends drop data and counters to joining players, and registers
 * the genWorld command whenever a server starts.
 */
package su.selleria.notSoMuchNewYear

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.util.SoundEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.fml.common.FMLCommonHandler
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.SidedProxy
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent
import net.minecraftforge.fml.common.registry.GameRegistry
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import ninja.leaping.configurate.commented.CommentedConfigurationNode
import su.selleria.BApi.utils.forge.ModUtils
import su.selleria.notSoMuchNewYear.ui.BoxDropMessaging
import su.selleria.notSoMuchNewYear.ui.SurpriseGui

@Mod(modid = "not_so_much_new_year", name = "Borealis mods: New Year rebirth", acceptedMinecraftVersions = "[1.12.2]")
class NewYearRebirth {
    val internalConfig: CommentedConfigurationNode = ModUtils.loadInternalConfig("not_so_much_new_year")
    val mainConfig: CommentedConfigurationNode     = ModUtils.loadMainConfig("not_so_much_new_year")

    init {
        // This must come before ItemRegistry is registered. Touching ItemRegistry initializes it,
        // and its dummyItems initializer reads instance.internalConfig. That config is already
        // loaded, because property initializers run before this block.
        instance = this

        MinecraftForge.EVENT_BUS.register(ItemRegistry)
        MinecraftForge.EVENT_BUS.register(BlockRegistry)
        MinecraftForge.EVENT_BUS.register(this)
    }

    @Mod.EventHandler
    fun preInit(event: FMLPreInitializationEvent) {
        PacketRegistry.init()
        BoxOpenCounter.register()
    }

    @SubscribeEvent
    fun attachBoxOpenCounter(event: AttachCapabilitiesEvent<Entity>) {
        // Only players receive the counter, which is why BoxOpenCounter.get can return null for
        // other entities.
        if (event.`object` is EntityPlayer) {
            event.addCapability(BoxOpenCounter.ID, BoxOpenCounter.createProvider())
        }
    }

    @SubscribeEvent
    fun onPlayerClone(event: PlayerEvent.Clone) {
        // If the original entity has no counter, nothing is copied. Otherwise its snapshot is
        // written into the new player's capability, so the counts survive the clone.
        val oldCap = BoxOpenCounter.get(event.original) ?: return
        BoxOpenCounter.get(event.entityPlayer)?.setAll(oldCap.snapshot())
    }

    @Mod.EventHandler
    fun init(event: FMLInitializationEvent) {
        proxy.init(event)
        GameRegistry.registerWorldGenerator(OreGenerator(), 0)
        // isServer is true only for a dedicated server, so a client running an integrated server
        // never registers BoxDropMessaging.
        if (FMLCommonHandler.instance().side.isServer)
            BoxDropMessaging.register()
    }

    @Mod.EventHandler
    fun postInit(event: FMLPostInitializationEvent) {}

    @SubscribeEvent
    fun onPlayerJoin(event: PlayerLoggedInEvent) {
        val player = event.player
        if (player is EntityPlayerMP) {
            BoxDropHandler.sendPacketsTo(player)

            // Sync per-player box-open counters needed for legendary pity
            if (BoxDropHandler.anyLegendaryPity) {
                val cap = BoxOpenCounter.get(player)
                // A player without the capability simply gets no count message, while the drop
                // data above has already been sent.
                if (cap != null) {
                    PacketRegistry.channel.sendTo(BoxOpenCountMessage(cap.snapshot()), player)
                }
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    fun registerSounds(event: RegistryEvent.Register<SoundEvent>) {
        // Each sound gets its registry name from a value the sound itself supplies before being
        // registered. This handler exists only on the client.
        event.registry.register(SurpriseGui.startSound.updateRegistryName())
        event.registry.register(SurpriseGui.tickSound.updateRegistryName())
    }

    /** One command for every server start, put on the event bus once so it can receive Forge events. */
    private val genWorld by lazy { GenWorldCommand().also { MinecraftForge.EVENT_BUS.register(it) } }

    @Mod.EventHandler
    fun serverAboutToStart(event: FMLServerStartingEvent) {
        event.registerServerCommand(genWorld)
    }

    companion object {
        const val MODID = "not_so_much_new_year"
        /**
         * Assigned in the constructor; reading it before construction throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: NewYearRebirth

        /**
         * Forge fills this from the annotation, with ClientProxy on the client side and
         * CommonProxy on a dedicated server.
         */
        @SidedProxy(serverSide = "su.selleria.notSoMuchNewYear.CommonProxy", clientSide = "su.selleria.notSoMuchNewYear.ClientProxy")
        lateinit var proxy: CommonProxy
    }
}

/**
 * Returns the same SoundEvent so the call can sit inline inside register.
 */
internal fun SoundEvent.updateRegistryName(): SoundEvent { this.registryName = this.func_187503_a(); return this }

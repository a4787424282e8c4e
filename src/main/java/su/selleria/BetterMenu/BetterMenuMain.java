/*
 * Mod entry point that sets up shared state in load order. Construction stores the ASM data table,
 * fetches modpack settings or builds placeholders, and starts a Discord presence from them.
 * preInit loads the config and registers packets. init registers the client event handler on a
 * client, and otherwise fills the shop item list from a web call. requestPlayerInfo answers a
 * player's request by fetching user info on a worker pool and sending it back to that player.
 */
package su.selleria.BetterMenu;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.LinkedTransferQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

import su.selleria.BApi.utils.forge.ModUtils;
import su.selleria.BApi.utils.web.JsonWebCall;
import su.selleria.BetterMenu.discord.DiscordImage;
import su.selleria.BetterMenu.discord.DiscordManager;
import su.selleria.BetterMenu.discord.ExtendedRichPresence;
import su.selleria.BetterMenu.gui.NewLauncher;
import su.selleria.BetterMenu.json.ModpackSettings;
import su.selleria.BetterMenu.json.ShopInfoResponse;
import su.selleria.BetterMenu.json.ShopRequest;
import su.selleria.BetterMenu.json.UserInfoRequest;

@Mod(
		modid = BetterMenuMain.MODID,
		name = "Example mods: Advanced menu",
		acceptedMinecraftVersions = "[1.12.2]"
)
public class BetterMenuMain {


	/**
	 * Starts with an empty item list, and only the non-client init path can fill it.
	 */
	public static ShopInfoPacket packetShopItems = new ShopInfoPacket(new ArrayList<>());

	public static final String MODID = "better_menu";
	public static final String API_VERSION = "2.1";

	public static int LATEST_VERSION = 0;

	/**
	 * Stays null when construction failed, so callers such as Handler check it first.
	 */
	@Nullable
	public static DiscordManager discord;
	public static ModpackSettings modpackSettings;
	/**
	 * Kept so Handler can empty this table's collections when a menu screen opens.
	 */
	public static ASMDataTable asmData;

	public static final Logger LOGGER = LogManager.getLogger();

	@Mod.EventHandler
	public void modConstruction(FMLConstructionEvent event) {
		asmData = event.getASMHarvestedData();
		modpackSettings = NewLauncher.tryFetchModpackSettings();
		// Without fetched settings, placeholders fill the name and both images, so the builder
		// below has every value it reads.
		if (modpackSettings == null) {
			modpackSettings = new ModpackSettings();
			modpackSettings.name = "?!";
			modpackSettings.smallImage = new DiscordImage("logo", "Майнкрафт проект project-site.example");
			modpackSettings.largeImage = new DiscordImage("tms112", "1.12.2 DraconicEvolution");
		}
		LOGGER.info("Initialising discord");
		// Any Throwable is logged and swallowed, which leaves discord null while loading
		// continues.
		try {
			discord = new DiscordManager(
					new ExtendedRichPresence.ExtendedBuilder()
							.setState("Загрузка клиента")
							.setDetails(Minecraft.func_71410_x().func_110432_I().func_111285_a() + "@" + modpackSettings.name)
							.setStartTimestamp(OffsetDateTime.now())
							.setLargeImage(modpackSettings.largeImage.getKey(), modpackSettings.largeImage.getText())
							.setSmallImage(modpackSettings.smallImage.getKey(), modpackSettings.smallImage.getText())
							.setButton1("Начать играть!", "https://project-site.example/start")
			);
		} catch (Throwable t) {
			LOGGER.error("Unable to initialise discord", t);
		}
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		BetterMenuConfig.load(event.getSuggestedConfigurationFile());
		PacketRegistry.INSTANCE.init();
	}

	@Mod.EventHandler
	public void Init(FMLInitializationEvent event) {
		if (ModUtils.INSTANCE.isClient()) {
			MinecraftForge.EVENT_BUS.register(new Handler());
		} else {
			try {
				ShopInfoResponse result = new JsonWebCall("https://project.example/internal/shopInfo.php")
						.executeSync(ShopInfoResponse.class, new ShopRequest(null));
				// A null result leaves the item list empty. Only IllegalArgumentException is
				// caught, so other exceptions propagate out of init.
				if (result != null) {
					packetShopItems.setItems(result.getItems());
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
	}

	/**
	 * With an unbounded queue, ThreadPoolExecutor never grows past its one core thread, so
	 * requests run one at a time in arrival order. The 15-minute keep-alive applies only to
	 * threads above the core count.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 4, 15L, TimeUnit.MINUTES, new LinkedTransferQueue<>());

	public static void requestPlayerInfo(@NotNull MessageContext ctx) {
		// The web call runs on the pool thread, off the thread that delivered ctx.
		executor.execute(() -> {
			final UserInfoPacket resp = new JsonWebCall("https://project.example/internal/userInfo.php")
					.executeSync(
							UserInfoPacket.class,
							new ShopRequest(new UserInfoRequest(ctx.getServerHandler().field_147369_b.func_146103_bH().getId()))
					);
			// Sending the reply is handed to the player's world rather than done from the pool
			// thread. A failed web call (null) sends nothing.
			if (resp != null) ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(
					() -> PacketRegistry.INSTANCE.getChannel().sendTo(resp, ctx.getServerHandler().field_147369_b)
			);
		});
	}
}

package su.selleria.BetterMenu.gui;

import com.google.common.base.Strings;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiButtonLanguage;
import net.minecraft.client.gui.GuiLanguage;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.client.GuiModList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

import su.selleria.BApi.utils.forge.ClientUtils;
import su.selleria.BApi.utils.json.TextureJson;
import su.selleria.BApi.utils.web.JsonWebCall;
import su.selleria.BetterMenu.json.BetterMenuRequest;
import su.selleria.BetterMenu.json.MainMenuSettings;

@SideOnly(Side.CLIENT)
public class GuiCustomMainMenu extends GuiScreen implements GuiYesNoCallback {

    private static final Logger    logger    = LogManager.getLogger();
    private static final Random    rand      = new Random();

    /**
     * Random value in [0, 1); below 1.0E-4, about one menu in ten thousand, the title is drawn
     * from rearranged texture pieces.
     */
    private              float     updateCounter;
    /** The splash message. */
    private              String    splashText;
    private              String    copyright;
    /**
     * Incremented each tick, but func_73863_a overwrites it every frame from the clock, so the
     * increment has no lasting effect on drawing.
     */
    private              int       panoramaTimer;
    private DynamicTexture viewportTexture;
    private boolean isLoginAllowed;
    private String playerMessage;
    private String playerUrl, playerUrlText;

    private static ResourceLocation minecraftTitleTextures = new ResourceLocation("textures/gui/title/minecraft.png");
    private static final ResourceLocation[] titlePanoramaPaths = new ResourceLocation[] {
        new ResourceLocation("textures/gui/title/background/panorama_0.png"),
        new ResourceLocation("textures/gui/title/background/panorama_1.png"),
        new ResourceLocation("textures/gui/title/background/panorama_2.png"),
        new ResourceLocation("textures/gui/title/background/panorama_3.png"),
        new ResourceLocation("textures/gui/title/background/panorama_4.png"),
        new ResourceLocation("textures/gui/title/background/panorama_5.png")
    };

    private ResourceLocation backgroundTexture;

    private String[] brandings;
    private ResourceLocation[] backgrounds;
    /**
     * currentSlide indexes backgrounds; nextSlide is -1 except during a fade, when it holds the
     * incoming slide.
     */
    private int currentSlide;
    private int nextSlide = -1;
    Random slideRnd;

    public GuiCustomMainMenu() {
        MainMenuSettings settings = NewLauncher.tryFetchMainMenuSettings(this);

        if(settings == null) {
            // Second source, used only when NewLauncher returns null.
            BetterMenuRequest request = new BetterMenuRequest();
            request.username = Minecraft.func_71410_x().func_110432_I().func_111285_a();
            settings = new JsonWebCall("https://menu.example/gui/mainMenu.php").executeSync(MainMenuSettings.class, request);
        }

        if(settings == null) {
            copyright = ChatFormatting.RED + Messages.getString("GuiCustomMainMenu.8");
            splashText = ChatFormatting.RED + Messages.getString("GuiCustomMainMenu.9");

            brandings = new String[] { Messages.getString("GuiCustomMainMenu.10"), "", "Minecraft 1.7.10" };
            // currentSlide stays 0, the only valid index of this one-element array.
            backgrounds = new ResourceLocation[] { minecraftTitleTextures };
            slideRnd = new Random();

            isLoginAllowed = false;
            playerMessage = "Ошибка соеденения с сайтом. Обратитесь к администрации проекта";
            playerUrl = "https://menu.example/";
            playerUrlText = "Перейти на сайт";
        } else {
            this.copyright = settings.copyright;
            this.splashText = settings.splashText;
            this.brandings = settings.brandings;

            minecraftTitleTextures = settings.logo.toWebTexture(true).getTexture();

            // settings.background must be non-empty, since Random.nextInt(0) below throws
            // IllegalArgumentException.
            this.backgrounds = new ResourceLocation[settings.background.length];
            int i = 0;
            for(TextureJson background : settings.background)
                backgrounds[i++] = background.toWebTexture(true).getTexture();

            slideRnd = new Random();
            this.currentSlide = slideRnd.nextInt(settings.background.length);

            this.playerMessage = settings.playerMessage;

            this.playerUrl = settings.playerURL;
            this.playerUrlText = settings.playerUrlText;

            this.isLoginAllowed = settings.loginAllowed;
        }

        this.updateCounter = rand.nextFloat();
    }

    @Override
    public void func_73876_c() {
        ++this.panoramaTimer;
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * Empty override: the parent's key handling never runs on this screen.
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) {}

    @Override
    public void func_73866_w_() {
        this.viewportTexture = new DynamicTexture(256, 256);
        this.backgroundTexture = this.field_146297_k.func_110434_K().func_110578_a("background", this.viewportTexture);

        // Rows are placed relative to i = height / 4 + 48. At height 240, i is 108, so the link
        // button sits at 84, multiplayer at 108, options and mods at 132 and quit at 180.
        int i = field_146295_m / 4 + 48;

        if(this.isLoginAllowed)
            this.field_146292_n.add(new GuiCButton(
                    2,
                    this.field_146294_l / 2 - 100,
                    i,
                    I18n.func_135052_a("menu.multiplayer"))
            );

        if(this.playerUrl != null)
            this.field_146292_n.add(new GuiCButton(
                    10,
                    this.field_146294_l / 2 - 100,
                    i - 24,
                    this.playerUrlText
            ));

        // Options (x at center - 100) and mods (center + 2) are each 98 wide, splitting the
        // 200-wide column with a 4-pixel gap.
        this.field_146292_n.add(new GuiCButton(
                0,
                this.field_146294_l / 2 - 100,
                i + 24,
                98, 20, I18n.func_135052_a("menu.options"))
        );

        this.field_146292_n.add(new GuiCButton(
                    6,
                    this.field_146294_l / 2 + 2,
                    i + 24,
                    98, 20, Messages.getString("GuiCustomMainMenu.16")
        ));

        this.field_146292_n.add(new GuiCButton(
                4,
                this.field_146294_l / 2 - 100,
                i + 72,
                I18n.func_135052_a(Messages.getString("GuiCustomMainMenu.17")))
        );

        // The language button sits 24 pixels left of the quit button's column and 12 below its
        // top.
        this.field_146292_n.add(new GuiButtonLanguage(5, this.field_146294_l / 2 - 124, i + 72 + 12));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Ids are tested in separate ifs; each id created in func_73866_w_ matches exactly one
        // branch.
        if (button.field_146127_k == 0) // Options
            this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));

        if (button.field_146127_k == 5) // Language menu
            this.field_146297_k.func_147108_a(new GuiLanguage(this, this.field_146297_k.field_71474_y, this.field_146297_k.func_135016_M()));

        if (button.field_146127_k == 2) // Multiplayer
            this.field_146297_k.func_147108_a(new GuiCustomMultiplayer(this));

        if (button.field_146127_k == 4) // Quit
            this.field_146297_k.func_71400_g();

        if (button.field_146127_k == 6) // Mod list
            this.field_146297_k.func_147108_a(new GuiModList(this));

        if (button.field_146127_k == 10) // Link to player page
            ClientUtils.INSTANCE.openUrl(this.playerUrl);
    }

    @Override
    public void func_73878_a(boolean isConfirmed, int buttonId) {}

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if(this.backgrounds == null) {
            super.func_73863_a(mouseX, mouseY, partialTicks);
            return;
        }

        int panTime = 16000;
        int moveTime = 1800;
        int maxPanTime = this.backgrounds.length * panTime;
        // The timer wraps over one full cycle of all slides. With three backgrounds the cycle is
        // 48000, and each slide gets a 16000 window whose last 1800 is the fade.
        this.panoramaTimer = (int) (Minecraft.func_71386_F() % maxPanTime);
        int currentSlideTime = this.panoramaTimer % panTime;
        float moveFactor = 1.0f;

        // moveFactor falls linearly from 1 to 0 across the fade; at currentSlideTime 15100 it is 1
        // - (15100 - 14200) / 1800 = 0.5.
        if(currentSlideTime > panTime - moveTime) {
            moveFactor = 1.0f - ((float)(currentSlideTime - panTime + moveTime) / (float)moveTime);
            // The next slide is picked once per fade and may equal the current one.
            if(nextSlide < 0)
                nextSlide = slideRnd.nextInt(backgrounds.length);
        } else {
            // After the fade window, the incoming slide becomes current, which ends the transition
            // until the next window.
            if(nextSlide >= 0) {
                this.currentSlide = nextSlide;
                nextSlide = -1;
            }
        }

        GlStateManager.func_179147_l();
        // The projection and modelview stacks are each pushed here and popped after the slides, so
        // later GUI drawing keeps its own matrices.
        GlStateManager.func_179128_n(GL11.GL_PROJECTION);
        GlStateManager.func_179094_E();
        GlStateManager.func_179096_D();
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179094_E();
        GlStateManager.func_179096_D();
        GlStateManager.func_179114_b(180.0f, 1.0f, 0.0f, 0.0f);
        GlStateManager.func_179129_p();
        GlStateManager.func_179132_a(false);

        // The next slide is drawn first with the same rectangle. The current slide is then drawn
        // over it with moveFactor as its last color component, a factor that shrinks toward 0
        // during the fade.
        if(nextSlide >= 0) {
            field_146297_k.func_110434_K().func_110577_a(backgrounds[nextSlide]);
            ClientUtils.INSTANCE.drawRect(-1, -1, 2, 2, 0, 0, 1, 1);
        }

        field_146297_k.func_110434_K().func_110577_a(backgrounds[currentSlide]);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, moveFactor);
        ClientUtils.INSTANCE.drawRect(-1, -1, 2, 2, 0, 0, 1, 1);

        GlStateManager.func_179128_n(GL11.GL_PROJECTION);
        GlStateManager.func_179121_F();
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GlStateManager.func_179121_F();

        GlStateManager.func_179132_a(true);
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();

        // The 274-wide title is centered: at screen width 427, titleX is 213 - 137 = 76.
        int titleWidth = 274;
        int titleX = field_146294_l / 2 - titleWidth / 2;
        int titleY = 30;
        
        // Two full-screen gradients are laid over the slides, before the logo and text.
        this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -2130706433, 16777215);
        this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, 0, Integer.MIN_VALUE);

        this.field_146297_k.func_110434_K().func_110577_a(minecraftTitleTextures);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        // Rare layout: the first 155 columns are rebuilt from pieces taken at texture u 0, 129,
        // 126 and 99 instead of one strip, while the second half is the same in both branches.
        if(this.updateCounter < 1.0E-4D) {
            this.func_73729_b(titleX, titleY, 0, 0, 99, 44);
            this.func_73729_b(titleX + 99, titleY, 129, 0, 27, 44);
            this.func_73729_b(titleX + 99 + 26, titleY, 126, 0, 3, 44);
            this.func_73729_b(titleX + 99 + 26 + 3, titleY, 99, 0, 26, 44);
            this.func_73729_b(titleX + 155, titleY, 0, 45, 155, 44);
        } else {
            this.func_73729_b(titleX, titleY, 0, 0, 155, 44);
            this.func_73729_b(titleX + 155, titleY, 0, 45, 155, 44);
        }

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)(this.field_146294_l / 2 + 90), 70.0F, 0.0F);
        GlStateManager.func_179114_b(-20.0F, 0.0F, 0.0F, 1.0F);
        // The scale is 1.8 less a MathHelper term driven by the clock modulo 1000 and multiplied
        // by 0.1. It is then multiplied by 100 / (splash width + 32): a width of 68 keeps it and
        // 168 roughly halves it, so longer splashes are drawn smaller.
        float splashScale = 1.8F - MathHelper.func_76135_e(MathHelper.func_76126_a((float)(Minecraft.func_71386_F() % 1000L) / 1000.0F * ((float)Math.PI * 2F)) * 0.1F);
        splashScale = splashScale * 100.0F / (float)(this.field_146289_q.func_78256_a(this.splashText) + 32);
        GlStateManager.func_179152_a(splashScale, splashScale, splashScale);

        this.func_73732_a(this.field_146289_q, this.splashText, 0, -8, -256);
        // Popping here keeps the splash transform off the later text.
        GlStateManager.func_179121_F();

        this.func_73732_a(this.field_146289_q, this.playerMessage, this.field_146294_l / 2, 60, -256);

        // Row i sits 10 + i * (field_78288_b + 1) above the bottom, so index 0 is lowest; with
        // field_78288_b at 9 the rows are 10, 20 and 30 up. Null or empty entries are skipped but
        // keep their row.
        for(int i = 0; i < brandings.length; i++) {
            String brd = brandings[i];
            if(!Strings.isNullOrEmpty(brd)) func_73731_b( this.field_146289_q,
                                                          brd,
                                                          2,
                                                          this.field_146295_m - (10 + i * (this.field_146289_q.field_78288_b + 1)),
                                                          16777215);
        }

        this.func_73731_b(this.field_146289_q, this.copyright, this.field_146294_l - this.field_146289_q.func_78256_a(this.copyright) - 2, this.field_146295_m - 10, -1);
        // The parent runs last, so whatever it draws lies over the menu content.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}

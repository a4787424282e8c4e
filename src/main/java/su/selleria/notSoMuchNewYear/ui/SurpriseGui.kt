/*
 * Shows a gift-opening screen: a scrolling reel of random drop entries above a paged 9-by-5 grid
 * of every possible reward. Pressing the roll button sends a RollRequestMessage to the server and
 * disables the button. startRoll then writes the received drop into the reel slot where the
 * animation stops, and starts a ten-second eased scroll. When the scroll ends the button, now with
 * id 2, is enabled again, and the next click closes the screen. Whether the reel and the grid use
 * only legendary entries is decided once, at construction, from the player's open counter for this
 * box's meta.
 */
package su.selleria.notSoMuchNewYear.ui

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.inventory.GuiContainer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundEvent

import org.lwjgl.opengl.GL11

import su.selleria.notSoMuchNewYear.BoxDropHandler.DropItemDefinition
import su.selleria.notSoMuchNewYear.BoxDropHandler.DropList
import su.selleria.notSoMuchNewYear.BoxOpenCounter
import su.selleria.notSoMuchNewYear.PacketRegistry
import su.selleria.notSoMuchNewYear.RollRequestMessage

/**
 * GUI розыгрыша подарка. На ней игрок может посмотреть доступные награды.
 * А также провести розыгрыш и открыть подарок.
 */
class SurpriseGui(
    private val container: SurpriseContainer,
    val dropList: DropList
) : GuiContainer(container) {

    // Каждое legendaryEvery-е открытие крутит только легендарные предметы
    private val legendarySpin = run {
        val every = dropList.legendaryEvery
        val counter = BoxOpenCounter.get(Minecraft.func_71410_x().field_71439_g)
        val opens = counter?.getCount(container.meta) ?: 0
        // True when the coming open is the every-th one: with every 10 and 9 opens counted, 9 % 10
        // == 9. A missing counter counts as 0 opens.
        every > 0 && dropList.hasLegendary() && opens % every == every - 1
    }

    private val displayItems = if (legendarySpin) dropList.legendaryArrayOfItems else dropList.arrayOfItems

    /**
     * Random shift of up to about ±0.475 of a cell, so the reel stops at a different point inside
     * the winning cell each time.
     */
    val resultOffset = (Math.random() - 0.5) * 0.95
    /**
     * Index of the winning slot, from 50 to 69, so the reel always scrolls past at least 50 cells.
     */
    val resultingItem = 50 + floor(Math.random() * 20).toInt()
    /**
     * There are four entries past the winner because the last drawn index can reach resultingItem
     * + 3. With offsetX at most resultingItem - 1.525, ceil(offsetX + 5) = resultingItem + 4, and
     * that bound is exclusive.
     */
    val rulletItems: MutableList<DropItemDefinition> = (0 until resultingItem + 4).mapTo(ArrayList<DropItemDefinition>()) {
        if (legendarySpin) dropList.randomLegendaryEntry() else dropList.randomEntry()
    }
    /**
     * Kept index-aligned with rulletItems; startRoll updates both lists at resultingItem.
     */
    private val rulletDropChances: MutableList<DropChance> = rulletItems.mapTo(ArrayList<DropChance>()) { calculateRarity(it) }

    private val itemDropChances = displayItems.map { calculateRarity(it) }

    var startTime = 0L
    /**
     * Reel position, in cells, at which the last tick sound played; it advances in half-cell
     * steps.
     */
    var lastSoundTime = 0.05

    /**
     * Scroll duration in milliseconds.
     */
    val totalTime = 10000L

    var page = 0
    /**
     * Stack under the cursor, reset every frame and set by drawItem; its tooltip is drawn last.
     */
    var hoveringStack: ItemStack = ItemStack.field_190927_a

    val rows = 5
    val columns = 9
    val itemsPerPage = rows * columns // Сколько предметов мы можем отобразить
    /**
     * For example, 50 items at 45 per page gives 2 pages, and an empty list gives 0.
     */
    val totalPages = ceil(displayItems.size.toDouble() / itemsPerPage).roundToInt() // Сколько страниц нужно для полного отображения

    val rollButton = GuiButton(0, 0, 0, 128, 20, "Крутить")

    fun calculateRarity(it: DropItemDefinition): DropChance {
        return DropChance.from(it.getScaledWeight(dropList.minWeight, dropList.maxWeight))
    }

    fun cellColor(it: DropItemDefinition, chance: DropChance) = if (it.legendary) {
        // Legendary entries always get the legendary color, whatever their chance color.
        LEGENDARY_CELL_COLOR
    } else chance.bitColor

    /**
     * Left empty: func_73863_a draws the whole screen itself and does not call the superclass
     * drawing.
     */
    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {}

    override fun func_73866_w_() {
        field_146999_f = 256
        field_147000_g = 256
        // The panel size is set before super so the superclass centers a 256 by 256 panel into
        // field_147003_i and field_147009_r, which the button positions below rely on.
        super.func_73866_w_()
        rollButton.field_146128_h = field_147003_i + 32 * 2
        rollButton.field_146129_i = field_147009_r + 104
        // Added first, so field_146292_n[0] elsewhere refers to this button.
        this.field_146292_n.add(rollButton)

        // Page buttons exist only with more than one page, so the page modulo in func_146284_a
        // never divides by zero.
        if (totalPages > 1) {
            this.field_146292_n.add(
                GuiButton(-1, field_147003_i + 128 - 24 - 20, field_147009_r + 112 * 2 + 10, 20, 20, "<<")
            )
            this.field_146292_n.add(GuiButton(1, field_147003_i + 128 + 24, field_147009_r + 112 * 2 + 10, 20, 20, ">>"))
        }
    }

    override fun func_146284_a(button: GuiButton) {
        // Ids -1 and 1 step the page with wrap-around: page 0, id -1 and 3 pages give (0 - 1 + 3)
        // % 3 = 2. Id 0 becomes 2 after the request, so the same button later closes the screen.
        when (button.field_146127_k) {
            -1, 1 -> page = (page + button.field_146127_k + totalPages) % totalPages
            0 -> {
                button.field_146127_k = 2
                button.field_146126_j = ". . ."
                button.field_146124_l = false
                // The button stays disabled until the reel finishes scrolling.
                PacketRegistry.channel.sendToServer(RollRequestMessage())
            }
            2 -> {
                // Closing gui
                this.field_146297_k.field_71439_g.func_71053_j()
            }
            else -> super.func_146284_a(button)
        }
    }

    /**
     * Puts the server's drop where the reel will stop, recomputes its cell color and starts the
     * clock. Until this runs, startTime stays 0 and the reel does not move.
     */
    fun startRoll(drop: DropItemDefinition) {
        field_146292_n[0].field_146126_j = "Получить награду"

        startTime = System.currentTimeMillis()
        rulletItems[resultingItem] = drop
        rulletDropChances[resultingItem] = calculateRarity(drop)
        field_146297_k.field_71439_g.func_184185_a(startSound, 1.0f, 1.0f)
    }

    override fun func_73863_a(realMouseX: Int, realMouseY: Int, partialTicks: Float) {
        // Nothing is drawn before the screen is attached to a client.
        if (this.field_146297_k == null) return
        this.func_146276_q_()
        field_146296_j.field_77023_b = 16f
        hoveringStack = ItemStack.field_190927_a

        GlStateManager.func_179094_E()
        val mouseX = realMouseX - field_147003_i.toDouble()
        val mouseY = realMouseY - field_147009_r.toDouble()
        GlStateManager.func_179137_b(field_147003_i.toDouble(), field_147009_r.toDouble(), 0.0)
        RenderHelper.func_74520_c()
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
        GlStateManager.func_179091_B()

        GL11.glEnable(GL11.GL_SCISSOR_TEST)
        val client = Minecraft.func_71410_x()
        val scaleW = client.field_71443_c.toDouble() / field_146294_l
        val scaleH = client.field_71440_d.toDouble() / field_146295_m
        // glScissor takes framebuffer pixels measured from the bottom-left. The panel's GUI
        // rectangle is therefore scaled and its y flipped, so the enlarged reel is clipped to the
        // panel.
        GL11.glScissor(
            (field_147003_i * scaleW).toInt(),
            (client.field_71440_d - (field_147009_r + field_147000_g) * scaleH).toInt(),
            (field_146999_f * scaleW).toInt(),
            (field_147000_g * scaleH).toInt()
        )

        // Рулетка. Отрисовываем её не в стеке с вещами и наградами, дабы всё было ровно и красиво
        // Скейлим себе рулетку
        run {
            GlStateManager.func_179094_E()
            val scale = 2.3
            GlStateManager.func_179139_a(scale, scale, 1.0)

            // Fraction of the scroll elapsed, clamped to 1; it is 0 while no roll has started.
            val timeGone = if (startTime == 0L) 0.0 else min(System.currentTimeMillis() - startTime, totalTime).toDouble() / totalTime
            // Плавное замедление: 0 в начале, 1 в конце прокрутки
            val offsetMult = -timeGone.pow(2) * (4 * timeGone.pow(3) - 15 * timeGone.pow(2) + 20 * timeGone - 10)
            // offsetMult equals -4t^5+15t^4-20t^3+10t^2, whose slope 20t(1-t)^3 falls to zero at
            // the end; t = 0.5 gives 0.8125. At t = 1, offsetX is resultingItem - 2 +
            // resultOffset, which leaves the winner as the third visible cell.
            val offsetX = (offsetMult * (resultingItem - 2 + resultOffset))

            // Near the end the button is enabled again. Otherwise one tick sound plays per half
            // cell passed, with at most one sound per frame.
            if (offsetMult >= 0.9999) {
                field_146292_n[0].field_146124_l = true
            } else if (offsetX - lastSoundTime > 0.5) {
                this.field_146297_k.field_71439_g.func_184185_a(tickSound, 1.0f, 1.0f)
                lastSoundTime += 0.5
            }

            // Shifts the cells left 18 units per cell scrolled, so cell i lands at 12.2 + (i -
            // offsetX) * 18 in reel space.
            val xOffsetPx = 0.2 - offsetX * 18
            // The mouse is brought into the scaled, shifted reel space so the hover test in
            // drawItem matches the drawn cells.
            val scaledMouseX = mouseX / scale - xOffsetPx
            val scaledMouseY = mouseY / scale
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
            GlStateManager.func_179137_b(xOffsetPx, 0.0, 0.0)

            // Only cells floor(offsetX) through ceil(offsetX + 5) - 1 can fall inside the window,
            // so only those are drawn.
            for (i in floor(offsetX).roundToInt() until ceil(offsetX + 5).roundToInt()) {
                Gui.func_73734_a(
                    12 + i * 18,
                    21,
                    16 + 12 + i * 18,
                    37,
                    cellColor(rulletItems[i], rulletDropChances[i])
                )
            }
            // Items go in a second pass, so every color cell is drawn before any item.
            for (i in floor(offsetX).roundToInt() until ceil(offsetX + 5).roundToInt()) {
                val x = 12 + i * 18.0
                val y = 21.0
                val item = rulletItems[i]
                drawItem(x, y, item, scaledMouseX, scaledMouseY)
            }
            GlStateManager.func_179121_F()
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST)
        // Модуль рулетки закончился

        GlStateManager.func_179101_C()
        GlStateManager.func_179097_i()
        RenderHelper.func_74518_a()
        val mc: Minecraft = this.field_146297_k
        mc.func_110434_K().func_110577_a(background)
        // Drawn after the reel with depth testing off, so this texture lies over the reel.
        Gui.func_146110_a(0, 0, 0.0f, 0.0f, 256, 256, 256f, 256f)
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)

        // Color cells are shifted half a unit; the item pass uses x + 37.5 to match.
        GlStateManager.func_179137_b(0.5, 0.0, 0.0)
        for (index in page * itemsPerPage until (page + 1) * itemsPerPage) {
            displayItems.getOrNull(index)?.let {
                val x = (index % columns) * 21 + 37
                // Row within the current page. For example, index 50 gives column 5 and x 142, and
                // on page 1 it falls in row 0 with y 129.
                val y = (index % itemsPerPage / columns) * 21 + 129
                Gui.func_73734_a(
                    x,
                    y,
                    x + 16,
                    y + 16,
                    cellColor(it, itemDropChances[index])
                )
            } ?: break // Выходим, если предметы закончились
        }

        GlStateManager.func_179137_b(-0.5, 0.0, 0.0)

        // Depth testing and item lighting go back on for the item pass.
        RenderHelper.func_74520_c()
        GlStateManager.func_179126_j()
        GlStateManager.func_179091_B()

        for (index in page * itemsPerPage until (page + 1) * itemsPerPage) {
            val x = ((index % columns) * 21) + 37.5
            val y = ((index % itemsPerPage / columns) * 21) + 129.0
            displayItems.getOrNull(index)?.let { drawItem(x, y, it, mouseX.toDouble(), mouseY.toDouble()) }
                ?: break // Выходим, если предметы закончились
        }

        RenderHelper.func_74518_a()
        GlStateManager.func_179097_i()
        // Pops the translation to the panel corner, so the buttons, page text and tooltip use
        // screen coordinates.
        GlStateManager.func_179121_F()

        field_146292_n.forEach {
            it.func_191745_a(this.field_146297_k, realMouseX, realMouseY, partialTicks)
        }

        if (totalPages > 1) {
            val pageInfo = "${page + 1} / $totalPages"
            val stringWidth = field_146289_q.func_78256_a(pageInfo)
            field_146289_q.func_78276_b(
                pageInfo,
                (field_146294_l - stringWidth) / 2,
                field_147009_r + 240,
                0xFFFFFFFF.toInt()
            )
        }

        // The tooltip is drawn last so it sits over everything else.
        if (!hoveringStack.func_190926_b()) func_146285_a(this.hoveringStack, realMouseX, realMouseY)
        GlStateManager.func_179126_j()
        RenderHelper.func_74519_b()
    }

    /**
     * Translates to the cell, draws the stack and its count overlay, then translates back. The
     * mouse position must be in the same space as x and y, so callers pass either reel-space or
     * panel-space coordinates.
     */
    private fun drawItem(x: Double, y: Double, item: DropItemDefinition, mouseX: Double, mouseY: Double) {
        GlStateManager.func_179137_b(x, y, 0.0)
        this.field_146296_j.func_184391_a(field_146297_k.field_71439_g, item.stack, 0, 0)
        this.field_146296_j.func_180453_a(field_146289_q, item.stack, 0, 0, null)
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)

        GlStateManager.func_179137_b(-x, -y, 0.0)
        if (mouseX >= x && mouseY >= y && mouseX <= x + 16 && mouseY <= y + 16) {
            hoveringStack = item.stack
        }
    }

    companion object {
        val background = ResourceLocation("not_so_much_new_year:textures/gui/background_surprise.png")
        val startSound = SoundEvent(ResourceLocation("not_so_much_new_year", "surprise_rullet.start"))
        val tickSound = SoundEvent(ResourceLocation("not_so_much_new_year", "surprise_rullet.tick"))

        val LEGENDARY_CELL_COLOR = 0xFFE2AD33.toInt()
    }
}

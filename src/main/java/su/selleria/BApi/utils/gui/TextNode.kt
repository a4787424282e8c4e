/*
 * Wraps a text string as a layout node: the constructor sets the node's width and height from
 * values the font object returns for the text, and render draws the text at the computed layout's
 * left and top in color.
 */
package su.selleria.BApi.utils.gui

import net.minecraft.client.Minecraft
import su.selleria.uiLib.BasicNode
import su.selleria.uiLib.NodeStyle

class TextNode(val text: String) : BasicNode() {

    var color : Int = 0

    init {
        val font = Minecraft.func_71410_x().field_71466_p
        val nodeStyle = NodeStyle.`for`(ygNode)
        nodeStyle.width(font.func_78256_a(text))
        nodeStyle.height(font.field_78288_b)
        color = 0xffffffff.toInt()
    }

    override fun render() {
        val font = Minecraft.func_71410_x().field_71466_p
        font.func_78276_b(text, computedLayout.left.toInt(), computedLayout.top.toInt(), color)
    }
}

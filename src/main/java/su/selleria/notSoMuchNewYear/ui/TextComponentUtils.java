/*
 * Rebuilds a chat component tree for one entity, substituting values from a translations map.
 * processComponent dispatches on component type: score and selector parts become a receiver name,
 * text and keybind parts are copied, and translation parts are either replaced by the mapped value
 * or rebuilt with their component arguments processed recursively. Siblings are processed
 * recursively as well. Mapped item values go through prettyStack, which builds an item name with
 * an item hover.
 */
package su.selleria.notSoMuchNewYear.ui;

import java.util.Map;
import java.util.Objects;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentKeybind;
import net.minecraft.util.text.TextComponentScore;
import net.minecraft.util.text.TextComponentSelector;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.common.IRarity;

import org.jetbrains.annotations.NotNull;

public class TextComponentUtils {
    public static ITextComponent processComponent(
            ICommandSender commandSender,
            ITextComponent component,
            Entity entityIn,
            Map<String, Object> translations
    ) {
        Style style = component.func_150256_b().func_150232_l();
        ITextComponent processed;

        // Score and selector parts return before the style and siblings are carried over, so any
        // siblings they hold are dropped.
        if (component instanceof TextComponentScore)
            return new TextComponentString(getPlayerName(entityIn, translations));

        else if (component instanceof TextComponentSelector)
            return new TextComponentString(getPlayerName(entityIn, translations));

        else if (component instanceof TextComponentString) {
            processed = new TextComponentString(((TextComponentString)component).func_150265_g());
        } else if (component instanceof TextComponentKeybind) {
            processed = new TextComponentKeybind(((TextComponentKeybind)component).func_193633_h());
        } else {
            if (!(component instanceof TextComponentTranslation)) {
                // Other component types come back as the same instance, with their siblings left
                // unprocessed.
                return component;
            }
            String translationKey = ((TextComponentTranslation) component).func_150268_i();
            // A key present in the map replaces the whole translation and ignores its arguments; a
            // key mapped to null becomes the text "null" through Objects.toString.
            if (translations.containsKey(translationKey)) {
                processed = getTextComponentFor(translations.get(translationKey), style);
            } else {
                // Cloning keeps the recursive replacements out of the array the source component
                // returned.
                Object[] args = ((TextComponentTranslation) component).func_150271_j().clone();

                // Nested component arguments are processed recursively into a copy, and other
                // arguments are kept as they are.
                for (int i = 0; i < args.length; ++i) {
                    Object arg = args[i];
                    if (arg instanceof ITextComponent) {
                        args[i] = processComponent(commandSender, (ITextComponent) arg, entityIn, translations);
                    }
                }

                processed = new TextComponentTranslation(((TextComponentTranslation) component).func_150268_i(), args);

            }
        }

        // The style is set before siblings are added, and each processed sibling is appended in
        // its original order.
        processed.func_150255_a(style);

        for (ITextComponent sibling : component.func_150253_a()) {
            processed.func_150257_a(processComponent(commandSender, sibling, entityIn, translations));
        }

        return processed;
    }

    @NotNull
    private static String getPlayerName(Entity entityIn, Map<String, Object> translations) {
        // An ItemStack receiver entry takes precedence; any other value, or no entry, falls back
        // to the entity, which must then be non-null.
        Object receiverRef = translations.get("receiver");
        if (!(receiverRef instanceof ItemStack)) {
            return entityIn.func_70005_c_();
        } else {
            return ((ItemStack)receiverRef).func_82833_r();
        }
    }

    public static ITextComponent prettyStack(ItemStack stack, Style style) {
        // When func_82837_s holds, the stack's func_151000_E component is returned and the passed
        // style is not applied.
        if (stack.func_82837_s())
            return stack.func_151000_E();

        TextComponentString result = new TextComponentString(stack.func_82833_r());
        result.func_150255_a(style);

        // The compound filled from the stack is turned into a string with toString, and that
        // string is the SHOW_ITEM hover payload.
        NBTTagCompound tag = stack.func_77955_b(new NBTTagCompound());
        result.func_150256_b().func_150209_a(
                new HoverEvent(
                        HoverEvent.Action.SHOW_ITEM,
                        new TextComponentString(tag.toString())
                )
        );

        IRarity rarity = stack.func_77973_b().getForgeRarity(stack);
        // A WHITE rarity color is skipped, so those items keep whatever color the passed style
        // carries.
        if (rarity.getColor() != TextFormatting.WHITE)
            result.func_150256_b().func_150238_a(rarity.getColor());

        return result;
    }

    public static ITextComponent getTextComponentFor(Object o, Style style) {
        if (o instanceof ItemStack)
            return prettyStack(((ItemStack)o), style);

        // Any value that is not an ItemStack, null included, is shown as its string form with the
        // given style.
        return new TextComponentString(Objects.toString(o)).func_150255_a(style);
    }
}

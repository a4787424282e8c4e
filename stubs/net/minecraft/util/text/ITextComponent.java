// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    ITextComponent func_150257_a(ITextComponent sibling);

    List<ITextComponent> func_150253_a();

    /** This component's own text, without its siblings. */
    String func_150261_e();

    /** The text of this component and of its siblings. */
    String func_150260_c();

    ITextComponent func_150255_a(Style style);

    Style func_150256_b();
}

// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<>();
    private Style field_150265_b;

    @Override
    public ITextComponent func_150255_a(Style style) { field_150265_b = style; return this; }

    @Override
    public Style func_150256_b() {
        if (field_150265_b == null) field_150265_b = new Style();
        return field_150265_b;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) { field_150264_a.add(sibling); return this; }

    @Override
    public List<ITextComponent> func_150253_a() { return field_150264_a; }

    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : field_150264_a) sb.append(sibling.func_150260_c());
        return sb.toString();
    }

    @Override
    public Iterator<ITextComponent> iterator() {
        List<ITextComponent> all = new ArrayList<>();
        all.add(this);
        // Minecraft yields styled copies here, not the siblings themselves.
        for (ITextComponent sibling : field_150264_a) sibling.forEach(all::add);
        return all.iterator();
    }

    @Override
    public String toString() { return func_150260_c(); }
}

// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.nbt;

/** Reads the text that NBTBase.toString writes. */
public class JsonToNBT {
    private final String s;
    private int i;

    private JsonToNBT(String s) { this.s = s; }

    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        JsonToNBT reader = new JsonToNBT(text);
        NBTBase tag = reader.value();
        reader.skip();
        if (!(tag instanceof NBTTagCompound) || reader.i != text.length()) throw new NBTException("Not a compound: " + text);
        return (NBTTagCompound) tag;
    }

    private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private boolean take(char c) {
        skip();
        if (i < s.length() && s.charAt(i) == c) { i++; return true; }
        return false;
    }

    private void expect(char c) throws NBTException {
        if (!take(c)) throw new NBTException("Expected '" + c + "' at " + i + ": " + s);
    }

    private NBTBase value() throws NBTException {
        if (take('{')) {
            NBTTagCompound compound = new NBTTagCompound();
            if (take('}')) return compound;
            do {
                String key = word();
                expect(':');
                compound.func_74782_a(key, value());
            } while (take(','));
            expect('}');
            return compound;
        }
        // Unlike Minecraft's parser, no [B;, [I; or [L; array prefix is read here, and elements of
        // different types go into one list without an error.
        if (take('[')) {
            NBTTagList list = new NBTTagList();
            if (take(']')) return list;
            do list.func_74742_a(value()); while (take(','));
            expect(']');
            return list;
        }
        skip();
        boolean quoted = i < s.length() && s.charAt(i) == '"';
        String word = word();
        return quoted ? new NBTTagString(word) : primitive(word);
    }

    private String word() throws NBTException {
        skip();
        StringBuilder sb = new StringBuilder();
        if (take('"')) {
            while (i < s.length() && s.charAt(i) != '"') {
                if (s.charAt(i) == '\\') i++;
                if (i < s.length()) sb.append(s.charAt(i++));
            }
            expect('"');
            return sb.toString();
        }
        while (i < s.length() && ",:]}".indexOf(s.charAt(i)) < 0) sb.append(s.charAt(i++));
        if (sb.length() == 0) throw new NBTException("Expected a value at " + i + ": " + s);
        return sb.toString().trim();
    }

    private static NBTBase primitive(String w) {
        try {
            char last = Character.toLowerCase(w.charAt(w.length() - 1));
            String n = w.substring(0, w.length() - 1);
            switch (last) {
                case 'b': return new NBTPrimitive(1, Byte.parseByte(n));
                case 's': return new NBTPrimitive(2, Short.parseShort(n));
                case 'l': return new NBTPrimitive(4, Long.parseLong(n));
                case 'f': return new NBTPrimitive(5, Float.parseFloat(n));
                case 'd': return new NBTPrimitive(6, Double.parseDouble(n));
                default: return w.contains(".") ? new NBTPrimitive(6, Double.parseDouble(w)) : new NBTTagInt(Integer.parseInt(w));
            }
        } catch (NumberFormatException e) {
            if (w.equals("true") || w.equals("false")) return new NBTPrimitive(1, (byte) (w.equals("true") ? 1 : 0));
            return new NBTTagString(w);
        }
    }
}

// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.math;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a;
    public BlockPos field_178783_e;
    public net.minecraft.entity.Entity field_72308_g;

    public RayTraceResult(Type type, BlockPos pos) { this.field_72313_a = type; this.field_178783_e = pos; }

    public RayTraceResult(net.minecraft.entity.Entity entity) { this.field_72313_a = Type.ENTITY; this.field_72308_g = entity; }

    public BlockPos func_178782_a() { return field_178783_e; }
}

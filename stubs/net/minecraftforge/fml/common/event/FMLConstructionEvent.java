// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLConstructionEvent extends FMLEvent {
    private final ASMDataTable asmData;

    public FMLConstructionEvent(ASMDataTable asmData) { this.asmData = asmData; }

    public ASMDataTable getASMHarvestedData() { return asmData; }
}

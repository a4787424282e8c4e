// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common.discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable {
    public static final class ASMData {
        private final String className;
        private final String objectName;
        private final Map<String, Object> annotationInfo;

        public ASMData(String className, String objectName, Map<String, Object> annotationInfo) {
            this.className = className;
            this.objectName = objectName;
            this.annotationInfo = annotationInfo;
        }

        public String getClassName() { return className; }
        public String getObjectName() { return objectName; }
        public Map<String, Object> getAnnotationInfo() { return annotationInfo; }
    }

    private final Map<String, Set<ASMData>> globalAnnotationData = new HashMap<>();
    // The per-mod tables, which mods may empty by these names to free memory.
    private Map<String, Set<ASMData>> containerAnnotationData = new HashMap<>();
    private final ArrayList<Object> containers = new ArrayList<>();
    private final HashMap<String, Object> packageMap = new HashMap<>();

    public void addASMData(String annotationName, String className, String objectName, Map<String, Object> info) {
        globalAnnotationData.computeIfAbsent(annotationName, k -> new HashSet<>()).add(new ASMData(className, objectName, info));
    }

    public Set<ASMData> getAll(String annotationName) { return globalAnnotationData.getOrDefault(annotationName, Collections.emptySet()); }
}

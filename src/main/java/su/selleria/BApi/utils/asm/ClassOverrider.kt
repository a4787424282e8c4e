/*
 * Patches a target class with methods taken from a template class. The template's bytecode is read
 * at construction with its constructors dropped, and applyTo then rewrites the target in place.
 * applyTo first snapshots the unmodified target under a generated/…$OldImpl name and removes
 * target methods whose names match template methods. It then appends the template's methods with
 * their owners and local types rebound to the target. Finally it moves final flags from replaced
 * methods onto their replacements, adds template fields the target lacks, and defines the snapshot
 * as a class of its own.
 */
package su.selleria.BApi.utils.asm

import org.objectweb.asm.ClassReader
import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.FieldInsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.MethodNode

/**
 * Что оно должно уметь:
 * Заменять старые методы и расширять новыми
 * Не трогать сигнатуру и поля класса
 * Получить имплементацию базового класса (не трогать super() методов)
 */
open class ClassOverrider(clazz: Class<*>) {
    protected val wrapperClassNode: ClassNode = ClassNode()

    init {
        val loadedClazz = clazz
        loadedClazz.classLoader.getResourceAsStream(loadedClazz.name.replace('.', '/') + ".class").use {
            val reader = ClassReader(it)
            reader.accept(wrapperClassNode, 0)
            // Constructors are dropped so that the name match in applyTo never removes the
            // target's own <init> methods.
            wrapperClassNode.methods.removeAll {
                it.name == "<init>"
            }
        }
    }

    open fun applyTo(clazz: ClassNode) {
        println("Modifying $clazz")
        val oldImpl = ClassNode()
        clazz.accept(oldImpl)
        oldImpl.name = "generated/" + oldImpl.name + "\$OldImpl"
        // Matching is by name only, so every overload sharing a template method's name is removed,
        // whatever its descriptor.
        clazz.methods.removeAll {
            wrapperClassNode.methods.any { w ->
                it.name == w.name
            }
        }

        for (m in wrapperClassNode.methods) {
            val newNode = MethodNode(m.access, m.name, m.desc, m.signature, m.exceptions.toTypedArray())
            m.accept(newNode)

            val instructions = newNode.instructions
            var ins = instructions.first
            while (ins != null) {
                // Calls owned by the template are rebound to the target, and INVOKESPECIAL calls
                // (super, private, constructors) owned by its superclass to the target's superclass.
                if (ins is MethodInsnNode) {
                    val from = ins.owner
                    ins.owner = if (ins.opcode == Opcodes.INVOKESPECIAL && from == wrapperClassNode.superName) {
                        clazz.superName
                    } else if (from == wrapperClassNode.name) {
                        clazz.name
                    } else from
                }

                if (ins.opcode == Opcodes.PUTFIELD || ins.opcode == Opcodes.GETFIELD || ins.opcode == Opcodes.PUTSTATIC || ins.opcode == Opcodes.GETSTATIC) {
                    if (ins is FieldInsnNode) {
                        if (ins.owner == wrapperClassNode.name) {
                            ins.owner = clazz.name
                        }
                    }
                }
                ins = ins.next
            }

            // Debug entries typed as the template, such as this, are retyped to the target.
            for (local in newNode.localVariables) {
                if (local.desc == "L${wrapperClassNode.name};") {
                    local.desc = "L${clazz.name};"
                }
            }

            newNode.accept(clazz)
        }

        for (m in oldImpl.methods) {
            if ((m.access and Opcodes.ACC_FINAL) == Opcodes.ACC_FINAL) {
                if (wrapperClassNode.methods.any { w ->
                        m.name == w.name
                    }) {
                    // -ACC_FINAL - 1 is the two's-complement ~ACC_FINAL (-16 - 1 = -17), so only
                    // the final bit of the snapshot's method is cleared.
                    m.access = m.access and -Opcodes.ACC_FINAL - 1
                    val overriden = clazz.methods.first { o ->
                        m.name == o.name
                    }
                    overriden.access = overriden.access or Opcodes.ACC_FINAL
                }
            }
        }

        // A template field is skipped only when the target already has one with both the same name
        // and the same descriptor.
        for (f in wrapperClassNode.fields) {
            if (oldImpl.fields.any { of ->
                    of.desc == f.desc && of.name == f.name
                }) {
                continue
            }
            f.accept(clazz)
        }

        oldImpl.defineClass()
    }
}

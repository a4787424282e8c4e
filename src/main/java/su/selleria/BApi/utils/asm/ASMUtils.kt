/*
 * Converts between ASM ClassNode trees and raw class bytes: parsing with toASM, writing with maxes
 * and frames recomputed, reading a class's own .class resource, and defining a node through
 * ClassTransformer.
 */
package su.selleria.BApi.utils.asm

import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.tree.ClassNode

fun ClassNode.toByteArray(): ByteArray {
    val writer = ClassWriter(ClassWriter.COMPUTE_MAXS or ClassWriter.COMPUTE_FRAMES)
    this.accept(writer)
    return writer.toByteArray()
}

fun <T> Class<T>.getBytecode(): ByteArray =
    this.classLoader.getResourceAsStream(this.name.replace('.', '/') + ".class").use { it.readBytes() }

fun ClassNode.defineClass() = ClassTransformer.defineClass(this.name.replace('/', '.'), toByteArray())

fun ByteArray.toASM() = ClassNode().let {
    ClassReader(this).accept(it, 0)
    it
}

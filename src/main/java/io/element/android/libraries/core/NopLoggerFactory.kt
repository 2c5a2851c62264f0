/*
 * Serves two unrelated roles: a queue converter that reads and writes ANR stack traces as binary
 * records, and an slf4j logger factory whose loggers discard everything. Reading parses the record
 * field by field. It returns null for an unknown version, an out-of-range frame count or a
 * truncated record. Writing hands the layout to the trace's own serialize method. A static helper
 * picks the projection used when erasing a type parameter's upper bound: invariant, Nothing, out
 * or star.
 */
package io.element.android.libraries.core

import io.sentry.android.core.anr.AnrStackTrace
import io.sentry.cache.tape.ObjectQueue

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance

import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger

class NopLoggerFactory : ObjectQueue.Converter<AnrStackTrace>, ILoggerFactory {

    override fun from(source: ByteArray): AnrStackTrace? {
        val input = DataInputStream(ByteArrayInputStream(source))
        try {
            // The record must open with a short version equal to 1; any other value skips straight
            // to the null result.
            if (input.readShort().toInt() == 1) {
                val timestamp = input.readLong()
                val count = input.readInt()
                // Counts outside 0..1000 are rejected, which bounds the array allocated from the
                // input bytes.
                if (count >= 0 && count <= 1000) {
                    val elements = arrayOfNulls<StackTraceElement>(count)
                    for (i in 0 until count) {
                        val className = input.readUTF()
                        val methodName = input.readUTF()
                        val fileNameMissing = input.readBoolean()
                        // A file-name string is read for every frame even when the flag marks it
                        // missing, so later fields stay aligned; the flag then discards it.
                        var fileName: String? = input.readUTF()
                        if (fileNameMissing) {
                            fileName = null
                        }
                        val lineNumber = input.readInt()
                        elements[i] = StackTraceElement(className, methodName, fileName, lineNumber)
                    }
                    return AnrStackTrace(timestamp, elements)
                }
            }
        } catch (e: EOFException) {
        }
        // Reached on a bad version, on a rejected count, or after an EOFException from a short
        // record; other IOExceptions are not caught here.
        return null
    }

    /**
     * Every name, null included, gets the same shared no-op logger.
     */
    override fun getLogger(name: String?): Logger = NOPLogger.NOP_LOGGER

    @Throws(IOException::class)
    override fun toStream(value: AnrStackTrace, sink: OutputStream) {
        // use closes the DataOutputStream, which also closes the sink, so the caller cannot write
        // to the sink afterwards.
        DataOutputStream(sink).use { output ->
            value.serialize(output)
            output.flush()
            sink.flush()
        }
    }

    companion object {
        @JvmStatic
        fun computeProjection(
            descriptor: TypeParameterDescriptor,
            attributes: JavaTypeAttributes,
            source: TypeParameterUpperBoundEraser,
            type: KotlinType
        ): TypeProjection {
            // Non-raw attributes are copied with flexibility forced to INFLEXIBLE and every other
            // field kept, so only raw attributes keep their own flexibility.
            val typeAttributes = if (!attributes.isRaw) attributes.copy(attributes.howThisTypeIsUsed, JavaTypeFlexibility.INFLEXIBLE, attributes.isRaw, attributes.isForAnnotationParameter, attributes.visitedTypeParameters, attributes.defaultType) else attributes
            // Zero-based position of the flexibility
            val ordinal = typeAttributes.flexibility.ordinal
            // Ordinal 2 yields an invariant projection of the type unchanged; ordinals 0 and 1 go
            // on to the variance checks; any other ordinal throws.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2) {
                    return TypeProjectionImpl(Variance.INVARIANT, type)
                }
                throw NoWhenBranchMatchedException()
            }
            val isInVariance = when (descriptor.variance) {
                Variance.INVARIANT -> false
                Variance.IN_VARIANCE -> true
                Variance.OUT_VARIANCE -> false
                else -> throw NullPointerException()
            }
            // An in-variant parameter erases to Nothing, whatever type was passed.
            if (isInVariance) {
                return TypeProjectionImpl(Variance.INVARIANT, DescriptorUtilsKt.getBuiltIns(descriptor).nothingType)
            }
            val parameters = type.constructor.parameters
            // A type whose constructor takes parameters is projected out; a parameterless one
            // falls back to a star projection built from the descriptor and the adjusted
            // attributes.
            if (!parameters.isEmpty()) {
                return TypeProjectionImpl(Variance.OUT_VARIANCE, type)
            }
            return TypeUtils.makeStarProjection(descriptor, typeAttributes)
        }
    }
}

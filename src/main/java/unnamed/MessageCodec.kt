/*
 * Adds custom tag bytes to a stream codec. Kind 0 handles three route models and any other kind
 * handles four enums. k writes a tag byte and then the value's list or raw number. f turns a tag
 * back into an object. Tags 0x81 to 0x83 mean different types in each kind, so reader and writer
 * must share the same kind.
 */
package unnamed

import K3.u_2
import K3.v_2

import model.Category
import model.Format
import model.Mode
import model.Unit

import java.nio.ByteBuffer

/**
 * Codec для сериализации пользовательских моделей
 */
class MessageCodec(val kind: Int) : v_2() {

    override fun k(stream: u_2, value: Any?) {
        if(kind == 0) {
            when (value) {
                is RouteSource -> {
                    stream.write(0x81)
                    // f reads these fields back by position, so the order from toList must match
                    // the indices used there.
                    k(stream, value.toList())
                }
                is RouteLeg -> {
                    stream.write(0x82)
                    k(stream, value.toList())
                }
                is RouteStep -> {
                    stream.write(0x83)
                    k(stream, value.toList())
                }
                else -> super.k(stream, value)
            }
        }
        else {
            when (value) {
                is Unit -> {
                    stream.write(0x81)
                    k(stream, value.raw)
                }
                is Mode -> {
                    // Only the raw number follows the tag; for example, a Mode with raw 3 is
                    // written as 0x82 and then 3.
                    stream.write(0x82)
                    k(stream, value.raw)
                }
                is Format -> {
                    stream.write(0x83)
                    k(stream, value.raw)
                }
                is Category -> {
                    stream.write(0x84)
                    k(stream, value.raw)
                }
                else -> super.k(stream, value)
            }
        }
    }

    override fun f(type: Byte, buffer: ByteBuffer): Any? {
        return if(kind == 0)  when (type) {
            // A value that is not a list gives null, while a short list or a wrong element type
            // throws.
            0x81.toByte() -> (e(buffer) as? List<*>)?. let { l ->
                RouteSource(
                    l[0] as List<Double>, l[1] as Long, l[2] as String,
                    l[3] as Double, l[4] as Double, l[5] as List<TrackInstruction>, l[6] as String
                )
            }
            0x82.toByte() -> (e(buffer) as? List<*>)?. let { l ->
                RouteLeg(
                    l[0] as String, l[1] as Long, l[2] as String, l[3] as Long, l[4] as Double, l[5] as Double,
                    l[6] as List<Long>, l[7] as List<Double>, l[8] as List<VoiceInstruction>, l[9] as List<Banner>?
                )
            }
            0x83.toByte() -> (e(buffer) as? List<*>)?. let { l ->
                RouteStep(l[0] as String, l[1] as List<Double>, l[2] as Long?)
            }
            else -> super.f(type, buffer)
        }
        else when (type) {
            // The Long is narrowed to Int before matching raw, and an unknown raw gives null
            // instead of throwing; 0x82 then 3 returns the Mode whose raw is 3.
            0x81.toByte() -> (e(buffer) as Long?)?.toInt()?. let {
                Unit.values().firstOrNull { value -> value.raw == it }
            }
            0x82.toByte() -> (e(buffer) as Long?)?.toInt()?. let {
                Mode.values().firstOrNull { value -> value.raw == it }
            }
            0x83.toByte() -> (e(buffer) as Long?)?.toInt()?. let {
                Format.values().firstOrNull { value -> value.raw == it }
            }
            0x84.toByte() -> (e(buffer) as Long?)?.toInt()?. let {
                Category.values().firstOrNull { value -> value.raw == it }
            }
            else -> super.f(type, buffer)
        }
    }
}

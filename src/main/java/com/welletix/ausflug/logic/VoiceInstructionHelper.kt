/*
 * Converts the app's voice instructions into Mapbox VoiceInstructions, giving each a plain
 * announcement, an SSML version of the same text and its distance value.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.networking.models.toursprung.VoiceInstruction
import com.mapbox.api.directions.v5.models.VoiceInstructions

object VoiceInstructionHelper {
    @JvmStatic
    fun buildVoiceInstructions(
        voiceInstructions: List<VoiceInstruction>,
    ): List<VoiceInstructions> {
        val list: MutableList<VoiceInstructions> = mutableListOf()
        // There is one output per input, in the same order, and an empty input gives an empty
        // list.
        voiceInstructions.forEach {
            list.add(toMapboxVoiceInstructions(it))
        }
        return list
    }

    private fun toMapboxVoiceInstructions(
        voiceInstruction: VoiceInstruction,
    ): VoiceInstructions {
        return VoiceInstructions.builder()
            .announcement(voiceInstruction.text)
            .ssmlAnnouncement(getSSMLAnnouncement(voiceInstruction.text))
            .distanceAlongGeometry(voiceInstruction.distanceToManeuver)
            .build()
    }

    private fun getSSMLAnnouncement(text: String): String {
        // The text is XML-escaped before insertion, so characters that are special in SSML keep
        // the markup intact. A rate of 1.08 speaks 8% faster than normal.
        val escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")
        return "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">$escaped</prosody></amazon:effect></speak>"
    }
}

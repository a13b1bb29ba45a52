// Part of the backend stand-in (see BackendServer): the audio guides' streams, each as long as
// data/audio.json says, of silence as constant-bitrate MP3 (MPEG-1 Layer III, 128 kbit/s,
// 44.1 kHz, mono).
package backend;

final class Audio {

    /** 144 * 128000 / 44100 bytes, 1152 samples (26.12 ms) each. */
    private static final int FRAME_BYTES = 417;
    private static final double FRAME_SECONDS = 1152 / 44100.0;

    private Audio() {
    }

    static byte[] mp3(int seconds) {
        int frames = (int) Math.ceil(seconds / FRAME_SECONDS);
        byte[] stream = new byte[FRAME_BYTES * frames];
        for (int frame = 0; frame < frames; frame++) {
            int at = frame * FRAME_BYTES;
            // sync, MPEG-1 Layer III without CRC; 128 kbit/s, 44.1 kHz, no padding; mono, original.
            // All-zero side information and main data decode to silence.
            stream[at] = (byte) 0xFF;
            stream[at + 1] = (byte) 0xFB;
            stream[at + 2] = (byte) 0x90;
            stream[at + 3] = (byte) 0xC4;
        }
        return stream;
    }
}

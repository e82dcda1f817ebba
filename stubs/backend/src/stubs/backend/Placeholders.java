// Part of the stand-in for the app's backend server (see BackendServer): the CDN's files, made on
// the fly as plain placeholders. Images are small solid-colour PNGs, audio files short WAV tones;
// the colour and the pitch come from the file's path, so one path always gives the same bytes.
package stubs.backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class Placeholders {
    private Placeholders() {}

    static boolean isAudio(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".wav") || p.endsWith(".mp3") || p.endsWith(".ogg") || p.endsWith(".m4a") || p.endsWith(".aac");
    }

    /** A size x size PNG of one colour taken from the path. */
    static byte[] png(String path, int size) {
        int rgb = (path.hashCode() & 0x7f7f7f) | 0x404040;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A mono 16-bit 8 kHz WAV sine tone of the given length; its pitch comes from the path. */
    static byte[] wav(String path, double seconds) {
        int rate = 8000;
        int samples = (int) (rate * seconds);
        double freq = 220 + Math.floorMod(path.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        }
        return b.array();
    }
}

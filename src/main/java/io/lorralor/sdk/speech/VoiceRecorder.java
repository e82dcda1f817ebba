/*
 * Records mono 16-bit microphone audio on a background thread into a raw PCM file beside the
 * output path, then turns it into a WAV file at that path. start stops any earlier session, picks
 * the first sample rate the device accepts and launches RecordingLoop. That loop writes each
 * buffer to the PCM file and tracks speech and silence times under lock. stop interrupts and joins
 * the thread, then reads the PCM length for the duration and writes the WAV, clearing the recorder
 * last because the header reads its sample rate.
 */
package io.lorralor.sdk.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records microphone audio to a raw PCM file and converts it to WAV when stopped.
 */
public class VoiceRecorder {

    /**
     * Tried in this order, and the first rate that yields an initialized AudioRecord wins, so
     * 16000 Hz is used whenever the device supports it.
     */
    private static final int[] SAMPLE_RATES = {16000, 11025, 22050, 44100};

    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Compared against each sample's magnitude in hasVoice: high byte 6 with low byte 0 gives 1536
     * and counts as voice, while high byte 5 with low byte 16 gives 1296 and does not.
     */
    private static final int SILENCE_THRESHOLD = 1500;

    /** The timeout (ms) to detect a gap between words. */
    private static final int SILENCE_TIMEOUT_MS = 2000;
    /**
     * Caps one stretch of speech: once voice has lasted longer than this since speechStartTime,
     * the loop clears lastVoiceTime, so the next voiced buffer starts a new stretch.
     */
    private static final int MAX_SPEECH_MS = 30 * 1000; // 30 sec

    private final Object lock = new Object();

    private final String outputPath;
    private final String pcmPath;
    private AudioRecord audioRecord;
    private Thread recordingThread;
    private byte[] buffer;
    /**
     * Long.MAX_VALUE marks that no speech stretch is in progress; the loop stores real times while
     * voice is heard and restores this marker after silence or the speech cap.
     */
    private long lastVoiceTime = Long.MAX_VALUE;
    private long speechStartTime;
    private double duration;

    public VoiceRecorder(@NonNull final String outputPath) {
        this.outputPath = outputPath;
        // Replaces the last three characters with pcm, so "rec/answer.wav" gives "rec/answer.pcm";
        // a path shorter than three characters throws StringIndexOutOfBoundsException.
        this.pcmPath = outputPath.substring(0, outputPath.length() - 3) + "pcm";
    }

    /** Convert audio from a PCM file to a WAV file. */
    private void convertToWav() {
        File pcmInput = new File(pcmPath);
        File wavOutput = new File(outputPath);
        try {
            writeWav(pcmInput, wavOutput);
        } catch (IOException e) {
            // A failed conversion is only printed, not rethrown, so stop still goes on to clear
            // the recorder.
            e.printStackTrace();
        }
    }

    /**
     * Creates a new {@link AudioRecord}.
     *
     * @return A newly created {@link AudioRecord}, or null if it cannot be created
     */
    private AudioRecord createAudioRecord() {
        for (int sampleRate : SAMPLE_RATES) {
            // Returns ERROR_BAD_VALUE for a rate the device rejects, in which case the next rate
            // is tried.
            final int sizeInBytes = AudioRecord.getMinBufferSize(sampleRate, CHANNEL_CONFIG, AUDIO_FORMAT);
            if (sizeInBytes == AudioRecord.ERROR_BAD_VALUE) {
                continue;
            }
            final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    sampleRate, CHANNEL_CONFIG, AUDIO_FORMAT, sizeInBytes);
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                // Sets the shared read buffer to the chosen rate's minimum buffer size, which
                // RecordingLoop uses as its read length.
                buffer = new byte[sizeInBytes];
                return audioRecord;
            } else {
                audioRecord.release();
            }
        }
        return null;
    }

    /**
     * Write the PCM audio file as a WAV file.
     *
     * @param input  File with PCM audio data
     * @param output File to write the converted WAV data
     * @throws IOException
     */
    private void writeWav(File input, File output) throws IOException {
        // The file length becomes the data size written into the header below.
        final int inputSize = (int) input.length();
        final byte[] inputData = new byte[inputSize];
        DataInputStream inputStream = null;
        try {
            inputStream = new DataInputStream(new FileInputStream(input));
            inputStream.read(inputData);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        DataOutputStream outputStream = null;
        try {
            outputStream = new DataOutputStream(new FileOutputStream(output));
            // WAVE header
            writeString(outputStream, "RIFF"); // ChunkId
            // The RIFF size counts everything after its own 8 bytes, which is 36 header bytes plus
            // the data, so 64000 data bytes give 64036.
            writeInt(outputStream, 36 + inputSize); // ChunkSize
            writeString(outputStream, "WAVE"); // Format
            writeString(outputStream, "fmt "); // Subchunk1ID
            writeInt(outputStream, 16); // Subchunk1Size
            writeShort(outputStream, (short) 1); // AudioFormat (PCM)
            writeShort(outputStream, (short) 1); // NumChannels (mono)
            writeInt(outputStream, getSampleRate()); // SampleRate
            // Mono 16-bit means 2 bytes per sample, so 16000 Hz gives 32000; getSampleRate returns
            // 0 unless audioRecord is still set.
            writeInt(outputStream, getSampleRate() * 2); // ByteRate
            writeShort(outputStream, (short) 2); // BlockAlign
            writeShort(outputStream, (short) 16); // BitsPerSample
            writeString(outputStream, "data"); // Subchunk2ID
            writeInt(outputStream, inputSize); // Subchunk2Size

            short[] inputDataShort = new short[inputSize / 2];
            ByteBuffer.wrap(inputData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(inputDataShort);
            ByteBuffer byteBufShort = ByteBuffer.allocate(inputDataShort.length * 2);
            for (short s : inputDataShort) byteBufShort.putShort(s);

            // Audio data
            outputStream.write(readFileBytes(input));
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /** Write a 32-bit integer to the output stream. (Little Endian ordered) */
    private void writeInt(DataOutputStream output, int value) throws IOException {
        // DataOutputStream.write(int) keeps only the low 8 bits, so four shifted writes emit the
        // least significant byte first; 16000 (0x3E80) becomes 80 3E 00 00.
        output.write(value);
        output.write(value >> 8);
        output.write(value >> 16);
        output.write(value >> 24);
    }

    /** Write a 16-bit short integer to the output stream. (Little Endian ordered) */
    private void writeShort(DataOutputStream output, short value) throws IOException {
        output.write(value);
        output.write(value >> 8);
    }

    /** Write text to the output stream. */
    private void writeString(DataOutputStream output, String value) throws IOException {
        for (int i = 0; i < value.length(); i++) {
            // Only the low byte of each char is written, which is enough for the ASCII chunk ids
            // used here.
            output.write(value.charAt(i));
        }
    }

    /** Clears the time of the last detected voice. */
    public void resetVoiceTimer() {
        if (lastVoiceTime != Long.MAX_VALUE) {
            lastVoiceTime = Long.MAX_VALUE;
        }
    }

    byte[] readFileBytes(File file) throws IOException {
        int totalSize = (int) file.length();
        byte[] buffer = new byte[totalSize];
        byte[] tempBuffer = new byte[totalSize];

        FileInputStream inputStream = new FileInputStream(file);

        try {
            // A single read may return fewer bytes than asked for, so the rest is read into
            // tempBuffer and copied in where the earlier reads stopped; if a 1000-byte file's
            // first read returns 600, the next 400 land at offset 600.
            int readSize = inputStream.read(buffer, 0, totalSize);
            if (readSize < totalSize) {
                int remainRead = totalSize - readSize;
                while (remainRead > 0) {
                    int bytesRead = inputStream.read(tempBuffer, 0, remainRead);
                    System.arraycopy(tempBuffer, 0, buffer, totalSize - remainRead, bytesRead);
                    remainRead -= bytesRead;
                }
            }
        } catch (IOException e){
            throw e;
        }
        finally {
            inputStream.close();
        }
        return buffer;
    }

    public double getDuration() {
        return duration;
    }

    public int getSampleRate() {
        // Reports the rate chosen in createAudioRecord, or 0 when no recorder is open; stop
        // divides by it only inside its audioRecord check.
        if (audioRecord != null) {
            return audioRecord.getSampleRate();
        }
        return 0;
    }

    /** Start recording audio. */
    public void start() {
        // Stop recording if it is currently ongoing.
        stop();
        // Try to create a new recording session.
        audioRecord = createAudioRecord();
        // Thrown when none of the four rates produced an initialized recorder; the earlier stop
        // has already closed any previous session.
        if (audioRecord == null) {
            throw new RuntimeException("Cannot instantiate VoiceRecorder");
        }
        // Start recording.
        audioRecord.startRecording();
        // Start processing the captured audio.
        recordingThread = new Thread(new RecordingLoop());
        recordingThread.start();
    }

    /** Stop recording audio. */
    public void stop() {
        resetVoiceTimer();
        if (recordingThread != null) {
            recordingThread.interrupt();
            try {
                // Waits for the loop to notice the interrupt and close the PCM stream, so the file
                // length and the WAV conversion below see every written byte.
                recordingThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordingThread = null;
        }
        if (audioRecord != null) {
            // The duration is file length divided by byte rate using long division, so whole
            // seconds only: 80000 bytes at 16000 Hz gives 80000 / 32000 = 2, stored as 2.0.
            File file = new File(pcmPath);
            // Duration (sec) = PCM length / byte rate
            duration = file.length() / (getSampleRate() * 2);
            audioRecord.stop();
            audioRecord.release();
            convertToWav();
            // Cleared only after convertToWav, because the WAV header takes its sample rate from
            // getSampleRate, which needs audioRecord set.
            audioRecord = null;
        }
        buffer = null;
    }

    private class RecordingLoop implements Runnable {

        private boolean hasVoice(byte[] buffer, int size) {
            // Walks little-endian 16-bit samples two bytes at a time. The high byte's absolute
            // value shifted left 8, plus the low byte's absolute value, gives a magnitude, and the
            // first one above SILENCE_THRESHOLD returns true.
            for (int i = 0; i < (size - 1); i += 2) {
                int magnitude = buffer[i + 1];
                if (magnitude < 0) magnitude *= -1;
                magnitude = magnitude << 8;
                magnitude += Math.abs(buffer[i]);
                if (magnitude > SILENCE_THRESHOLD) return true;
            }
            return false;
        }

        @Override
        public void run() {

            OutputStream outputStream = null;
            File file = new File(pcmPath);
            try {
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            while (true) {
                synchronized (lock) {
                    // The interrupt flag is checked once per pass, so stop takes effect after the
                    // current read and write, and the stream is closed before the thread exits.
                    if (Thread.currentThread().isInterrupted()) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    final int size = audioRecord.read(buffer, 0, buffer.length);
                    if (size > 0) {
                        if (outputStream != null) {
                            // Save audio data
                            try {
                                outputStream.write(buffer);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    final long now = System.currentTimeMillis();
                    // Voice after silence sets speechStartTime, and each voiced buffer refreshes
                    // lastVoiceTime. The stretch ends after 30 seconds of speech or more than 2
                    // seconds without voice.
                    if (hasVoice(buffer, size)) {
                        if (lastVoiceTime == Long.MAX_VALUE) {
                            speechStartTime = now;
                        }
                        lastVoiceTime = now;
                        if (now - speechStartTime > MAX_SPEECH_MS) {
                            resetLastVoiceTime();
                        }
                    } else if (lastVoiceTime != Long.MAX_VALUE) {
                        if (now - lastVoiceTime > SILENCE_TIMEOUT_MS) {
                            resetLastVoiceTime();
                        }
                    }
                }
            }
        }

        private void resetLastVoiceTime() {
            lastVoiceTime = Long.MAX_VALUE;
        }
    }
}

/*
 * Streams raw 16-bit mono PCM from a file into an AudioTrack on a background thread. start() tears
 * down any earlier playback, builds a track at the first sample rate the device accepts, starts
 * it, and launches a feeder that copies buffer-sized chunks from the file into the track. stop()
 * interrupts the feeder and, under the same lock the feeder holds for each chunk, stops and
 * releases the track and drops the buffer, so a chunk copy and a release run one at a time. At end
 * of file the feeder invokes the callback on its own thread and exits.
 */
package io.lorralor.sdk.speech

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class VoicePlayer(
    private val filePath: String,
    private val mCallback: (Unit) -> Unit
) {
    /**
     * Track, feeder thread and buffer are replaced together by start() and cleared together by
     * stop().
     */
    private var track: AudioTrack? = null
    private var feederThread: Thread? = null
    private var buffer: ByteArray? = null

    /**
     * Shared by stop() and the feeder so the track and buffer are not freed while a chunk is being
     * read or written.
     */
    private val lock = Any()

    /**
     * Tries SAMPLE_RATES in order: a rate whose minimum buffer size is ERROR_BAD_VALUE is skipped,
     * and a track that fails to initialize is released before the next rate; returns null if none
     * works.
     */
    private fun createTrack(): AudioTrack? {
        // For 16-bit PCM encoding.
        SAMPLE_RATES.forEach { sampleRate ->
            // Determine the buffer size.
            val bufferSize =
                AudioTrack.getMinBufferSize(
                    sampleRate,
                    CHANNEL_MONO,
                    ENCODING_PCM_16BIT
                )

            if (bufferSize != AudioTrack.ERROR_BAD_VALUE) {
                // If supported, create an instance of AudioTrack.
                val audioTrack = AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    sampleRate,
                    CHANNEL_MONO,
                    ENCODING_PCM_16BIT,
                    bufferSize,
                    AudioTrack.MODE_STREAM
                )

                if (audioTrack.state == AudioTrack.STATE_INITIALIZED) {
                    // If successfully created an AudioTrack instance, create the buffer and return it.
                    buffer = ByteArray(bufferSize)
                    // The buffer matches the track's minimum buffer size, so each feeder read is
                    // at most one such chunk.
                    return audioTrack
                } else {
                    audioTrack.release()
                }
            }
        }

        return null
    }

    fun start() {
        // A second start() halts the previous feeder and frees its track before a new one is
        // built.
        stop()
        track = createTrack() ?: throw RuntimeException("Cannot instantiate VoicePlayer")
        track!!.play()

        // The feeder starts after play(), so its writes go to a playing track.
        feederThread = Thread(StreamFeeder())
        feederThread!!.start()
    }

    fun stop() {
        // Interruption only sets a flag; the feeder sees it at the start of its next locked step.
        feederThread?.interrupt()
        feederThread = null

        // Waits for any chunk in progress to finish before the track is stopped and released.
        synchronized(lock) {
            track?.let { track ->
                track.stop()
                track.release()
            }

            track = null
            buffer = null
        }
    }

    private inner class StreamFeeder : Runnable {
        override fun run() {
            val file = File(filePath)
            try {
                val fileInputStream = FileInputStream(file)
                var numberOfBytesRead: Int = 0

                // The loop ends on interruption, an IO error, or end of file, where the
                // completion callback is invoked.
                while (true) {
                    // The interrupt check, read and write all happen under the lock, so stop()
                    // cannot release the track in the middle of a write.
                    synchronized(lock) {
                        // Implementing interruption
                        if (Thread.currentThread().isInterrupted) {
                            // Close input stream ASAP
                            fileInputStream.close()
                            return
                        }

                        numberOfBytesRead = fileInputStream.read(buffer!!)

                        // read() returns -1 at end of file; the stream is closed and the callback
                        // runs on this thread.
                        if (numberOfBytesRead < 0) {
                            fileInputStream.close()
                            mCallback(Unit)
                            return
                        }

                        // A zero-byte read skips the write and loops.
                        if (numberOfBytesRead > 0) {
                            track!!.write(buffer!!, 0, numberOfBytesRead)
                        }
                    }
                }
            } catch (e: FileNotFoundException) {
                // Errors opening or reading the file are printed, and the thread ends without
                // invoking the callback.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val MODE_STREAM = AudioTrack.MODE_STREAM
        private val CHANNEL_MONO = AudioFormat.CHANNEL_OUT_MONO
        private val ENCODING_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT
        /**
         * Order matters: 16000 Hz is tried first, then the others as listed.
         */
        private val SAMPLE_RATES = intArrayOf(16000, 11025, 22050, 44100)
    }
}

/*
 * Records microphone audio as 16-bit or 8-bit PCM into WAV files, one file per start/stop cycle,
 * and can join those files into one WAV. The calls must come in order: constructor, then
 * setOutputPath, then prepare, then start, then stop. The constructor sets up the AudioRecord, and
 * prepare writes a 44-byte header with zero sizes and allocates the read buffer. After start,
 * every periodic notification runs a thread that reads one buffer, appends it to the file and
 * updates the peak. stop then writes the real sizes into the header. The shared state field gates
 * each step, and a call made in the wrong state sets ERROR; reset allows another segment to be
 * prepared, and mergeSegments concatenates the recorded segments.
 */
package com.evriro.juzhenmeiti.widget.record.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音类
 */

@SuppressLint("NewApi")
public class AudioRecorder {

    /**
     * The constructor and reset set INITIALIZING, prepare sets READY, start sets RECORDING and
     * stop sets STOPPED; a failure or an out-of-order call sets ERROR.
     */
    public enum State {
        INITIALIZING,   // 初始化
        READY,      // 录音准备
        RECORDING,  // 录音
        ERROR,      // 错误
        STOPPED     // 停止
    }

    private static Context appContext;

    /**
     * 录音文件
     */
    private String outputPath;

    /**
     * 录音对象状态
     */
    public State state;

    /**
     * Stays null only if the constructor failed before creating it, which is why release checks
     * for null.
     */
    private AudioRecord audioRecord = null;
    /**
     * 录音的声音来源（麦克风）
     */
    private int audioSource;

    /**
     * 录制音频的采样频率（不同机型可能支持的频率不一样）
     */
    private static final int[] sampleRates = {44100, 22050, 11025, 8000};

    /**
     * 音频编码格式
     */
    private int audioFormat;
    /**
     * 量化的精度
     */
    private short bitsPerSample;
    /**
     * 量化的数值
     */
    private int maxAmplitude = 0;
    /**
     * 文件写入
     */
    private RandomAccessFile writer;

    /**
     * 数据大小
     */
    private int dataLength;

    private int position = 0;

    /**
     * 声道数
     */
    private short channels;
    /**
     * 采样数/秒
     */
    private int sampleRate;
    /**
     * 录音要求的缓冲区大小（不同机型都有一定的要求）
     */
    private int bufferSize;
    /**
     * 每次通知读取的帧数
     */
    private int periodFrames;
    /**
     * 每次从录音对象中读取的音频数据
     */
    private byte[] buffer;

    /**
     * start adds the current outputPath each time it runs, so segments keep their recording order;
     * mergeSegments and deleteSegments both clear the list.
     */
    private List<String> segmentPaths = new ArrayList<>();

    /**
     * 录音监听器
     */
    private AudioRecord.OnRecordPositionUpdateListener positionListener = new AudioRecord.OnRecordPositionUpdateListener() {
        @Override
        public void onMarkerReached(AudioRecord recorder) {
            // Nothing needed here
        }

        // Fires every periodFrames frames. Each call starts a new thread, but readAudioData is
        // synchronized, so reads run one at a time and never overlap the header patch in stop.
        @Override
        public void onPeriodicNotification(AudioRecord recorder) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    readAudioData();
                }
            }).start();
        }
    };

    //  构造方法，初始化参数
    @SuppressLint("MissingPermission")
    public AudioRecorder(int audioSource, int sampleRate, int channelConfig, int format) {
        try {
            if (format == AudioFormat.ENCODING_PCM_16BIT) {
                bitsPerSample = 16;
            } else {
                bitsPerSample = 8;
            }

            if (channelConfig == AudioFormat.CHANNEL_IN_MONO) {
                channels = 1;
            } else {
                channels = 2;
            }

            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.audioFormat = format;

            // One period is 120 ms of frames, and the buffer holds two periods. At 8000 Hz, mono,
            // 16-bit that is 960 frames and 1*960*16*2/8 = 3840 bytes.
            periodFrames = sampleRate * 120 / 1000;
            bufferSize = channels * periodFrames * bitsPerSample * 2 / 8;

            if (bufferSize < AudioRecord.getMinBufferSize(sampleRate, channelConfig, format)) {
                // 重新计算和设定缓冲区数据范围
                bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, format);
                // If the platform minimum is larger, the buffer takes that size and the period
                // becomes half of it in frames. For example, a 4096-byte minimum with mono 16-bit
                // gives 4096/(2*16*1/8) = 1024 frames.
                periodFrames = bufferSize / (2 * bitsPerSample * channels / 8);
            }

            // 实例化录音对象
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, format, bufferSize);

            // 检查判断录音对象状态
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                // The catch turns this into state ERROR. audioRecord stays non-null, so release
                // can still free it.
                throw new Exception("AudioRecord initialization failed");
            }
            // 设置每次读取数据的频率
            audioRecord.setRecordPositionUpdateListener(positionListener);
            // The period is counted in frames, not bytes.
            audioRecord.setPositionNotificationPeriod(periodFrames);

            maxAmplitude = 0;
            // 文件路径置空
            outputPath = null;
            // 修改录音对象状态为正在初始化
            this.state = State.INITIALIZING;
        } catch (Exception e) {
            e.getMessage();
            // Every later call checks state, so an ERROR here makes prepare and start fail too.
            this.state = State.ERROR;
        }
    }

    /**
     * 创建AudioRecorder对象
     *
     * @param context
     * @return
     */
    public static AudioRecorder create(Context context) {
        appContext = context;
        // sampleRates[3] selects 8000 Hz; the recorder is set to mono 16-bit PCM from the
        // microphone.
        return new AudioRecorder(MediaRecorder.AudioSource.MIC, sampleRates[3],
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    private short bytesToShort(byte b1, byte b2) {
        // readAudioData uses this to form one 16-bit sample from two bytes, with b1 as the first
        // byte and b2 shifted into the high byte.
        return (short) (b1 | b2 << 8);
    }

    /**
     * 读取录音数据
     */
    private synchronized void readAudioData() {
        // Notification threads that run after stop return here instead of touching the closed
        // writer.
        if (state == State.STOPPED)
            return;
        audioRecord.read(buffer, 0, buffer.length); // 将录音存入缓冲区
        try {
            writer.write(buffer);   // 写入录制文件
            // dataLength counts the bytes appended in this segment; stop writes it into the
            // header.
            dataLength = dataLength + buffer.length;
            // maxAmplitude only ever grows here. The constructor is the only place that sets it
            // back to zero.
            if (bitsPerSample == 16) {
                for (int i = 0; i < buffer.length / 2; i++) {
                    short curSample = bytesToShort(buffer[i * 2], buffer[i * 2 + 1]);
                    if (curSample > maxAmplitude) {
                        maxAmplitude = curSample;
                    }
                }
            } else {
                for (byte sample : buffer) {
                    if (sample > maxAmplitude) {
                        maxAmplitude = sample;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 删除文件
     */
    public void deleteSegments() {
        // Deletes every listed file that still exists and then empties the list.
        for (String path : segmentPaths) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        segmentPaths.clear();
    }

    /**
     * 获取文件列表
     *
     * @return
     */
    public List<String> getSegments() {
        // Returns the live list, so any change a caller makes to it changes what mergeSegments
        // joins.
        return segmentPaths;
    }

    /**
     * 分段合并主体函数
     *
     * @param context
     */
    public String mergeSegments(Context context) {
        // The file name includes the current time in milliseconds, under the app's external
        // "audio" directory.
        String mergePath = context.getExternalFilesDir("audio").getAbsolutePath() +
                File.separator + "merge_" + System.currentTimeMillis() + ".wav";
        RandomAccessFile writer = null;
        File desFile = new File(mergePath);
        if (segmentPaths.size() == 0)
            return desFile.getAbsolutePath();
        try {
            if (desFile.exists()) {
                writer = new RandomAccessFile(mergePath, "rw");
                for (String path : segmentPaths) {
                    // 必须先跳转到文件末尾才能追加写入。
                    writer.seek(desFile.length());
                    RandomAccessFile blockReader = new RandomAccessFile(path, "rw");
                    // 跳过写入头信息
                    blockReader.seek(44);
                    byte[] buffer = new byte[1024 * 5];
                    int size;
                    while ((size = blockReader.read(buffer)) != -1) {
                        writer.write(buffer, 0, size);
                    }
                    // 更新整个文件的大小，不需要也行，但是最好有。
                    writer.seek(4);
                    // length+36-44 equals the file length minus 8, which is the RIFF size. For
                    // 44+16000 bytes this writes 16036, and offset 40 gets 16000.
                    writer.writeInt(Integer.reverseBytes((int) writer.length() + 36 - 44));

                    // 更新音频数据的大小
                    writer.seek(40);
                    writer.writeInt(Integer.reverseBytes((int) writer.length() - 44));
                    blockReader.close();
                }
            } else {
                // The first segment is renamed to become the merge file, keeping its header, and
                // the remaining segments are appended to it. If the first segment is missing,
                // nothing is created.
                File file = new File(segmentPaths.get(0));
                if (file.exists()) {
                    file.renameTo(desFile);
                } else {
                    return desFile.getAbsolutePath();
                }
                writer = new RandomAccessFile(mergePath, "rw");
                //循环逐个合并
                for (int i = 1; i < segmentPaths.size(); i++) {
                    // 必须先跳转到文件末尾才能追加写入。
                    writer.seek(writer.length());
                    RandomAccessFile blockReader = new RandomAccessFile(segmentPaths.get(i), "rw");
                    // 跳过写入头信息
                    blockReader.seek(44);
                    byte[] buffer = new byte[1024 * 5];
                    int size;
                    while ((size = blockReader.read(buffer)) != -1) {
                        writer.write(buffer, 0, size);
                    }
                    // 更新整个文件的大小，不需要也行，但是最好有。
                    writer.seek(4);
                    writer.writeInt(Integer.reverseBytes((int) writer.length() + 36 - 44));

                    // 更新音频数据的大小
                    writer.seek(40);
                    writer.writeInt(Integer.reverseBytes((int) writer.length() - 44));
                    blockReader.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // If writer was never opened, close throws here and the empty catch absorbs it.
                writer.close();
            } catch (Exception e) {
            }
        }
        // Segments are deleted only after the merge completed; a failed merge keeps them and returns null.
        deleteSegments();
        segmentPaths.clear();
        return desFile.getAbsolutePath();
    }

    // 准备录音，主要是将头部参数进行设置
    public void prepare() {
        try {
            // Only valid straight after construction or reset, and only once an output path has
            // been set.
            if (state == State.INITIALIZING) {
                if ((audioRecord.getState() == AudioRecord.STATE_INITIALIZED) && (outputPath != null)) {
                    writer = new RandomAccessFile(outputPath, "rw");
                    // Truncates any old content at outputPath before the new header is written.
                    writer.setLength(0); // 设置写入到文件的大小
                    writer.writeBytes("RIFF"); // RIFF head
                    writer.writeInt(0); // 数据的量的大小，这里写入空
                    writer.writeBytes("WAVE"); // WAVE head
                    writer.writeBytes("fmt "); //FMT head
                    // RandomAccessFile writes multi-byte values big-endian, so each field is
                    // byte-reversed into WAV's little-endian order; zero placeholders need no
                    // reversal.
                    writer.writeInt(Integer.reverseBytes(16)); // Sub-chunk size, 16 for PCM
                    writer.writeShort(Short.reverseBytes((short) 1)); // AudioFormat, 1 for PCM
                    writer.writeShort(Short.reverseBytes(channels)); // 声道数量
                    writer.writeInt(Integer.reverseBytes(sampleRate)); // Sample rate
                    // At 8000 Hz, mono, 16-bit this gives a byte rate of 16000 and a block align
                    // of 2.
                    writer.writeInt(Integer.reverseBytes(sampleRate * bitsPerSample * channels / 8)); // Byte rate
                    writer.writeShort(Short.reverseBytes((short) (bitsPerSample * channels / 8))); // Block align
                    writer.writeShort(Short.reverseBytes(bitsPerSample)); // Bits per sample
                    writer.writeBytes("data");
                    writer.writeInt(0); // Data chunk size not known yet, write 0

                    // Holds exactly one period of data: 960 frames * 2 bytes * 1 channel = 1920
                    // bytes, half of bufferSize.
                    buffer = new byte[periodFrames * bitsPerSample / 8 * channels];

                    state = State.READY;
                } else {
                    state = State.ERROR; // 设置ERROR状态，防止录音过程中错误
                }
            } else {
                // This also frees the AudioRecord, so this instance cannot record again
                // afterwards.
                release();
                state = State.ERROR;
            }
        } catch (Exception e) {
            e.getMessage();
            state = State.ERROR;
        }
    }

    /**
     * 关闭录音机并释放资源
     */
    public void release() {
        // While recording, stop finalizes the file. While ready, the unused prepared file is
        // closed and deleted. In every case the AudioRecord is then freed.
        if (state == State.RECORDING) {
            stop();
        } else if (state == State.READY) {
            try {
                writer.close();
            } catch (IOException e) {

            }
            (new File(outputPath)).delete(); // Remove prepared file
        }

        if (audioRecord != null) {
            audioRecord.release();
        }
    }

    /**
     * 恢复录音机
     */
    public void reset() {
        // Changes only the state: the AudioRecord, the segment list and the peak are kept, so the
        // next setOutputPath and prepare begin a new segment.
        state = State.INITIALIZING;
    }

    /**
     * 设置录音文件输出路径
     *
     * @param path File path
     */
    public void setOutputPath(String path) {
        try {
            // A path given in any other state is ignored without an error.
            if (state == State.INITIALIZING) {
                outputPath = path;
            }
        } catch (Exception e) {
            e.getMessage();
            state = State.ERROR;
        }
    }

    public void start() {
        if (state == State.READY) {
            // dataLength restarts for each segment because each segment has its own header.
            dataLength = 0;
            audioRecord.startRecording();
            state = State.RECORDING;
            segmentPaths.add(outputPath);
        } else {
            state = State.ERROR;
        }
    }

    /**
     * Synchronized with readAudioData, so the sizes are written only after any read in progress
     * has finished.
     */
    public synchronized void stop() {
        if (state == State.RECORDING) { // 录音状态，更新头文件
            audioRecord.stop();
            try {
                writer.seek(4);
                // RIFF size is 36 + data bytes. For example, 16000 data bytes gives 16036 at
                // offset 4 and 16000 at offset 40.
                writer.writeInt(Integer.reverseBytes(36 + dataLength));

                writer.seek(40);
                writer.writeInt(Integer.reverseBytes(dataLength));

                writer.close();
            } catch (IOException e) {
                state = State.ERROR; // 设置ERROR状态，防止录音过程中错误
            }
            state = State.STOPPED;
        } else { // 状态错误
            // Calling stop when not recording counts as an error.
            state = State.ERROR;
        }
    }
}

package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the audio files of a surah folder. */
public final class AudioFileFilter implements FileFilter {
    public final byte kind;

    public AudioFileFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".mp3");
    }
}

package unnamed;

/**
 * Enumerates the possible types of playback errors
 */
public enum PlaybackError {
    /** The audio file was not found */
    AUDIO_FILE_NOT_FOUND,
    
    /** Permission was denied to access the file */
    PERMISSION_DENIED,
    
    /** A media playback error occurred */
    MEDIA_ERROR,
    
    /** Audio focus could not be obtained */
    AUDIO_FOCUS_NOT_GRANTED
}

/*
 * Holds one MIDI player for the game's music, built from the /music.mid resource on first use and
 * looped with no end; setMuted stops or starts it.
 */
package unnamed;

import java.io.IOException;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class AudioController {
    private static Player music;

    // The game's sound switch: the looping music, made once, plays while unmuted.
    public static void setMuted(boolean muted) {
        try {
            if (music == null) {
                music = Manager.createPlayer(AudioController.class.getResourceAsStream("/music.mid"), "audio/midi");
                music.setLoopCount(-1);
            }
            if (muted) {
                music.stop();
            } else {
                music.start();
            }
        } catch (MediaException ex) {
            // Failures are only printed; if creating the player threw, music stays null, so the
            // next call tries again.
            ErrorReporter.report(ex, "audio : setMuted");
        } catch (IOException ex) {
            ErrorReporter.report(ex, "audio : setMuted");
        }
    }
}

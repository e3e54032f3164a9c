/*
 * Presents one fixed cue list as a Subtitle with a single event at time 0. Before 0 nothing is
 * shown; from 0 on, the whole list applies.
 */
package media.decoder;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;

final class FixedCueSeekMap implements Subtitle {
    private final List cues;

    public FixedCueSeekMap(List cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Returns -1 once time reaches 0, since no later event exists.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0L ? cues : Collections.EMPTY_LIST;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists, which matches the count of 1.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}

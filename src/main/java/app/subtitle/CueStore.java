/*
 * Contract for holding timed subtitle cues, with all times in microseconds. Cues are added with an
 * output presentation time, looked up at a time, or stepped through by previous and next change
 * times. Old cues can be discarded before a time, or all cues cleared.
 */
package app.subtitle;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.extractor.text.CuesWithTiming;

public interface CueStore {
    boolean addCues(
            CuesWithTiming cues,
            long outputPresentationTimeUs
    );

    void discardCuesBeforeTimeUs(long timeUs);

    void clear();

    ImmutableList<Cue> getCuesAtTimeUs(long timeUs);

    long getPreviousCueChangeTimeUs(long timeUs);

    long getNextCueChangeTimeUs(long timeUs);
}

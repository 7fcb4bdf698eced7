/*
 * Decodes subtitle bytes by delegating to a SubtitleParser, which turns the first length bytes of
 * the buffer into a legacy Subtitle.
 */
package app.subtitle;

import io.bidmachine.media3.extractor.text.SimpleSubtitleDecoder;
import io.bidmachine.media3.extractor.text.Subtitle;
import io.bidmachine.media3.extractor.text.SubtitleParser;

public final class ParserSubtitleDecoder extends SimpleSubtitleDecoder {
    private final SubtitleParser subtitleParser;

    public ParserSubtitleDecoder(String mimeType, SubtitleParser subtitleParser) {
        super(mimeType);
        this.subtitleParser = subtitleParser;
    }

    @Override
    public Subtitle decode(byte[] data, int length, boolean reset) {
        // On reset the parser is reset first, so earlier input does not carry into this parse.
        if (reset) {
            this.subtitleParser.reset();
        }

        // Parsing always starts at offset 0. length limits how much of data is read, so the array
        // may be larger than the sample.
        return this.subtitleParser.parseToLegacySubtitle(data, 0, length);
    }
}

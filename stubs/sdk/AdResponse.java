/* Stand-in for ThinkingData's NTP response holder (this copy names it AdResponse): the measured offset and the NTP timestamp codec. */
package sdk;

public class AdResponse {
    public long offset;

    /** Reads the 64-bit NTP timestamp at index as milliseconds since 1970. */
    public static long readTimestamp(byte[] buffer, int index) {
        long seconds = read32(buffer, index);
        long fraction = read32(buffer, index + 4);
        return (seconds - 2208988800L) * 1000L + fraction * 1000L / 0x100000000L;
    }

    /** Writes time (ms since 1970) as the NTP transmit timestamp at byte 40. */
    public static void writeTimestamp(byte[] buffer, long time) {
        long seconds = time / 1000L + 2208988800L;
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            buffer[40 + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[44 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    private static long read32(byte[] buffer, int index) {
        return ((buffer[index] & 0xFFL) << 24) | ((buffer[index + 1] & 0xFFL) << 16)
                | ((buffer[index + 2] & 0xFFL) << 8) | (buffer[index + 3] & 0xFFL);
    }
}

/*
 * Formats a signed millisecond duration into a shared char buffer: a sign, then days, hours,
 * minutes and seconds each with a letter suffix, then milliseconds with "ms". Units before the
 * first non-zero one are dropped; later ones are always written. When size is non-zero, unitLength
 * first measures the result so that leading spaces right-align it in size, and appendUnit then
 * writes the same fields. printDuration wraps this for a PrintWriter.
 */
package app.util;

import java.io.PrintWriter;

public final class DurationFormatter {
    public static final Object LOCK = new Object();

    /**
     * Shared by every call and grown to size when too small; formatDuration returns only the used
     * length, so characters past it are stale.
     */
    public static char[] buffer = new char[24];

    public static void printDuration(long timeMs, PrintWriter pw, int length) {
        synchronized (LOCK) {
            int len = formatDuration(timeMs, length);
            pw.print(new String(buffer, 0, len));
        }
    }

    public static int formatDuration(long val, int size) {
        if (buffer.length < size) {
            buffer = new char[size];
        }
        char[] buf = buffer;
        // Zero is written as the single character "0", with no sign or unit, right-aligned in size.
        if (val == 0) {
            // For size 4 the loop writes spaces at indexes 0 to 2 and the digit lands at 3. For
            // size 0 the loop is skipped, the digit goes to index 0 and 1 is returned.
            int i = size - 1;
            while (i > 0) {
                buf[size - 1 - i] = ' ';
                i--;
            }
            buf[Math.max(size - 1, 0)] = '0';
            return Math.max(size, 1);
        }

        int sign;
        if (val > 0) {
            sign = '+';
        } else {
            sign = '-';
            val = -val;
        }

        int ms = (int) (val % 1000);
        int secs = (int) Math.floor(val / 1000);

        int days = 0, hours = 0, minutes = 0;

        // Example: 3,723,456 ms gives ms 456 and 3723 seconds, which split into 1 hour, 2 minutes
        // and 3 seconds.
        if (secs > 86400) {
            days = secs / 86400;
            secs -= 86400 * days;
        }
        if (secs > 3600) {
            hours = secs / 3600;
            secs -= hours * 3600;
        }
        if (secs > 60) {
            minutes = secs / 60;
            secs -= minutes * 60;
        }

        final int padded;
        int pos;
        if (size != 0) {
            // This measuring pass mirrors the writing pass below: once a unit is shown, the later
            // ones are forced and get two digits, or three for ms. For 3,723,456 ms the total is
            // 2+3+3+6 = 14, so size 15 adds one leading space.
            int nextLen = unitLength(days, /* suffixLength= */ 1, /* always= */false, 0);
            nextLen += unitLength(hours, /* suffixLength= */ 1, /* always= */ nextLen > 0, 2);
            nextLen += unitLength(minutes, /* suffixLength= */ 1, /* always= */ nextLen > 0, 2);
            nextLen += unitLength(secs, /* suffixLength= */ 1, /* always= */ nextLen > 0, 2);
            // Here suffixLength 2 covers "ms", and the extra 1 covers the sign character.
            nextLen += unitLength(ms, /* suffixLength= */ 2, /* always= */ true, nextLen > 0 ? 3 : 0) + 1;
            pos = 0;
            while (nextLen < size) {
                buf[pos] = ' ';
                pos++;
                nextLen++;
            }
        } else {
            pos = 0;
        }
        buf[pos] = (char) sign;
        int fieldsStart = pos + 1;

        padded = size != 0 ? 1 : 0;
        // With size 0 the same value yields "+1h2m3s456ms"; with size 15, padded forces leading
        // zeros on the later units and gives " +1h02m03s456ms".
        int nextLen = appendUnit(buf, days, 'd', fieldsStart, /* always= */ false,  0);

        nextLen = appendUnit(buf, hours, 'h', nextLen, /* always= */ nextLen != fieldsStart, padded != 0 ?  2 : 0);
        nextLen = appendUnit(buf, minutes, 'm', nextLen,  /* always= */ nextLen != fieldsStart, padded != 0 ? 2 : 0);
        nextLen = appendUnit(buf, secs, 's', nextLen, /* always= */ nextLen != fieldsStart, padded != 0 ? 2 : 0);
        nextLen = appendUnit(buf, ms, 'm', nextLen, /* always= */ true, padded != 0 && nextLen != fieldsStart ?  3 : 0);
        // The ms field was appended with unit 'm'; this final 's' completes "ms".
        buf[nextLen] = 's';
        return nextLen + 1;
    }

    /**
     * Writes val followed by unit at len and returns the new end. A zero value, with always false,
     * writes nothing and returns len unchanged.
     */
    public static int appendUnit(char[] buf, int val, char unit, int len,
                                  boolean always, int zeroPad) {
        if (always || val > 0) {
            int pos;
            if ((always && zeroPad >= 3) || (val > 99)) {
                int div = val / 100;
                buf[len] = (char) (div + '0');
                pos = len + 1;
                val -= div * 100;
            } else {
                pos = len;
            }

            // len != pos means a hundreds digit was just written, so the tens digit is written
            // even when it is zero: 105 becomes "105", not "15".
            if ((always && zeroPad >= 2) || (val > 9) || len != pos) {
                int div = val / 10;
                buf[pos] = (char) (div + '0');
                pos++;
                val -= div * 10;
            }

            buf[pos] = (char) (val + '0');
            pos++;
            buf[pos] = unit;
            len = pos + 1;
        }
        return len;
    }

    /**
     * Returns the width appendUnit would produce: the digits plus the suffix, or 0 when
     * the unit is omitted.
     */
    public static int unitLength(int val, int suffixLength, boolean always, int zeroPad) {
        boolean extraDigit = (always && zeroPad >= 3) || val > 99;
        if (extraDigit) {
            return suffixLength + 3;
        }
        extraDigit = (always && zeroPad >= 2) || val > 9;
        if (extraDigit) {
            return suffixLength + 2;
        }
        if (always || val > 0) {
            return suffixLength + 1;
        }

        return 0;
    }
}

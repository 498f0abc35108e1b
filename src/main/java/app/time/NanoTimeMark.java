/*
 * Wraps a raw nanosecond reading and orders marks by the sign of the difference this minus other.
 * That difference is an encoded long: the value is shifted left by one, and the low bit gives the
 * unit, 0 for nanoseconds and 1 for milliseconds, as the conversions below show. Readings at
 * Long.MAX_VALUE or Long.MIN_VALUE are treated as infinite. equals and hashCode use only reading.
 */
package app.time;

import app.ranges.LongSpan;
import app.runtime.KotlinPreconditions;

import com.google.android.gms.internal.play_billing.k0_2;

import kotlin.time.DurationUnit;

public final class NanoTimeMark implements ElapsedMark, Comparable {
    public final long reading;

    public NanoTimeMark(long j) {
        this.reading = j;
    }

    @Override
    public final int compareTo(Object obj) {
        NanoTimeMark other = (NanoTimeMark) obj;
        KotlinPreconditions.checkParameterIsNotNull(other, "other");
        int sourceMarker = NanoTimeSource.INIT_MARKER;
        long otherReading = other.reading;
        int sign = 0;
        // True only for Long.MAX_VALUE and Long.MIN_VALUE, since MIN_VALUE - 1 wraps to MAX_VALUE;
        // for example 0 gives -1 | 1 = -1, so it is not infinite.
        boolean otherInfinite = (otherReading - 1L | 1L) == Long.MAX_VALUE;
        long thisReading = this.reading;
        long difference;
        // Other is checked first, so two equal infinite readings compare as 0; otherwise the
        // result comes from otherReading through d_2.y and is negated.
        if (otherInfinite) {
            if (thisReading == otherReading) {
                int durationMarker = DurationSupport.INIT_MARKER;
                difference = 0L;
            } else {
                long otherDuration = com.google.firebase.crashlytics.internal.common.d_2.y(otherReading, DurationUnit.DAYS);
                int durationMarker = DurationSupport.INIT_MARKER;
                // negated duration, keeping its unit bit
                difference = (-(otherDuration >> 1) << 1) + ((int) otherDuration & 1);
                int constantsMarker = DurationConstants.INIT_MARKER;
            }
        } else if ((1L | thisReading - 1L) == Long.MAX_VALUE) {
            difference = com.google.firebase.crashlytics.internal.common.d_2.y(thisReading, DurationUnit.DAYS);
        } else {
            long rawDifference = thisReading - otherReading;
            // On overflow, milliseconds and the nanosecond remainders are subtracted separately and summed.
            if (((rawDifference ^ thisReading) & ~(rawDifference ^ otherReading)) < 0L) {
                long nanosPerMilli = 1000000;
                // With nanosPerMilli at 1,000,000, a reading of 2,500,000 splits into 2 ms and a
                // 500,000 ns remainder.
                long millisDifference = thisReading / nanosPerMilli - otherReading / nanosPerMilli;
                long nanosDifference = thisReading % nanosPerMilli - otherReading % nanosPerMilli;
                int durationMarker = DurationSupport.INIT_MARKER;
                difference = com.google.firebase.crashlytics.internal.common.d_2.y(millisDifference, DurationUnit.MILLISECONDS);
                long nanosDuration = com.google.firebase.crashlytics.internal.common.d_2.y(nanosDifference, DurationUnit.NANOSECONDS);
                if (DurationSupport.isInfinite(difference)) {
                    // Two infinite parts of opposite sign have no defined sum; an infinite
                    // millisecond part otherwise wins as it stands.
                    if (DurationSupport.isInfinite(nanosDuration) && (nanosDuration ^ difference) < 0L) {
                        throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                    }
                } else if (DurationSupport.isInfinite(nanosDuration)) {
                    difference = nanosDuration;
                } else {
                    int unitBit = (int) difference & 1;
                    // Same unit: the unshifted values add directly.
                    if (unitBit == ((int) nanosDuration & 1)) {
                        long sum = (nanosDuration >> 1) + (difference >> 1);
                        if (unitBit == 0) {
                            // Nanosecond sum: kept as nanoseconds if within ±4611686018426999999,
                            // otherwise cut to whole milliseconds and passed to d_2.j.
                            if (new LongSpan(-4611686018426999999L, 4611686018426999999L).contains(sum)) {
                                difference = sum << 1;
                                int constantsMarker = DurationConstants.INIT_MARKER;
                            } else {
                                difference = com.google.firebase.crashlytics.internal.common.d_2.j(sum / nanosPerMilli);
                            }
                        } else if (new LongSpan(-4611686018426L, 4611686018426L).contains(sum)) {
                            difference = sum * nanosPerMilli << 1;
                            int constantsMarker = DurationConstants.INIT_MARKER;
                        } else {
                            difference = com.google.firebase.crashlytics.internal.common.d_2.j(k0_2.o(sum));
                        }
                    } else {
                        long millisPart;
                        long nanosPart;
                        // Mixed units: the millisecond part comes from whichever value has unit
                        // bit 1.
                        if (unitBit == 1) {
                            millisPart = difference >> 1;
                            nanosPart = nanosDuration >> 1;
                        } else {
                            millisPart = nanosDuration >> 1;
                            nanosPart = difference >> 1;
                        }
                        long nanosAsMillis = nanosPart / nanosPerMilli;
                        long totalMillis = millisPart + nanosAsMillis;
                        if (new LongSpan(-4611686018426L, 4611686018426L).contains(totalMillis)) {
                            // Example: 3 ms plus 2,500,000 ns gives nanosAsMillis 2 and
                            // totalMillis 5, stored as 5,500,000 ns.
                            difference = totalMillis * nanosPerMilli + (nanosPart - nanosAsMillis * nanosPerMilli) << 1;
                            int constantsMarker = DurationConstants.INIT_MARKER;
                        } else {
                            difference = com.google.firebase.crashlytics.internal.common.d_2.j(k0_2.o(totalMillis));
                        }
                    }
                }
            } else {
                int durationMarker = DurationSupport.INIT_MARKER;
                difference = com.google.firebase.crashlytics.internal.common.d_2.y(rawDifference, DurationUnit.NANOSECONDS);
            }
        }
        // compare the difference with a zero duration
        int durationMarker = DurationSupport.INIT_MARKER;
        long combined = difference ^ 0L;
        int result;
        // Both branches give the sign of difference, -1, 0 or 1; a set low bit means a nonzero
        // millisecond value, so it cannot be 0.
        if (combined >= 0L && ((int) combined & 1) != 0) {
            result = ((int) difference & 1) - ((int) 0L & 1);
            if (difference < 0L) {
                result = -result;
            }
        } else {
            if (difference < 0L) {
                sign = -1;
            } else if (difference != 0L) {
                sign = 1;
            }
            result = sign;
        }
        return result;
    }

    /**
     * Equal readings mean equal marks, which matches compareTo returning 0 for them.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof NanoTimeMark) && this.reading == ((NanoTimeMark) obj).reading;
    }

    public final int hashCode() {
        long j = this.reading;
        // Folds the high 32 bits into the low 32, as Long.hashCode does.
        return (int) (j ^ j >>> 32);
    }

    public final String toString() {
        return "ValueTimeMark(reading=" + this.reading + ')';
    }
}

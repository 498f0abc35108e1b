/*
 * Immutable record of one installation: its ID, registration status, auth and refresh tokens,
 * token lifetime and creation time in seconds, and an error string. equals compares all seven
 * fields, and hashCode mixes the same seven, so two entries that are equal always hash alike. The
 * three must change together: a field added to one but not the others breaks that rule. toString
 * lists every field under the label PersistedInstallationEntry.
 */
package app.installation;

import androidx.appcompat.widget.i4_2;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import util.ToStringHelper;

public final class InstallationEntry {
    public static final int ZERO = 0;
    public final String firebaseInstallationId;
    public final long expiresInSecs;
    public final String fisError;
    public final String authToken;
    public final long tokenCreationEpochInSecs;
    public final String refreshToken;
    /**
     * Unlike the four string fields, equals and hashCode call methods on this one directly, so it
     * must not be null.
     */
    public final PersistedInstallation$RegistrationStatus registrationStatus;

    static
    {
        i4_2 builder = new i4_2(14);
        builder.y = 0L;
        builder.d(PersistedInstallation$RegistrationStatus.ATTEMPT_MIGRATION);
        builder.x = 0L;
        builder.b();
    }

    /**
     * The parameter order differs from the field order: ID, status, auth token, refresh token,
     * expiry, creation time, error. The compiler cannot catch a swap of the two long or the three
     * token-like string arguments.
     */
    public InstallationEntry(String firebaseInstallationId, PersistedInstallation$RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError)
    {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof InstallationEntry)) {
            return false;
        } else {
            InstallationEntry other = (InstallationEntry)obj;
            String text = this.firebaseInstallationId;
            // Null-safe match: two nulls count as equal, and null against a non-null value counts
            // as different. The same pattern repeats for authToken, refreshToken and fisError.
            if (text == null) {
                if (other.firebaseInstallationId != null) {
                    return false;
                }
            } else if (!text.equals(other.firebaseInstallationId)) {
                return false;
            }

            // XOR with true negates the result, so this returns false when the statuses differ. A
            // null status on this side throws NullPointerException.
            if (this.registrationStatus.equals(other.registrationStatus) ^ true) {
                return false;
            } else {
                String auth = this.authToken;
                if (auth == null) {
                    if (other.authToken != null) {
                        return false;
                    }
                } else if (!auth.equals(other.authToken)) {
                    return false;
                }

                String refresh = this.refreshToken;
                if (refresh == null) {
                    if (other.refreshToken != null) {
                        return false;
                    }
                } else if (!refresh.equals(other.refreshToken)) {
                    return false;
                }

                boolean sameExpiry;
                // The longs are compared exactly, so an expiry of 3600 against 3601 makes the
                // entries unequal.
                if (this.expiresInSecs == other.expiresInSecs) {
                    sameExpiry = true;
                } else {
                    sameExpiry = false;
                }

                if (!sameExpiry) {
                    return false;
                } else if (this.tokenCreationEpochInSecs != other.tokenCreationEpochInSecs) {
                    return false;
                } else {
                    text = this.fisError;
                    if (text == null) {
                        if (other.fisError != null) {
                            return false;
                        }
                    } else if (!text.equals(other.fisError)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // The builder, the error value and the closing brace go to ToStringHelper.finish, which
        // produces the returned string.
        return ToStringHelper.finish(sb, this.fisError, "}");
    }

    @Override
    public final int hashCode() {
        String text = this.firebaseInstallationId;
        int errorHash = 0;
        int idHash;
        if (text == null) {
            idHash = 0;
        } else {
            idHash = text.hashCode();
        }

        // No null guard here, which matches the direct call in equals.
        int statusHash = this.registrationStatus.hashCode();
        text = this.authToken;
        int authHash;
        if (text == null) {
            authHash = 0;
        } else {
            authHash = text.hashCode();
        }

        text = this.refreshToken;
        int refreshHash;
        if (text == null) {
            refreshHash = 0;
        } else {
            refreshHash = text.hashCode();
        }

        long bits = this.expiresInSecs;
        // Folds the high 32 bits into the low 32, the same as Long.hashCode. For example, 3600 has
        // no high bits and hashes to 3600.
        int expiresHash = (int)(bits ^ bits >>> 32);
        bits = this.tokenCreationEpochInSecs;
        int createdHash = (int)(bits ^ bits >>> 32);
        text = this.fisError;
        if (text != null) {
            errorHash = text.hashCode();
        }

        // Each field is XORed into the running value, which is then multiplied by 1000003.
        // errorHash is XORed in last, with no multiply after it. Overflow wraps silently, and that
        // is harmless for a hash. Because fields are mixed in order, swapping two field values
        // usually changes the result.
        int result = ((idHash ^ 1000003) * 1000003 ^ statusHash) * 1000003;
        result = (result ^ authHash) * 1000003;
        result = (result ^ refreshHash) * 1000003;
        result = (result ^ expiresHash) * 1000003;
        result = (result ^ createdHash) * 1000003;
        return errorHash ^ result;
    }
}

/*
 * Holds a single fixed array of sixteen bytes and no behaviour.
 */
package color;

/**
 * Fixed entropy bytes that DefinitionFunction (DEF_14) mixes into the encrypted settings' key.
 */
public final class ThemeColorUtils {
    public static final byte[] KEY_ENTROPY = {
            (byte) 0x5a, (byte) 0x1f, (byte) 0xc3, (byte) 0x77, (byte) 0x0e, (byte) 0x94, (byte) 0xb2, (byte) 0x3d,
            (byte) 0x68, (byte) 0xe1, (byte) 0x2c, (byte) 0x9f, (byte) 0x41, (byte) 0xd6, (byte) 0x08, (byte) 0xaa
    };

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ThemeColorUtils() {
    }
}

/*
 * Writes objects as protobuf wire-format bytes onto out, using each field's Protobuf property for
 * its tag and integer encoding. encodeField picks an encoding from the runtime type: strings, byte
 * arrays, map entries and nested messages become length-delimited fields, doubles and floats
 * become fixed 64- and 32-bit values, other numbers and booleans become varint or fixed integers,
 * and collections become one field per element. encodeMessage runs a message encoder twice, first
 * into a CountingOutputStream for the length prefix and then into out, swapping the shared out
 * field in between. The add* methods are the EncoderContext entry points and pass skipDefault
 * true.
 */
package protobuf;

import com.google.android.gms.internal.ads.yo0;
import com.google.firebase.encoders.EncodingException;

import encoders.BaseEncoder;
import encoders.EncoderContext;
import encoders.FieldSpec;
import encoders.MessageEncoder;
import encoders.ScalarEncoder;

import encoding.MapEntryEncoder;

import util.MapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements EncoderContext {
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    public static final FieldSpec KEY_DESCRIPTOR;
    public static final FieldSpec VALUE_DESCRIPTOR;
    public static final MapEntryEncoder DEFAULT_ENCODER;
    /**
     * Shared by every ScalarEncoder call; encodeField resets encoded, field and skipDefault before
     * handing it over.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);
    /**
     * Not final because encodeMessage points it at a CountingOutputStream for the counting pass
     * and restores it in a finally block.
     */
    public OutputStream out;
    /**
     * Looked up by the object's exact getClass(), so a subclass of a registered type does not
     * match.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final MessageEncoder fallbackEncoder;

    static
    {
        yo0 keyConfig = yo0.h();
        keyConfig.u = 1;
        HashMap keyProperties = MapUtils.hashMapOf(Protobuf.class, keyConfig.f());
        KEY_DESCRIPTOR = new FieldSpec("key", MapUtils.unmodifiable(keyProperties));
        yo0 valueConfig = yo0.h();
        valueConfig.u = 2;
        HashMap valueProperties = MapUtils.hashMapOf(Protobuf.class, valueConfig.f());
        VALUE_DESCRIPTOR = new FieldSpec("value", MapUtils.unmodifiable(valueProperties));
        DEFAULT_ENCODER = new MapEntryEncoder(1);
    }

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, Map map,
            Map map2, MessageEncoder fallback) {
        out = byteArrayOutputStream;
        objectEncoders = map;
        valueEncoders = map2;
        fallbackEncoder = fallback;
    }

    /**
     * A field without a Protobuf property throws EncodingException instead of being written with
     * some default tag.
     */
    public static int getFieldNumber(FieldSpec field) {
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufImpl) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final ProtobufDataEncoder encodeField(FieldSpec field, Object obj, boolean skipDefault) throws IOException {
        // null writes nothing regardless of skipDefault; with skipDefault true, empty strings and
        // arrays, 0.0 and zero numbers are also dropped.
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (!skipDefault || charSequence.length() != 0) {
                // Tag 1 gives the key (1 << 3) | 2 = 10, a single byte; the length that follows is
                // the UTF-8 byte count, so "é" counts as 2.
                writeVarInt32((getFieldNumber(field) << 3) | 2); // 2 is wire type for length delimited
                byte[] bytes = charSequence.toString().getBytes(CHARSET_UTF8);
                writeVarInt32(bytes.length);
                out.write(bytes);
            }
            return this;
        }
        // Unpacked repeated field: every element is written under the same tag, and because
        // skipDefault is false, zero or empty elements are kept.
        if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                encodeField(field, it.next(), false);
            }
            return this;
        }
        // Each entry becomes one length-delimited nested message under this field's tag, encoded
        // by DEFAULT_ENCODER and never dropped for being empty.
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                encodeMessage(DEFAULT_ENCODER, field, (Map.Entry) it2.next(), false);
            }
            return this;
        }
        // Double and Float are tested before Number so they keep their fixed-width bit patterns
        // instead of being cut down to longValue.
        if (obj instanceof Double) {
            double doubleValue = (Double) obj;
            // Since -0.0 != 0.0 is false in Java, negative zero is skipped as a default too, while
            // NaN is always written.
            if (!skipDefault || doubleValue != 0.0) {
                writeVarInt32((getFieldNumber(field) << 3) | 1); // 1 is wire type for 64-bit
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
            return this;
        }
        if (obj instanceof Float) {
            float floatValue = (Float) obj;
            if (!skipDefault || floatValue != 0.0f) {
                writeVarInt32((getFieldNumber(field) << 3) | 5); // 5 is wire type for 32-bit
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return this;
        }
        // Byte, Short, Integer, Long and other Number subclasses all go through the 64-bit path;
        // Integer -1 with DEFAULT encoding takes ten varint bytes.
        if (obj instanceof Number) {
            encodeLong(field, ((Number) obj).longValue(), skipDefault);
            return this;
        }
        if (obj instanceof Boolean) {
            encodeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return this;
        }
        if (obj instanceof byte[]) {
            byte[] byteArray = (byte[]) obj;
            if (!skipDefault || byteArray.length != 0) {
                writeVarInt32((getFieldNumber(field) << 3) | 2); // 2 is wire type for length delimited
                writeVarInt32(byteArray.length);
                out.write(byteArray);
            }
            return this;
        }

        // The order of the remaining checks matters: registered message encoders win over scalar
        // encoders, which win over enum handling and the fallback.
        Class<?> cls = obj.getClass();
        MessageEncoder encoder = (MessageEncoder) objectEncoders.get(cls);
        if (encoder != null) {
            encodeMessage(encoder, field, obj, skipDefault);
            return this;
        }
        Class<?> cls2 = obj.getClass();
        BaseEncoder valueEncoder = (ScalarEncoder) valueEncoders.get(cls2);
        if (valueEncoder != null) {
            ProtobufValueContext context = valueContext;
            context.encoded = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(obj, context);
            return this;
        }
        if (obj instanceof ProtoEnum) {
            // Enum values pass true rather than skipDefault, so a value of 0 is dropped even
            // inside a collection.
            encodeInt(field, ((ProtoEnum) obj).getNumber(), true);
            return this;
        }
        if (obj instanceof Enum) {
            // Plain enums use their ordinal, so reordering the constants changes the encoded
            // numbers.
            encodeInt(field, ((Enum) obj).ordinal(), true);
            return this;
        }
        encodeMessage(fallbackEncoder, field, obj, skipDefault);
        return this;
    }

    public final void encodeInt(FieldSpec field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufImpl config = (ProtobufImpl) protobuf;
        int tag = config.tag;
        switch (config.intEncoding) {
            case DEFAULT:
                writeVarInt32(tag << 3); // 0 is wire type for varint
                writeVarInt32(value);
                break;
            case SIGNED:
                writeVarInt32(tag << 3); // 0 is wire type for varint
                // Zigzag maps small magnitudes to small varints: 0→0, -1→1, 1→2, -2→3; value >> 31
                // is all ones for negatives and zero otherwise.
                writeVarInt32((value << 1) ^ (value >> 31)); // zigzag encoding
                break;
            case FIXED:
                writeVarInt32((tag << 3) | 5); // 5 is wire type for 32-bit
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
        }
    }

    public final void encodeLong(FieldSpec field, long j, boolean skipDefault) throws IOException {
        if (skipDefault && j == 0) {
            return;
        }

        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }

        ProtobufImpl config = (ProtobufImpl) protobuf;
        int tag = config.tag;

        switch (config.intEncoding) {
            case DEFAULT:
                writeVarInt32(tag << 3); // 0 is wire type for varint
                writeVarInt64(j);
                break;
            case SIGNED:
                writeVarInt32(tag << 3); // 0 is wire type for varint
                // The same zigzag as encodeInt on 64 bits, with j >> 63 spreading the sign; -1L
                // becomes 1 and fits in one byte.
                writeVarInt64((j << 1) ^ (j >> 63)); // zigzag encoding
                break;
            case FIXED:
                writeVarInt32((tag << 3) | 1); // 1 is wire type for 64-bit
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                break;
        }
    }

    /**
     * The encoder runs twice, so it must write exactly the same bytes on both passes or the length
     * prefix will not match the body.
     */
    public final void encodeMessage(MessageEncoder encoder, FieldSpec field, Object obj, boolean skipDefault) throws IOException {
        long count;
        // measure the encoded size first, then write the length prefix and the message
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            OutputStream outputStream = out;
            // Every write during the first pass lands in the counter, including deeper nested
            // messages that swap out again; finally restores out even if encode throws.
            out = countingOutputStream;
            try {
                encoder.encode(obj, this);
            } finally {
                out = outputStream;
            }
            count = countingOutputStream.count;
        }

        // An empty message is dropped only under skipDefault; inside a collection or map it is
        // still written as tag plus length 0.
        if (skipDefault && count == 0) {
            return;
        }

        writeVarInt32((getFieldNumber(field) << 3) | 2);
        writeVarInt64(count);
        encoder.encode(obj, this);
    }

    @Override
    public final EncoderContext addInt(FieldSpec field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext addLong(FieldSpec field, long j) throws IOException {
        encodeLong(field, j, true);
        return this;
    }

    @Override
    public final EncoderContext addBoolean(FieldSpec field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final EncoderContext addObject(FieldSpec field, Object obj) throws IOException {
        encodeField(field, obj, true);
        return this;
    }

    /**
     * Emits 7 bits per byte, lowest group first, setting the high bit on every byte but the last:
     * 300 becomes 0xAC 0x02.
     */
    public final void writeVarInt32(int i) throws IOException {
        while (true) {
            // A negative int widened to long never passes the test, and since >>>= refills with
            // zeros, -1 stops after five bytes ending in 0x0F.
            long j = (long) i;
            if ((j & -128) == 0) {
                out.write(i & 0x7F);
                return;
            } else {
                out.write((i & 0x7F) | 0x80);
                i >>>= 7;
            }
        }
    }

    public final void writeVarInt64(long j) throws IOException {
        // Loops while bits above the low seven remain; the unsigned shift ends negatives after ten
        // bytes.
        while ((j & -128L) != 0L) {
            out.write((((int) j) & 0x7F) | 0x80);
            j >>>= 7;
        }
        out.write(((int) j) & 0x7F);
    }
}

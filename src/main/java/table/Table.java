package table;

import java.nio.ByteBuffer;

import app.shape.ShapeCache;

public abstract class Table {
    public ByteBuffer buffer;
    public int tableOffset;
    public int vtableStart;
    public int vtableLength;

    public Table() {
        // Every construction ensures the shared ShapeCache exists, creating it on first use.
        if (ShapeCache.instance == null) {
            ShapeCache.instance = new ShapeCache();
        }
    }

    // Returns the stored offset for the given vtable slot, or 0 when the slot lies past the vtable.
    public final int getFieldOffset(int vtableOffset) {
        // The slot's value is read as a signed 16-bit short at vtableStart plus vtableOffset.
        return vtableOffset < this.vtableLength ? this.buffer.getShort(this.vtableStart + vtableOffset) : 0;
    }
}

/*
 * Wraps a byte array and converts it to text on demand through ByteUtils.
 */
package bytes;

public class ByteText {

    public final byte[] bytes;

    public ByteText(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toText(){
        return ByteUtils.toText(bytes);
    }

}

/*
 * Packs an int array into a big-endian byte array, four bytes per element.
 */
package com.example.efl;

public class ArrayCopy
{
    public static byte[] int2byte(int[] src)
    {
        java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(src.length * 4);
        bytes.asIntBuffer().put(src);
        return bytes.array();
    }
}
